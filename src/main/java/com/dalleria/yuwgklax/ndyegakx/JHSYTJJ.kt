package com.dalleria.yuwgklax.ndyegakx

import com.mxheeghxax.oouekllxjs.JHSYTLP

object JHSYTJJ {
    fun getDustbinList(): MutableList<Int> = MutableList(JHSYTLP.getInt("dustbinCount", 0)) { it }

    fun clearDustbin() = JHSYTLP.setInt("dustbinCount", 0)
}
