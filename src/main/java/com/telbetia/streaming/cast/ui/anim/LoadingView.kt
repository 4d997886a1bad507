/*
 * Draws a 270° open arc centred in the padded area and turns it by redrawing with a new start
 * angle on each ValueAnimator frame. isAnimating records what the caller asked for, while animator
 * is the turn actually running; detaching drops the animator but keeps the flag, and attaching
 * rebuilds it. Fades run on the view's own ViewPropertyAnimator, so each new fade first cancels
 * the last.
 */
package com.telbetia.streaming.cast.ui.anim

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Busy indicator: an arc in the theme's accent colour that spins around its centre. It spins
 * between startAnimation and stopAnimation; smoothToShow and smoothToHide fade it in (spinning)
 * and out (stopped, then INVISIBLE).
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_SIZE_DP = 48f
        private const val ROTATION_MILLIS = 1000L
        private const val FADE_MILLIS = 200L
        private const val ARC_SWEEP = 270f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = accentColor(context)
    }

    private val arcBounds = RectF()

    /**
     * The arc's start angle, in degrees.
     */
    private var rotationDegrees = 0f

    /**
     * True between startAnimation and stopAnimation; a detached view keeps it and resumes when it
     * is attached again.
     */
    private var isAnimating = false

    private var animator: ValueAnimator? = null

    /**
     * Begins spinning; calling it while spinning changes nothing.
     */
    fun startAnimation() {
        isAnimating = true
        // Only a null animator, at first or after a stop or detach, leads to a new one; each new
        // one starts again at 0°, so a restarted arc jumps back to the three o'clock position.
        if (animator?.isStarted == true) return
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // One turn per second at constant speed: 250 ms in, the arc starts at 90°, and the
            // repeat restarts at 0°, the same angle as 360°, so there is no jump.
            duration = ROTATION_MILLIS
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                rotationDegrees = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Stops spinning; the arc stays where it is.
     */
    fun stopAnimation() {
        isAnimating = false
        animator?.cancel()
        animator = null
    }

    /**
     * Makes the view visible with a short fade-in and starts spinning.
     */
    fun smoothToShow() {
        // Cancelling also skips a pending hide's end action, which would otherwise stop spinning
        // and hide the view after it was shown.
        animate().cancel()
        // Alpha is reset only for a hidden view: one caught halfway through a fade-out at alpha
        // 0.4 fades back up from 0.4 instead of blinking to 0.
        if (visibility != VISIBLE) {
            alpha = 0f
            visibility = VISIBLE
        }
        startAnimation()
        animate().alpha(1f).setDuration(FADE_MILLIS).start()
    }

    /**
     * Fades the view out; at the end it stops spinning and becomes INVISIBLE. A smoothToShow
     * during the fade cancels it.
     */
    fun smoothToHide() {
        animate().cancel()
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
            stopAnimation()
            visibility = INVISIBLE
            // Alpha goes back to 1 so a later plain visibility change shows the view fully.
            alpha = 1f
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAnimating) startAnimation()
    }

    override fun onDetachedFromWindow() {
        // The animator is let go with the window; the flag brings it back on reattach.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP, resources.displayMetrics
        ).toInt()
        // At 48 dp on a density of 2 with 8 px padding each side the wish is 96 + 16 = 112 px;
        // resolveSize keeps it under wrap_content unless the parent allows less, and an exact size
        // overrides it.
        setMeasuredDimension(
            resolveSize(defaultSize + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(defaultSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val diameter = minOf(contentWidth, contentHeight).toFloat()
        if (diameter <= 0f) return

        // The stroke is a tenth of the diameter and is kept inside the view.
        paint.strokeWidth = diameter / 10f
        val inset = paint.strokeWidth / 2f
        // Content of 184 × 96 px inside 8 px padding gives diameter 96, left 8 + 44 = 52 and top
        // 8, centring the circle along the wider side; the 9.6 px stroke is then inset 4.8 px.
        val left = paddingLeft + (contentWidth - diameter) / 2f
        val top = paddingTop + (contentHeight - diameter) / 2f
        arcBounds.set(left + inset, top + inset, left + diameter - inset, top + diameter - inset)
        canvas.drawArc(arcBounds, rotationDegrees, ARC_SWEEP, false, paint)
    }

    private fun accentColor(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) {
            value.data
        } else {
            Color.WHITE
        }
    }
}
