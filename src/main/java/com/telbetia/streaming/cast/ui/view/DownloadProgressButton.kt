/*
 * A custom View that draws a download icon for the current ExoPlayer Download state and, for some
 * states, a circular progress ring. setProgress stores the state and converts a percentage into a
 * sweep angle. onDraw reads both values to pick what to draw. The paints are set up once in init,
 * and every shape is placed at fractions of width and height, so the drawing scales with the
 * view's size. setProgress does not redraw by itself, so the caller must trigger a redraw (such as
 * invalidate) before a change appears.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.offline.Download

class DownloadProgressButton : View {
    /**
     * This width, in pixels, is shared by all four paints.
     */
    private var strokeWidth = 12f
    /**
     * These colors are Long literals and become Int ARGB through toInt() in init.
     */
    private var textColor = 0xff42b438
    private var bgColor = 0xff686969
    private var angle = 0f
    private var progressPaint = Paint()
    private var bgPaint = Paint()
    private var linePaint = Paint()
    private var iconResumePaint = Paint()
    private var downloadState = 0

    /**
     * Only the (Context, AttributeSet) constructor exists, which is the one XML inflation uses.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        progressPaint.isAntiAlias = true
        // STROKE draws the arcs as rings instead of filled wedges.
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        progressPaint.color = textColor.toInt()
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = strokeWidth
        bgPaint.color = bgColor.toInt()
        // The line and triangle paints keep Paint's default FILL style, so the resume triangle is
        // drawn filled.
        linePaint.strokeWidth = strokeWidth
        linePaint.color = textColor.toInt()
        iconResumePaint.strokeWidth = strokeWidth
        iconResumePaint.color = textColor.toInt()
    }


    /**
     * The progress is a percentage turned into degrees: 25 gives 90°, 100 gives a full 360°, and
     * values above 100 give more than a full circle.
     */
    fun setProgress(progress: Int, state: Int) {
        angle = progress * 3.6f
        downloadState = state
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Queued, downloading and completed draw an icon plus the progress ring; any other state shows only the download icon
        when (downloadState) {
            Download.STATE_QUEUED -> {
                drawResumeIcon(canvas)
                drawProgressBackground(canvas)
                drawProgress(canvas)
            }
            Download.STATE_DOWNLOADING -> {
                drawPauseIcon(canvas)
                drawProgressBackground(canvas)
                drawProgress(canvas)
            }
            Download.STATE_COMPLETED -> {
                drawCompleteIcon(canvas)
                drawProgressBackground(canvas)
                drawProgress(canvas)
            }
            else -> {
                drawDownloadIcon(canvas)
            }

        }
    }

    /**
     * The oval is inset by 10% on each side, and a full 360° track is drawn under the progress
     * arc.
     */
    private fun drawProgressBackground(canvas: Canvas?) =
        canvas?.drawArc(
            RectF(width * .1f, height * .10f, width * .90f, height * .9f),
            0f,
            360f,
            false,
            bgPaint
        )

    /**
     * 270° is the top of the circle in Android arc coordinates, and a positive sweep runs
     * clockwise from there.
     */
    private fun drawProgress(canvas: Canvas?) =
        canvas?.drawArc(
            RectF(width * .10f, height * .10f, width * .90f, height * .90f),
            START_ANGLE_POINT,
            angle,
            false,
            progressPaint
        )

    /**
     * Two vertical bars at 40% and 60% of the width, spanning 30% to 70% of the height.
     */
    private fun drawPauseIcon(canvas: Canvas?) {
        canvas?.drawLine(width * .4f, height * .30f, width * .4f, height * .70f, linePaint)
        canvas?.drawLine(width * .6f, height * .30f, width * .6f, height * .70f, linePaint)
    }

    /**
     * A closed triangle whose left edge is at 35% of the width and whose tip points right at 65%.
     */
    private fun drawResumeIcon(canvas: Canvas?) {
        val path = Path()
        path.moveTo(width * .35f, height * .35f)
        path.lineTo(width * .35f, height * .65f)
        path.lineTo(width * .65f, height * .50f)
        path.lineTo(width * .35f, height * .35f)
        path.close()
        canvas?.drawPath(path, iconResumePaint)
    }

    /**
     * The canvas turns 45° about its centre, so a short horizontal line and a taller vertical line
     * form a tick. restore() undoes the rotation before onDraw draws the progress ring.
     */
    private fun drawCompleteIcon(canvas: Canvas?) {
        canvas?.save()
        canvas?.rotate(45f, width / 2f, height / 2f)
        canvas?.drawLine(width * .34f, height * .65f, width * .52f, height * .65f, linePaint)
        canvas?.drawLine(width * .55f, height * .68f, width * .55f, height * .30f, linePaint)
        canvas?.restore()
    }

    /**
     * A baseline at 90% of the height, a vertical shaft, and two diagonals that meet the shaft's
     * bottom at 75% to form the arrowhead.
     */
    private fun drawDownloadIcon(canvas: Canvas?) {
        canvas?.drawLine(width * .2f, height * .90f, width * .8f, height * .90f, linePaint)
        canvas?.drawLine(width * .5f, height * .15f, width * .5f, height * .75f, linePaint)
        canvas?.drawLine(width * .2f, height * .45f, width * .52f, height * .75f, linePaint)
        canvas?.drawLine(width * .8f, height * .45f, width * .48f, height * .75f, linePaint)
    }

    companion object {
        private const val START_ANGLE_POINT = 270f
    }
}
