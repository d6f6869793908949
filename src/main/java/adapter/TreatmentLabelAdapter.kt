package adapter

import com.zenrelin.ui.adapter.list.MultiItemListAdapter
import provider.ItemProvider

/**
 * The label tags of a treatment, all bound by [itemProvider].
 */
class TreatmentLabelAdapter(val itemProvider: ItemProvider) : MultiItemListAdapter(setOf(itemProvider)) {

    override fun getItemViewType(position: Int) = itemProvider.viewType

    fun submitList(labels: List<String>) = updateData(labels)
}
