/*
 * Serializable contact with a nullable name and phone and a mutable selection flag.
 */
package com.dalleria.yuwgklax.ywgxkkah.opeiuejx

import java.io.Serializable

class ContactBean(val name: String?, val phone: String?) : Serializable {
    var isSelect = false
}
