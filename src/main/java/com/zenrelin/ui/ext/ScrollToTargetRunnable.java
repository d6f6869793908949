/*
 * Captures every argument of a scroll-to-target call so that the call can run later as a Runnable.
 * The fields are final, so each run repeats the same scroll with the same view, offset, padding
 * and callback.
 */
package com.zenrelin.ui.ext;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import callbacks.ScrollCompletionCallback;

public final class ScrollToTargetRunnable implements Runnable {
    public final ScrollTargetSide side;
    public final NestedScrollView scrollView;
    public final View target;
    public final int offset;
    public final int padding;
    public final boolean animated;
    public final ScrollCompletionCallback callback;

    public ScrollToTargetRunnable(NestedScrollView scrollView, View target, boolean animated, ScrollTargetSide side, int offset, int padding, ScrollCompletionCallback callback) {
        super();
        this.scrollView = scrollView;
        this.target = target;
        this.animated = animated;
        this.side = side;
        this.offset = offset;
        this.padding = padding;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The arguments are passed unchanged and in the same order to ScrollExtKt.scrollToTarget,
        // which does all the scrolling work.
        ScrollExtKt.scrollToTarget(this.scrollView, this.target, this.animated, this.side, this.offset, this.padding, this.callback);
    }
}
