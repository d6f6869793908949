package com.zenrelin.ui.ext

import android.view.View
import androidx.core.widget.NestedScrollView
import callbacks.ScrollCompletionCallback

/**
 * The side of the viewport that a scroll target is lined up with.
 */
enum class ScrollTargetSide {
    START,
}

/**
 * Scrolls so that the target's top sits [offset] + [padding] below the top of the viewport, after
 * [delay] ms.
 */
fun NestedScrollView.scrollToView(
    target: View,
    offset: Int,
    side: ScrollTargetSide,
    animated: Boolean,
    delay: Long,
    padding: Int = 0,
) {
    postDelayed(ScrollToTargetRunnable(this, target, animated, side, offset, padding, null), delay)
}

fun NestedScrollView.scrollToTarget(
    target: View,
    animated: Boolean,
    side: ScrollTargetSide,
    offset: Int,
    padding: Int,
    callback: ScrollCompletionCallback?,
) {
    // The target's top within the scrolled content, whatever views lie between them.
    var top = 0
    var view: View = target
    while (view !== this) {
        top += view.top
        view = view.parent as? View ?: break
    }
    val y = when (side) {
        ScrollTargetSide.START -> top - offset - padding
    }.coerceAtLeast(0)
    if (animated) smoothScrollTo(0, y) else scrollTo(0, y)
    callback?.onScrollCompleted()
}

fun NestedScrollView.scrollToBottom() {
    fullScroll(View.FOCUS_DOWN)
}

fun NestedScrollView.scrollToEnd() = scrollToBottom()

fun NestedScrollView.scrollToTop() {
    fullScroll(View.FOCUS_UP)
}

fun NestedScrollView.scrollToTopSmooth() {
    smoothScrollTo(0, 0)
}

/**
 * Jumps back to the top at once.
 */
fun NestedScrollView.resetScroll(callback: ScrollCompletionCallback? = null) {
    scrollTo(0, 0)
    callback?.onScrollCompleted()
}
