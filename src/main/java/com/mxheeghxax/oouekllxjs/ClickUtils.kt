/*
 * Sets a view's click listener that drops any click coming within 500 ms of the last accepted one.
 */
package com.mxheeghxax.oouekllxjs

import android.os.SystemClock
import android.view.View

object ClickUtils {
    private const val INTERVAL = 500L

    fun doubleClick(view: View, event: OnEvent) {
        // Starting at -INTERVAL lets the very first click pass, and each view keeps its own time.
        var last = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL) {
                last = now
                event.onEventClick()
            }
        }
    }

    interface OnEvent {
        fun onEventClick()
    }
}
