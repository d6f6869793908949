/*
 * A frame layout that holds a checked state, copies it onto the Checkable views in its subtree and
 * exposes it as the checked drawable state. On attach it collects those Checkable descendants,
 * gives them its state and applies the children-clickable flag to every descendant. Later calls to
 * setChecked push the new state to that collected list and report it to the listener. Setting a
 * listener also makes the layout toggle itself on click, unless another click listener is already
 * set.
 */
package com.zenrelin.ui.view.cb

import listeners.OnCheckedChangeListener
import com.zenrelin.china.R.styleable as Styleables

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout

open class CheckableFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Checkable, View.OnClickListener {

    /**
     * Filled by onAttachedToWindow and syncChildrenChecked. A Checkable added after the last
     * attach is not updated by setChecked until it is collected.
     */
    private val checkableChildren: MutableList<Checkable> = ArrayList()
    private var checked: Boolean = false
    private var childrenEnabled: Boolean = false
    var onCheckedChangeListener: OnCheckedChangeListener? = null
        set(listener) {
            if (field == listener) {
                return
            }
            field = listener
            // A click listener that was set earlier keeps its place, so clicks toggle the layout
            // only when none was set.
            if (!hasOnClickListeners() && field != null) {
                setOnClickListener(this)
            }
        }

    init {
        val a = context.obtainStyledAttributes(attrs, Styleables.CheckableFrameLayout)
        try {
            if (a.hasValue(Styleables.CheckableFrameLayout_cflChildrenEnabled)) {
                // The flag is stored and applied to the current children here, and applied again
                // to every descendant on attach.
                setChildrenEnabled(a.getBoolean(Styleables.CheckableFrameLayout_cflChildrenEnabled, childrenEnabled))
            }
            if (a.hasValue(Styleables.CheckableFrameLayout_android_checked)) {
                // Runs through setChecked while no listener is set and the child list is still
                // empty, so only the layout's own state and drawable state change.
                isChecked = a.getBoolean(Styleables.CheckableFrameLayout_android_checked, checked)
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Makes every descendant clickable or not, but views that already have a click listener keep
     * their clickability.
     */
    private fun setChildrenEnabled(value: Boolean) {
        childrenEnabled = value
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                setClickableRecursively(child, value)
            }
        }
    }

    private fun setInnerChecked(checked: Boolean) {
        if (this.checked == checked) {
            return
        }
        this.checked = checked
    }

    fun syncChildrenChecked(parent: ViewGroup) {
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (child is Checkable) {
                    child.isChecked = checked
                    // Collects nested Checkables as well, so setChecked reaches every level of the
                    // subtree, not only direct children.
                    checkableChildren.add(child)
                }
                if (child is ViewGroup) {
                    syncChildrenChecked(child)
                }
            }
        }
    }

    final override fun isChecked(): Boolean {
        return checked
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared first, so attaching again does not add the same children twice.
        checkableChildren.clear()
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is Checkable) {
                    child.isChecked = checked
                    checkableChildren.add(child)
                }
                if (child is ViewGroup) {
                    syncChildrenChecked(child)
                }
            }
        }
        setChildrenEnabled(childrenEnabled)
        refreshDrawableState()
        jumpDrawablesToCurrentState()
    }

    final override fun onClick(view: View) {
        toggle()
    }

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot in the array so that the checked state can be merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(check: Boolean) {
        // Children and listener are updated only on a real change; the drawable state is refreshed
        // either way.
        if (check != checked) {
            setInnerChecked(check)
            for (checkable in checkableChildren) {
                checkable.isChecked = checked
            }
            onCheckedChangeListener?.onCheckedChanged(this, checked)
        }
        refreshDrawableState()
    }

    final override fun toggle() {
        isChecked = !checked
    }

    companion object {
        val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
        fun setClickableRecursively(view: View, clickable: Boolean) {
            if (!view.hasOnClickListeners()) {
                view.isClickable = clickable
            }
            if (view is ViewGroup) {
                val childCount = view.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = view.getChildAt(i)
                        setClickableRecursively(child, clickable)
                    }
                }
            }
        }
    }

}
