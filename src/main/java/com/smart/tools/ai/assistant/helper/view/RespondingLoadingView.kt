/*
 * Draws three dots across its width and moves a darker highlight one dot along every 300 ms. A
 * posted Runnable advances phase and redraws. Attaching and visibility changes restart the
 * Runnable, and detaching removes it.
 */
package com.smart.tools.ai.assistant.helper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The AI row's "waiting for a reply" mark: three dots, one of them highlighted in turn. It only
 * steps while shown, so a hidden row costs nothing.
 */
class RespondingLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var phase = 0

    private val step = object : Runnable {
        override fun run() {
            // Ends the loop once hidden; restart() posts it again when the view is shown.
            if (!isShown) return
            // Cycles 0, 1, 2, 0, so exactly one dot is dark at a time.
            phase = (phase + 1) % DOTS
            invalidate()
            postDelayed(this, STEP_MS)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        restart()
    }

    private fun restart() {
        // Removing first leaves at most one pending step, so repeated visibility calls cannot
        // speed up the animation.
        removeCallbacks(step)
        if (isShown) postDelayed(step, STEP_MS)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / DOTS.toFloat()
        // Radius is a quarter of the smaller of cell width and height: a 90x30 px view gives a
        // cell of 30 and a radius of 7.5.
        val radius = minOf(cell, height.toFloat()) / 4f
        for (i in 0 until DOTS) {
            paint.color = if (i == phase) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(cell * i + cell / 2f, height / 2f, radius, paint)
        }
    }

    private companion object {
        const val DOTS = 3
        const val STEP_MS = 300L
    }
}
