/*
 * Draws every segment's track across the padded width, fills the segments before the selected
 * index, then draws the selected segment's fill cut to segmentProgress. initSegments resets count,
 * selection and fill without animating; selectSegment stores the old and new segment rects in the
 * bounds interpolator and runs a 250 ms animator from 0 to 1, and while bounds.active is set
 * onDraw takes the moving rect instead of the fixed one.
 */
package com.zenrelin.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zenrelin.china.R

/**
 * A bar split into segments, one per part of a playing treatment: the parts before the current
 * one are full, the current one fills up with its progress, and a change of part slides the
 * current segment's bounds over to the new one.
 */
class SegmentProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Eases the slide of the current segment's bounds. */
    val segmentTransformInterpolator: Interpolator = FastOutSlowInInterpolator()

    /**
     * These are stored as Any? and cast back to Int or Float on every read, so each may only be
     * assigned a value of the type it is read as.
     */
    private var count: Any? by ObservableDelegate(this, 0)
    private var selected: Any? by ObservableDelegate(this, 0)
    private var segmentProgress: Any? by ObservableDelegate(this, 0f)
    private val bounds = SegmentBoundsInterpolator(this)
    private val gap = resources.getDimension(R.dimen.segment_progress_gap)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.segment_progress_track) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.segment_progress_fill) }
    private val rect = RectF()

    val segmentCount: Int
        get() = count as Int

    fun initSegments(count: Int, selectedIndex: Int) {
        // With no slide active, onDraw takes the new selection's own bounds rather than an
        // interpolated rect.
        bounds.active = false
        this.count = count
        selected = selectedIndex
        segmentProgress = 0f
    }

    fun selectSegment(index: Int) {
        val from = selected as Int
        // Reselecting the current segment keeps its fill and starts no slide.
        if (index == from) return
        segmentBounds(from, bounds.startRect)
        segmentBounds(index, bounds.endRect)
        bounds.setProgress(0f)
        bounds.active = true
        selected = index
        segmentProgress = 0f
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SLIDE_DURATION_MS
            addUpdateListener {
                bounds.setProgress(it.animatedValue as Float)
                invalidate()
            }
            doOnEnd {
                bounds.active = false
                invalidate()
            }
            start()
        }
    }

    /** The progress of the current segment, from 0 to 1. */
    fun setProgress(progress: Float) {
        segmentProgress = progress.coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = selected as Int
        // Half the inner height makes each segment's ends fully round.
        val radius = (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until segmentCount) {
            segmentBounds(i, rect)
            canvas.drawRoundRect(rect, radius, radius, trackPaint)
            if (i < current) canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
        if (current in 0 until segmentCount) {
            if (bounds.active) rect.set(bounds.currentRect) else segmentBounds(current, rect)
            // Example: a rect from 100 to 300 with progress 0.25 gets its right edge at 150.
            rect.right = rect.left + rect.width() * (segmentProgress as Float)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    private fun segmentBounds(index: Int, out: RectF) {
        // At least one segment is assumed, so a zero count never divides by zero.
        val count = segmentCount.coerceAtLeast(1)
        // Example: width 320, no padding, gap 8 and 3 segments give (320 - 16) / 3 ≈ 101.3 each,
        // with lefts at 0, 109.3 and 218.7.
        val segmentWidth = (width - paddingLeft - paddingRight - gap * (count - 1)) / count
        val left = paddingLeft + index * (segmentWidth + gap)
        out.set(left, paddingTop.toFloat(), left + segmentWidth, (height - paddingBottom).toFloat())
    }

    private companion object {
        const val SLIDE_DURATION_MS = 250L
    }
}
