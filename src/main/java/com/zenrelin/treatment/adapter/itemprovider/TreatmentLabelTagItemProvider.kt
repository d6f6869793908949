/*
 * Inflates and binds label rows for a list adapter: it supplies the layout's inflate function,
 * tags these rows with a fixed view type, and writes each string item into the label text.
 */
package com.zenrelin.treatment.adapter.itemprovider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenrelin.treatment.databinding.ItemLabelBinding
import provider.ItemProvider
import viewholder.ItemViewHolder

internal object TreatmentLabelTagItemProvider : ItemProvider() {

    // Fixed view type id identifying this provider's items
    override val viewType: Int = 931028696

    override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemLabelBinding
        get() = ItemLabelBinding::inflate

    override fun bind(holder: ItemViewHolder<*>, item: Any, position: Int) {
        // Items routed to this provider must be Strings; any other type fails this cast.
        val label = item as String
        (holder.binding as ItemLabelBinding).txtItemTreatmentLabel.text = label
    }
}
