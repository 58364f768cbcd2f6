/*
 * Fits views and the window to the status bar: padding grows by the bar's height, and
 * darkMode(true) asks for dark status-bar icons.
 */
package com.mxheeghxax.oouekllxjs

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {
    fun setPaddingSmart(context: Context, view: View) {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing dimen gives height 0 and leaves the padding unchanged. Calling this twice adds
        // the height twice.
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun darkMode(activity: Activity, dark: Boolean = true) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
