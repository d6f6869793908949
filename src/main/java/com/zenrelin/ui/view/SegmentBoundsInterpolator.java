/*
 * Moves a rectangle between a start bounds and an end bounds. setProgress clamps the progress
 * value, eases it through the progress bar's segment interpolator, and writes each edge into
 * currentRect. Callers fill startRect and endRect first, because setProgress reads them in place.
 */
package com.zenrelin.ui.view;

import android.graphics.RectF;

import com.zenrelin.ui.ext.UiUtilsKt;

import androidx.core.math.MathUtils;

public final class SegmentBoundsInterpolator {
    public boolean active;
    public final RectF currentRect;
    public final RectF endRect;
    /**
     * Starts at 1. currentRect stays empty until setProgress is first called.
     */
    public float progress = 1.0f;
    public final SegmentProgressBar progressBar;
    public final RectF startRect;
    public long duration = 1;

    public SegmentBoundsInterpolator(SegmentProgressBar progressBar) {
        this.progressBar = progressBar;
        this.startRect = new RectF();
        this.endRect = new RectF();
        this.currentRect = new RectF();
    }

    public final void setProgress(float f) {
        // Clamping keeps inputs inside the 0 to 1 range. For example, 1.3 becomes 1.0 and -0.2
        // becomes 0.0.
        this.progress = MathUtils.clamp(f, 0.0f, 1.0f);
        // The same eased progress value is used for all four edges, so the edges move together.
        // currentRect is reused rather than reallocated.
        this.currentRect.set(UiUtilsKt.lerpFloat(this.startRect.left, this.endRect.left, this.progressBar.getSegmentTransformInterpolator().getInterpolation(this.progress)), UiUtilsKt.lerpFloat(this.startRect.top, this.endRect.top, this.progressBar.getSegmentTransformInterpolator().getInterpolation(this.progress)), UiUtilsKt.lerpFloat(this.startRect.right, this.endRect.right, this.progressBar.getSegmentTransformInterpolator().getInterpolation(this.progress)), UiUtilsKt.lerpFloat(this.startRect.bottom, this.endRect.bottom, this.progressBar.getSegmentTransformInterpolator().getInterpolation(this.progress)));
    }
}
