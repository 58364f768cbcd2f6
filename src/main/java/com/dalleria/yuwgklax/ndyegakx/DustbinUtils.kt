/*
 * Turns the stored count n into the list 0 to n-1, so 3 gives [0, 1, 2]; clearing sets the count
 * to 0.
 */
package com.dalleria.yuwgklax.ndyegakx

import com.mxheeghxax.oouekllxjs.SPUtils

object DustbinUtils {
    fun getDustbinList(): MutableList<Int> = MutableList(SPUtils.getInt("dustbinCount", 0)) { it }

    fun clearDustbin() = SPUtils.setInt("dustbinCount", 0)
}
