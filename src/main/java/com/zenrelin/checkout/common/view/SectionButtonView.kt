/*
 * A horizontal row with a title, a description that can have a start drawable, and an optional
 * chevron, all set from XML attributes in init. Rows that share an align-group tag are held as
 * weak references in a companion map while they are attached, and each one carries the shared
 * layout listener. alignGroupTitleWidths gives each row in a group a description start margin, so
 * that all descriptions begin after the widest title. The row's gravity switches between a
 * single-line gravity and the gravity set from outside, depending on the description's line count,
 * and is checked again on attach and whenever the bounds change.
 */
package com.zenrelin.checkout.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updateLayoutParams
import com.zenrelin.checkout.common.databinding.ViewSectionButtonBinding
import com.zenrelin.china.R
import res.StyleableAttrs
import java.lang.ref.WeakReference

class SectionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    /**
     * The first access happens in init, after inflate has added the children that the binding
     * looks up.
     */
    private val viewBinding by lazy { ViewSectionButtonBinding.bind(this) }

    var title: CharSequence?
        set(value) { viewBinding.txtSbTitle.text = value }
        get() { return viewBinding.txtSbTitle.text }

    var description: CharSequence?
        set(value) { viewBinding.txtSbDescription.text = value }
        get() { return viewBinding.txtSbDescription.text }

    /**
     * The setter first leaves the old group, removing this row's reference and the listener. It
     * joins the new group at once only when attached, and otherwise joining waits for
     * onAttachedToWindow. An equal value returns early, so the row is not registered twice.
     */
    var alignGroupTag: Any? = null
        private set(value) {
            if (field == value) return
            field?.let {
                alignGroups[it]?.removeAll {
                    if (it.get() == this) {
                        this@SectionButtonView.removeOnLayoutChangeListener(alignLayoutListener)
                        true
                    }
                    else false
                }
            }
            field = value
            if (isAttachedToWindow)
                addToAlignGroup()
        }

    /**
     * Both start from the gravity at construction. multiLineGravity follows every outside
     * setGravity call, while singleLineGravity changes only through singleLineVerticalGravity.
     */
    private var multiLineGravity = getGravity()
    private var singleLineGravity = getGravity()

    /***
     * The gravity used when there is single line description
     */
    var singleLineVerticalGravity: Int
        get() = singleLineGravity
        set(value) { singleLineGravity = value; updateLineGravity() }

    /**
     * Null becomes 0, which clears the start drawable. The top, end and bottom drawables are
     * cleared every time.
     */
    fun setDescriptionDrawableStart(@DrawableRes startDrawableResId: Int?) =
        viewBinding.txtSbDescription
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                /* start = */ startDrawableResId ?: 0,
                /* top = */ 0,
                /* end = */ 0,
                /* bottom = */
                0
            )

    /**
     * With a null tag nothing happens. The group's set is created for the first member, and the
     * shared listener is attached when the reference is added.
     */
    fun addToAlignGroup() {
        alignGroupTag?.let {
            if (alignGroups.getOrPut(it) { mutableSetOf() }.add(WeakReference(this)))
                addOnLayoutChangeListener(alignLayoutListener)
        }
    }

    /**
     * Example: lineCount 1 picks singleLineGravity, while 0 (before layout) or 2 or more picks
     * multiLineGravity. The flag stops the override from recording the switched value as the
     * multi-line gravity.
     */
    fun updateLineGravity() {
        val gravity =
            if (viewBinding.txtSbDescription.lineCount == 1) singleLineGravity
            else multiLineGravity
        if (getGravity() != gravity) {
            synchronized(this) {
                updatingGravity = true
                setGravity(gravity)
                updatingGravity = false
            }
        }
    }

    private var updatingGravity = false

    /**
     * Outside calls become the new multi-line gravity, and switches made by updateLineGravity pass
     * through unrecorded.
     */
    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        if (!updatingGravity)
            multiLineGravity = gravity
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Joining here and leaving in onDetachedFromWindow keeps only attached rows registered
        // through these paths.
        addToAlignGroup()
        updateLineGravity()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        alignGroupTag?.let { tag ->
            alignGroups[tag]?.removeAll {
                if (it.get() == this) {
                    this.removeOnLayoutChangeListener(alignLayoutListener)
                    true
                }
                else false
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        // New bounds can rewrap the description and change its line count, so the gravity is
        // picked again.
        if (changed)
            updateLineGravity()
    }

    init {
        // Inflating first lets the binding find the children before any attribute is applied.
        inflate(context, R.layout.view_section_button, this)
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, StyleableAttrs.sectionButton).also { array ->
            if (array.hasValue(R.styleable.SectionButtonView_android_title))
                title = array.getString(R.styleable.SectionButtonView_android_title)
            if (array.hasValue(R.styleable.SectionButtonView_sbDescription))
                description = array.getString(R.styleable.SectionButtonView_sbDescription)
            if (array.hasValue(R.styleable.SectionButtonView_sbDescriptionMaxLines))
                viewBinding.txtSbDescription.maxLines = array.getInt(R.styleable.SectionButtonView_sbDescriptionMaxLines, 4)
            if (array.hasValue(R.styleable.SectionButtonView_sbDescriptionDrawableStart))
                array.getResourceId(R.styleable.SectionButtonView_sbDescriptionDrawableStart, 0).also {
                    viewBinding.txtSbDescription
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            it, 0, 0, 0
                        )
                }
            if (array.hasValue(R.styleable.SectionButtonView_sbDescriptionDrawablePadding))
                viewBinding.txtSbDescription
                    .compoundDrawablePadding = array.getDimensionPixelOffset(R.styleable.SectionButtonView_sbDescriptionDrawablePadding, 0)
            if (array.hasValue(R.styleable.SectionButtonView_sbShowChevron))
                viewBinding.ivSbChevron.visibility =
                    if (array.getBoolean(R.styleable.SectionButtonView_sbShowChevron, true)) View.VISIBLE else View.GONE
            // When the attribute is absent, the current gravity is the default. The setter re-runs
            // the gravity choice, and before layout lineCount is 0, so the multi-line gravity
            // applies until the first layout.
            singleLineVerticalGravity = array.getInt(R.styleable.SectionButtonView_sbSingleLineVerticalGravity, getGravity())
            if (array.hasValue(R.styleable.SectionButtonView_sbAlignGroupTag))
                // Not yet attached here, so the setter only stores the tag.
                alignGroupTag = array.getString(R.styleable.SectionButtonView_sbAlignGroupTag)
        }.recycle()
    }

    companion object {
        /**
         * Keyed by tag and shared by every instance. Weak references keep the map from holding
         * rows alive.
         */
        val alignGroups = hashMapOf<Any, MutableSet<WeakReference<SectionButtonView>>>()
        /**
         * A single instance, so removeOnLayoutChangeListener with this same object detaches what
         * addToAlignGroup attached.
         */
        private val alignLayoutListener = AlignLayoutListener()
        /**
         * Shifts the descriptions of all views in the given view's align group
         * so that they start after the widest title of the group.
         * @see SectionButtonView.alignGroupTag
         */
        fun alignGroupTitleWidths(view: View) {
            (view as? SectionButtonView)
                ?.let { alignGroups[it.alignGroupTag]?.mapNotNull { ref -> ref.get() } }
                ?.let { views ->
                    views.maxOf { it.viewBinding.txtSbTitle.width }
                        .takeIf { it > 0 }
                        ?.let { maxWidth ->
                            views.forEach {
                                // Layout params without margins count as a margin of 0.
                                val margin = it.viewBinding.txtSbDescription.layoutParams
                                    .let { if (it is ViewGroup.MarginLayoutParams) it.marginStart else 0 }
                                // Example: titles 120, 80 and 100 px give a maximum of 120 and
                                // margins of 0, 40 and 20. A maximum of 0, before measuring, skips
                                // the group.
                                val width = maxWidth - it.viewBinding.txtSbTitle.width
                                // Writing only on a difference avoids a layout request, and so a
                                // rerun of the layout listeners, when nothing changed.
                                if (margin != width) {
                                    it.viewBinding.txtSbDescription.apply {
                                        updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                            marginStart = width
                                        }
                                    }
                                }
                            }
                        }
                }
        }
    }

}
