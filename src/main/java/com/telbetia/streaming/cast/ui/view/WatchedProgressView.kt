/*
 * Draws a horizontal watched-progress bar: a full-size background rectangle, then a rectangle from
 * the left edge whose width is the given percentage of the view width.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class WatchedProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var progress = 0

    private var progressPaint = Paint()
    private var bgPaint = Paint()

    /**
     * These literals exceed the Int range, so Kotlin types them as Long; toInt in init keeps the
     * low 32 bits as the ARGB color that Paint expects.
     */
    private var progressColor = 0xFF2A3B97
    private var bgColor = 0xFF9E9E9E

    init {
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        progressPaint.color = progressColor.toInt()
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        bgPaint.color = bgColor.toInt()
    }

    fun setProgress(progress: Long) {
        // No redraw is requested here, so the value appears at the next onDraw.
        this.progress = progress.toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        drawBackground(canvas)
        drawProgress(canvas)
    }

    private fun drawBackground(canvas: Canvas?) = canvas?.drawRect(
        Rect(0, 0, width, height),
        bgPaint
    )


    /**
     * The math is integer with the multiply done first: width 200 and progress 35 give 7000/100 =
     * 70 px. Values above 100 reach past the right edge.
     */
    private fun drawProgress(canvas: Canvas?) = canvas?.drawRect(
        Rect(0, 0, (width * progress / 100), height),
        progressPaint
    )
}
