package com.dalleria.yuwgklax.ywgxkkah.opeiuejx

import java.io.Serializable

class JHSYTKB(val name: String?, val phone: String?) : Serializable {
    var isSelect = false
}
