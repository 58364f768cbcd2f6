/*
 * Vertical index of the 27 entries A to Z plus #, drawn in equal slots. While it is touched, it
 * reports the letter under the finger to the listener and shows that letter in an optional overlay
 * TextView. On release or cancel it hides the overlay.
 */
package com.dalleria.yuwgklax.ywgxkkah.oiueexkxd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var overlay: TextView? = null
    private var listener: OnLetterChangedListener? = null

    fun setOverlay(overlay: TextView) {
        this.overlay = overlay
    }

    fun setOnLetterChangedListener(listener: OnLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Each letter gets height/27; putting the baseline at 0.8 of each slot keeps the text
        // mostly inside it.
        val step = height / letters.size.toFloat()
        letters.forEachIndexed { i, letter -> canvas.drawText(letter, width / 2f, step * (i + 0.8f), paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            overlay?.visibility = GONE
        } else {
            // Maps touch y to a slot: with height 540, y 100 gives 100*27/540 = 5, which is F; a y
            // above or below the view is clamped to A or #.
            val letter = letters[(event.y * letters.size / height).toInt().coerceIn(0, letters.size - 1)]
            overlay?.text = letter
            overlay?.visibility = VISIBLE
            // Fires on every down and move event, so the same letter can be reported many times in
            // a row.
            listener?.onLetterChanged(letter)
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true
    }

    interface OnLetterChangedListener {
        fun onLetterChanged(letter: String?)
    }
}
