/*
 * Keeps the adapter's items in one list, derives item count and stable ids from it, sets up the
 * attached RecyclerView's animations, and creates view holders through the MultiItemListAdapter
 * subclass. onAttachedToRecyclerView must run before any holder is created, because it is what
 * initializes layoutInflater.
 */
package com.zenrelin.ui.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.K0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.f0_2
import androidx.recyclerview.widget.q_2
import androidx.viewbinding.ViewBinding
import com.zenrelin.china.R
import viewholder.ItemViewHolder

abstract class BaseListAdapter : f0_2<K0_2>() {

    lateinit var layoutInflater: LayoutInflater
    val items: ArrayList<Any> = arrayListOf()
    var useLayoutAnimation = false
    var recyclerView: RecyclerView? = null

    init {
        // The base inflate factory is created but never read.
        lazy<(LayoutInflater, ViewGroup, Boolean, Int) -> ViewBinding> {
            throw NotImplementedError("${javaClass.name} must implement factory for view binding")
        }

        // Runs after the property initializer, so every instance starts with useLayoutAnimation
        // true; set it to false before attaching to drop the layout animation.
        useLayoutAnimation = true
    }

    /**
     * Ids are hash codes, so two items with equal hash codes report the same id.
     */
    final override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    final override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)

        this.layoutInflater = LayoutInflater.from(recyclerView.context)

        val layoutAnimationController = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_scale_fade_in_fast)
        if (useLayoutAnimation) {
            recyclerView.layoutAnimation = layoutAnimationController
            recyclerView.layoutAnimation.interpolator = DecelerateInterpolator()
        }
        else {
            recyclerView.layoutAnimation = null
        }

        recyclerView.itemAnimator = q_2().apply {
            supportsChangeAnimations = false
            changeDuration = 0L
        }
    }

    open fun createDiffCallback(
        oldData: ArrayList<out Any>,
        newData: ArrayList<out Any>
    ): d_2 {
        // Mode 0 makes ListDiffCallback ask areItemsTheSame for identity and report contents as
        // never equal.
        return ListDiffCallback(oldData, newData, this, 0)
    }

    /**
     * With this default no old item is ever paired with a new one during a diff.
     */
    open fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K0_2 {
        // Any subclass that is not a MultiItemListAdapter fails here with ClassCastException.
        val adapter = this as MultiItemListAdapter

        val item = adapter.bindingInflater.value(layoutInflater, parent, false, viewType)
        val holder = ItemViewHolder(item)
        // The provider registered for the holder's type is preferred, with the requested viewType
        // as fallback; if neither is found, no creation hook runs.
        val itemProvider = adapter.itemProviders[holder.itemViewType] ?: adapter.itemProviders[viewType]

        itemProvider?.onViewHolderCreated(holder)

        return holder
    }
}
