/*
 * Confirms clearing; until setOnSelectButtonListener is called, the positive button does nothing,
 * and afterwards it calls that listener's sure().
 */
package com.dalleria.yuwgklax.ndyegakx

import android.content.Context

class ClearDustbinDialog(context: Context) : DustbinDialog(context, "确定清空垃圾桶吗？", true) {
    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        onSure = listener::sure
    }

    interface OnSelectQuitListener {
        fun sure()
    }
}
