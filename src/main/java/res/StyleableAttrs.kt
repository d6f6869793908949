package res

import com.zenrelin.china.R

/**
 * The attribute sets that the checkout views read from their XML (values/attrs_shop.xml); the
 * views read them by index, in the order R.styleable gives.
 */
object StyleableAttrs {
    /** android:title, then sbAlignGroupTag, sbDescription, sbDescriptionDrawablePadding, sbDescriptionDrawableStart, sbDescriptionMaxLines, sbShowChevron, sbSingleLineVerticalGravity. */
    val sectionButton: IntArray = R.styleable.SectionButtonView

    /** android:value, then svTitle, svTitleTextAppearance, svValueTextAppearance. */
    val summary: IntArray = R.styleable.SummaryView
}
