/*
 * Draws one circular progress arc that starts at twelve o'clock and runs clockwise, fitted to a
 * square the size of the view's shorter side. Progress uses a 0 to 100 scale and is turned into a
 * sweep angle, either set at once or animated from the current value. The stroke width is applied
 * to both paints and, through updateBounds, sets how far the arc is inset.
 */
package com.atm.sdk.shared.ui.views.progress_bars

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class CircularProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private var progress = 0f
    private var size = 0f
    /**
     * Degrees actually drawn, kept in step with progress by setProgress and by the animator's
     * update listener.
     */
    private var sweepAngle = 0f

    private val arcBounds = RectF()
    /**
     * Canvas angle 0 points to three o'clock, so -90 moves the start to the top.
     */
    private val startAngle = -90f
    private val fullSweep = 360f
    private val maxProgress = 100

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        if (progressPaint.color != color) {
            progressPaint.color = color
            invalidate()
        }
    }

    fun setProgressWidth(width: Float) {
        if (progressPaint.strokeWidth != width || backgroundPaint.strokeWidth != width) {
            progressPaint.strokeWidth = width
            backgroundPaint.strokeWidth = width
            // The inset depends on the stroke width, so the bounds must be rebuilt before the next
            // draw.
            updateBounds()
            invalidate()
        }
    }

    fun setRounded(rounded: Boolean) {
        val cap = if (rounded) Paint.Cap.ROUND else Paint.Cap.BUTT
        // Only the progress arc's ends change; backgroundPaint keeps its own cap.
        if (progressPaint.strokeCap != cap) {
            progressPaint.strokeCap = cap
            invalidate()
        }
    }

    private fun updateBounds() {
        // Half of the stroke lies outside the path, so an inset of half keeps it inside the
        // square; for size 100 and width 10 the rect runs from 5 to 95.
        val inset = backgroundPaint.strokeWidth / 2f
        arcBounds.set(inset, inset, size - inset, size - inset)
    }

    fun animateProgress(target: Float, duration: Long) {
        val start = progress
        // No animator is created when progress is already at the target.
        if (start == target) return

        ValueAnimator.ofFloat(start, target).apply {
            this.duration = duration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                this@CircularProgressView.progress = it.animatedValue as Float
                this@CircularProgressView.sweepAngle = this@CircularProgressView.toSweepAngle(this@CircularProgressView.progress)
                invalidate()
            }
        }.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The shorter side keeps the arc circular; in a non-square view it sits in the top-left
        // square.
        size = minOf(w, h).toFloat()
        updateBounds()
    }

    fun setProgress(value: Float) {
        progress = value
        sweepAngle = toSweepAngle(value)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawArc(sweepAngle, canvas, progressPaint)
    }

    private fun drawArc(sweep: Float, canvas: Canvas, paint: Paint) =
        canvas.drawArc(arcBounds, startAngle, sweep, false, paint)

    /**
     * Gives 3.6 degrees per unit, so 25 becomes 90 degrees; 100 or more draws a full ring.
     */
    private fun toSweepAngle(value: Float) =
        fullSweep / maxProgress * value

}
