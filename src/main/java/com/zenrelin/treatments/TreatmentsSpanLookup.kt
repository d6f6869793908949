package com.zenrelin.treatments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.treatments.adapters.TreatmentsAdapter

/**
 * Treatment rows (and the placeholder rows shown before them) take one column of the grid; every
 * other row takes the whole width.
 */
class TreatmentsSpanLookup(
    private val layoutManager: GridLayoutManager,
    private val recyclerView: RecyclerView,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = when (val adapter = recyclerView.adapter) {
        is TreatmentsAdapter -> when (adapter.listItems.getOrNull(position)) {
            is TreatmentItem, is ShimmerTreatmentItem -> 1
            else -> layoutManager.spanCount
        }
        else -> 1
    }
}
