/*
 * build copies the three spaces, so later changes to the builder miss decorations already built;
 * each item's offsets follow the layout manager's orientation as read at that moment.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the spacing of a list: [topSpace] above the items, [spaceBetweenItems] between them and
 * [sideSpace] at the list's sides, along the list's orientation.
 */
class SpacingDecorationBuilder(private val recyclerView: RecyclerView) {
    var topSpace = 0
    var spaceBetweenItems = 0
    var sideSpace = 0

    fun build(): RecyclerView.ItemDecoration {
        val top = topSpace
        val between = spaceBetweenItems
        val side = sideSpace
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val last = (parent.adapter?.itemCount ?: 0) - 1
                val horizontal = (recyclerView.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
                if (horizontal) {
                    // Horizontal: the first item gets side on its left and the others get between;
                    // the last gets side on its right; every item gets top above it.
                    outRect.set(if (position == 0) side else between, top, if (position == last) side else 0, 0)
                } else {
                    // Vertical: side on both edges, top above the first item and between above
                    // every other item.
                    outRect.set(side, if (position == 0) top else between, side, 0)
                }
            }
        }
    }
}
