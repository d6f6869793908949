package com.zenrelin.ui.adapter.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares a BaseAdapter's old and new items: the adapter tells whether two items are the same
 * one. Contents never count as unchanged, so matching items are always bound again.
 */
class DiffCallback<Model : Any>(
    private val oldData: List<Model>,
    private val newData: List<Model>,
    private val adapter: BaseAdapter<Model, *>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldData.size

    override fun getNewListSize() = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.areItemsTheSame(oldData[oldItemPosition], newData[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
}
