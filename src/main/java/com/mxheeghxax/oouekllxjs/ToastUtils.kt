/*
 * Shows short toasts through a shared context that must be assigned before the first call.
 */
package com.mxheeghxax.oouekllxjs

import android.content.Context
import android.widget.Toast

object ToastUtils {
    lateinit var context: Context

    fun showShort(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
