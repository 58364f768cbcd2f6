/*
 * A serializable file row that can pass through intents; isSelect holds its selection state.
 */
package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

import java.io.Serializable

open class FileBean(val path: String, val name: String, val size: Long) : Serializable {
    var isSelect = false
}
