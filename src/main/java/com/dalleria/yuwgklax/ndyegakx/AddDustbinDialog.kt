/*
 * Confirms adding one item; the positive button calls sure() on whatever listener setOnSure last
 * received.
 */
package com.dalleria.yuwgklax.ndyegakx

import android.content.Context

class AddDustbinDialog(context: Context) : DustbinDialog(context, "确定把一个纸团丢入垃圾桶吗？", true) {
    fun setOnSure(listener: OnClickListener) {
        onSure = listener::sure
    }

    interface OnClickListener {
        fun sure()
    }
}
