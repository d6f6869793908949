/*
 * Wraps the frame that hosts the shared filters RecyclerView passed in by TreatmentsAdapter.
 */
package com.zenrelin.treatments.adapters

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FiltersHolderViewHolder(val filtersView: RecyclerView, holderLayout: FrameLayout) : RecyclerView.ViewHolder(holderLayout)
