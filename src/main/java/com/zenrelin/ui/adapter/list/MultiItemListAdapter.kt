/*
 * Routes each view type to one ItemProvider, which supplies the binding inflater and binds items.
 * updateData replaces the shared items list, then either refreshes everything or dispatches a diff
 * of an old copy against the new list, and finally copies the full list into every provider.
 * Attach and detach pass the RecyclerView reference on to the providers.
 */
package com.zenrelin.ui.adapter.list

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.K0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c_2
import androidx.recyclerview.widget.d_2
import androidx.viewbinding.ViewBinding
import provider.ItemProvider
import viewholder.ItemViewHolder
import kotlin.collections.r_2

abstract class MultiItemListAdapter(itemProviders: Set<ItemProvider>) : BaseListAdapter() {

    /**
     * Keyed by viewType; holds the first provider registered for each type.
     */
    val itemProviders = SparseArray<ItemProvider>()
        get() {
            return field
        }
    /**
     * The viewType must have a registered provider, otherwise the lookup yields null and inflation
     * throws.
     */
    val bindingInflater: Lazy<(LayoutInflater, ViewGroup, Boolean, Int) -> ViewBinding> =
        lazy {
            { inflater, parent, attachToParent, viewType ->
                this@MultiItemListAdapter.itemProviders[viewType].inflateFactory(inflater, parent, attachToParent)
            }
        }

    init {
        if (itemProviders.isEmpty()) {
            throw IllegalArgumentException("Must provider at least one item provider")
        }

        itemProviders.forEach {
            // Duplicate view types keep the first provider: given two providers of type 1, the
            // second is skipped.
            if (this.itemProviders.indexOfKey(it.viewType) < 0) {
                this.itemProviders.append(it.viewType, it)
            }
        }
    }

    fun updateData(data: List<Any>) {
        val originalItems = items
        // A snapshot is needed because items is cleared and refilled in place, while the diff must
        // compare against the old contents.
        val copyOriginalItems = ArrayList(originalItems)

        // With no previous items there is nothing to diff, so the new data is shown with a full
        // refresh.
        if (originalItems.isEmpty()) {
            originalItems.clear()
            originalItems.addAll(data)
            this.notifyDataSetChanged()
            recyclerView?.apply {
                smoothScrollBy(-1, -1)
                if (originalItems.size > 0 && useLayoutAnimation) {
                    scheduleLayoutAnimation()
                }
            }
        }
        else {
            originalItems.clear()

            // When the result is null or empty nothing is added and items stays empty.
            val nonNullData = r_2.g1(data).takeIf { !it.isNullOrEmpty() }
            nonNullData?.let(originalItems::addAll)
            val size = originalItems.size
            // Large lists skip diffing and are refreshed as a whole.
            if (size < 500) {
                // The threshold checks only the new size: 1000 old items replaced by 50 new ones
                // still take the diff path.
                d_2.c(
                    createDiffCallback(
                        oldData = copyOriginalItems,
                        newData = originalItems
                    ), size <= 100
                ).h(c_2(this))
            } else {
                notifyDataSetChanged()
                if (useLayoutAnimation) {
                    recyclerView?.scheduleLayoutAnimation()
                }
            }
        }

        // Each provider gets every item, not just those of its own view type.
        itemProviders.forEach { _, provider ->
            provider.items.clear()
            provider.items.addAll(originalItems)
        }
    }


    final override fun onBindViewHolder(holder: K0_2, position: Int) {
        val itemHolder = holder as ItemViewHolder<*>
        val itemProvider = itemProviders[itemHolder.itemViewType]

        itemProvider.bind(
            holder = itemHolder,
            data = items[position],
            position = position
        )
    }

    final override fun onBindViewHolder(
        holder: K0_2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemHolder = holder as ItemViewHolder<*>

        // An empty payload list means a full rebind, the same as the two-argument overload.
        if (payloads.isEmpty()) {
            itemProviders[itemHolder.itemViewType].bind(
                holder = itemHolder,
                data = items[position],
                position = position
            )
        } else {
            // Payload updates leave the bound views unchanged.
            itemProviders[itemHolder.itemViewType]
            items[position]
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Super runs first so this.recyclerView is already set when it is copied into the
        // providers.
        super.onAttachedToRecyclerView(recyclerView)
        itemProviders.forEach { _, provider -> provider.recyclerView = this.recyclerView }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        itemProviders.forEach { _, provider -> provider.recyclerView = null }
    }
}
