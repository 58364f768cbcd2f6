/*
 * Base alert for the dustbin screens, with a message, an OK button that runs onSure, and
 * optionally a cancel button that only dismisses.
 */
package com.dalleria.yuwgklax.ndyegakx

import android.content.Context
import androidx.appcompat.app.AlertDialog

open class DustbinDialog(context: Context, message: String = "垃圾桶已清空", cancel: Boolean = false) : AlertDialog(context) {
    protected var onSure = {}

    init {
        setMessage(message)
        // onSure is read when the button is clicked, so a listener that a subclass sets after init
        // still runs.
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> onSure() }
        if (cancel) setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
