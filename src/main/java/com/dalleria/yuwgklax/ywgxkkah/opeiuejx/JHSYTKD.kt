package com.dalleria.yuwgklax.ywgxkkah.opeiuejx

import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.JHSYTKN
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.JHSYTKT
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.JHSYTKW

data class JHSYTKD(
    val type: Int,
    val photoList: MutableList<JHSYTKT>? = null,
    val videoList: MutableList<JHSYTKT>? = null,
    val documentsList: MutableList<JHSYTKN>? = null,
    val appList: MutableList<JHSYTJZ>? = null,
    val audioList: MutableList<JHSYTKW>? = null,
    val contactList: MutableList<JHSYTKB>? = null
)
