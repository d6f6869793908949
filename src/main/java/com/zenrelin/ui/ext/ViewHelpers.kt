package com.zenrelin.ui.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * How the sizes of several views add up: their sum, the smallest or the largest.
 */
enum class DependantDimensionStrategy {
    SUM,
    SMALLEST,
    LARGEST,
}

/**
 * The modes of a View.MeasureSpec.
 */
enum class MeasureMode(val mode: Int) {
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED),
    EXACTLY(View.MeasureSpec.EXACTLY),
    AT_MOST(View.MeasureSpec.AT_MOST),
}

fun EditText.setOnFocusLostAction(action: () -> Unit) = setFocusLostListener(action)

fun EditText.setOnFocusLostListener(action: () -> Unit) = setFocusLostListener(action)

fun EditText.setMessageFieldCallback(action: () -> Unit) = setFocusLostListener(action)

fun Window.statusBarColorCompat(@ColorInt color: Int) = setStatusBarColorCompat(color)

@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val attributes = obtainStyledAttributes(intArrayOf(attr))
    return attributes.getColor(0, 0).also { attributes.recycle() }
}

fun ViewGroup.getChildOrNull(index: Int): View? = if (index in 0 until childCount) getChildAt(index) else null

/** The height with the top and bottom margins. */
val View.heightWithMargins: Int
    get() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        return height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Calls the listener with the view after each of its layouts. */
fun View.addOnLayoutChangeListenerAdapter(listener: (View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> listener(view) }
}

/** Calls the listener with the view after each of its layouts until the listener returns true. */
fun View.observeLayoutChangesUntil(listener: (View) -> Boolean) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            if (listener(v)) v.removeOnLayoutChangeListener(this)
        }
    })
}

/** Animates the next changes of this group's children with the transition (the default one for null). */
fun ViewGroup.beginTransition(transition: Transition?) {
    TransitionManager.beginDelayedTransition(this, transition)
}

fun ViewGroup.setTransition(transition: Transition?) = beginTransition(transition)

/** Ends the transitions running on this group. */
fun ViewGroup.clearTransition() {
    TransitionManager.endTransitions(this)
}

fun cancelTransitions(viewGroup: ViewGroup) = viewGroup.clearTransition()

@JvmName("beginTransitionOf")
fun beginTransition(viewGroup: ViewGroup, transition: Transition?) = viewGroup.beginTransition(transition)
