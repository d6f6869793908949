/*
 * Builds three fixed children in code (a start row, a centred title and an end row) and lets
 * layout files add more: generateLayoutParams reads each inflated child's toolbarSide into
 * ToolbarLayoutParams, and onFinishInflate then moves every child that has a side into the
 * matching row. The back button, unless turned off, goes into the start row first, so views placed
 * at the start come after it.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.zenrelin.china.R

/**
 * A screen's top bar: a back button and the views placed at the start (app:toolbarSide="start"),
 * the title in the middle, and the views placed at the end (app:toolbarSide="end").
 */
class ToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The toolbarSide integer is used as an index into these entries, so 0 gives START and 1 gives
     * END.
     */
    enum class ToolbarContainerSide {
        START,
        END,
    }

    private val startContainer = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    val endContainer = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val titleView = TextView(context, null, 0, R.style.ToolbarTitle)

    /** The back button, with the id btnToolbarBack; null when the bar has none (tbShowBack false). */
    var btnBack: ImageButton? = null

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
        title = array.getText(R.styleable.ToolbarView_tbTitle)
        if (array.getBoolean(R.styleable.ToolbarView_tbShowBack, true)) {
            btnBack = ImageButton(context, null, 0, R.style.ToolbarButton).apply {
                id = R.id.btnToolbarBack
                setImageResource(R.drawable.ic_toolbar_back)
                contentDescription = context.getString(R.string.back)
            }
            startContainer.addView(btnBack)
        }
        array.recycle()
        addView(startContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(endContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView_Layout)
        // An absent attribute gives -1, which getOrNull turns into a null side, so the child stays
        // where the layout put it.
        val side = array.getInt(R.styleable.ToolbarView_Layout_toolbarSide, -1)
        array.recycle()
        return ToolbarLayoutParams(context, attrs).apply {
            toolbarSide = ToolbarContainerSide.values().getOrNull(side)
        }
    }

    /**
     * Moves the views given in the layout file into the container of their side.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The matches are copied into a list first, because removing views while walking the
        // children would change the sequence being walked.
        children.filter { (it.layoutParams as? ToolbarLayoutParams)?.toolbarSide != null }.toList().forEach { child ->
            val side = (child.layoutParams as ToolbarLayoutParams).toolbarSide
            removeView(child)
            // Only width and height carry over; margins and gravity from the layout file are
            // dropped.
            val params = LinearLayout.LayoutParams(child.layoutParams.width, child.layoutParams.height)
            when (side) {
                ToolbarContainerSide.START -> startContainer.addView(child, params)
                else -> endContainer.addView(child, params)
            }
        }
    }
}
