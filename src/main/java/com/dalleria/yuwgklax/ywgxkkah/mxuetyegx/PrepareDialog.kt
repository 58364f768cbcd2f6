/*
 * Shows a wait message that back presses and outside taps cannot dismiss, so the caller must
 * dismiss it in code.
 */
package com.dalleria.yuwgklax.ywgxkkah.mxuetyegx

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class PrepareDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setMessage("正在准备传输数据…")
        setCancelable(false)
    }
}
