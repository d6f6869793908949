/*
 * Routes each view type to an ItemProvider, stored in a SparseArray keyed by viewType. Inflation,
 * binding and RecyclerView attachment are all forwarded to the matching provider. updateItems
 * replaces the list and, depending on the old and new sizes, issues a full refresh or a DiffUtil
 * diff. It then copies the new list into every provider.
 */
package com.zenrelin.ui.adapter.list

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import provider.ItemProvider
import viewholder.ItemViewHolder
import androidx.viewbinding.ViewBinding

abstract class MultiItemBaseAdapter<T : Any>(itemProviders: Set<ItemProvider>) : BaseAdapter<T, ViewBinding>() {
    /**
     * item provider cache
     */
    val itemProviders = SparseArray<ItemProvider>() // 有序集合

    final override val inflateFactory by lazy<(LayoutInflater, ViewGroup?, Boolean, Int) -> ViewBinding> {
        { inflater, parent, attachToParent, viewType ->
            val provider = this.itemProviders[viewType]
            // A viewType with no registered provider returns null here, and the call then throws.
            provider.inflateFactory(inflater, parent, attachToParent)
        }
    }

    /**
     * constructor for ItemProviders with different [Binding] classes
     */
    constructor(vararg providers: ItemProvider) : this(providers.toSet())

    init {
        // An empty provider set is rejected when the adapter is constructed.
        if (itemProviders.isEmpty()) throw IllegalArgumentException("Must provider at least one item provider")
        itemProviders.forEach {
            // The first provider for a viewType wins; for example, a second provider with viewType
            // 1 is silently skipped.
            if (this.itemProviders.indexOfKey(it.viewType) < 0)
                this.itemProviders.append(it.viewType, it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onBindViewHolder(holder: ItemViewHolder<ViewBinding>, position: Int) {
        itemProviders[holder.itemViewType].bind(holder, items[position], position)
    }

    /**
     * Pass a items list to this adapter.
     */
    open fun updateItems(data: List<T>) {
        // A copy of the old list is taken before clearing, because it is the base of the diff.
        val previous = ArrayList(items)
        val empty = previous.isEmpty()
        items.clear()
        when {
            // Starting from an empty list, a full refresh is used and the layout animation runs,
            // but only if there are new items.
            empty -> {
                items.addAll(data)
                notifyDataSetChanged()
                recyclerView?.apply {
                    smoothScrollBy(-1, -1)
                    if (items.size > 0 && animateLayout) {
                        scheduleLayoutAnimation()
                    }
                }
            }
            else -> {
                if (data.isNotEmpty()) {
                    items.addAll(data)
                }
                // Thresholds use the new size: 80 items diff with move detection, 300 diff without
                // it, and 600 do a full refresh.
                if (items.size < 500) {
                    DiffUtil.calculateDiff(createDiffCallback(previous, items), items.size <= 100)
                        .dispatchUpdatesTo(AdapterListUpdateCallback(this))
                } else {
                    notifyDataSetChanged()
                    if (animateLayout) {
                        recyclerView?.scheduleLayoutAnimation()
                    }
                }
            }
        }
        // Providers receive the new list only after notifications are dispatched, so each holds
        // its own copy of the current items.
        itemProviders.forEach { _, provider ->
            with(provider.items) {
                clear()
                addAll(items)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int, payloads: MutableList<Any>) {
        (holder as ItemViewHolder<ViewBinding>).run {
            // An empty payload list means a full bind; otherwise the payloads are passed on so the
            // provider can apply a partial update.
            if (payloads.isEmpty()) {
                onBindViewHolder(this, pos)
            } else {
                itemProviders[itemViewType].bind(this, items[pos], pos, payloads)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // super has already stored the RecyclerView, so each provider gets the same reference.
        itemProviders.forEach { _, itemProvider ->
            itemProvider.recyclerView = this.recyclerView
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // References to the view are cleared on detach so that neither the adapter nor any
        // provider keeps it.
        this.recyclerView = null
        itemProviders.forEach { _, itemProvider ->
            itemProvider.recyclerView = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ItemViewHolder<ViewBinding>, position)
    }
}
