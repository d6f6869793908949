/*
 * Holds a RecyclerView adapter's item list and sets up layout and item animations when the adapter
 * is attached. Binding inflation is delegated to a lazily supplied factory that subclasses must
 * override. Every view holder is created through MultiItemBaseAdapter's provider table. The
 * adapter must be attached first, because that step sets the layoutInflater that view holder
 * creation reads.
 */
package com.zenrelin.ui.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import viewholder.ItemViewHolder
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<Model : Any, Binding : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<Model>()
    var recyclerView: RecyclerView? = null

    lateinit var layoutInflater: LayoutInflater
    /**
     * The default lazy value throws on first access, so a subclass that does not override this
     * fails the first time a view holder is created.
     */
    open val inflateFactory by lazy<(LayoutInflater, ViewGroup?, Boolean, Int) -> Binding> {
        throw NotImplementedError("${javaClass.name} must implement factory for view binding (either inflateFactorySimple or inflateFactory)")
    }

    var animateLayout = true

    /**
     * Return true when two items are the same enough to declare they're swappable.
     */
    open fun areItemsTheSame(oldItem: Model, newItem: Model): Boolean = false

    /**
     * This is called when data is updated in a non-destructive way and we need to calculate an item diff.
     * You may override this if you need to calculate the diff differently.
     */
    open fun createDiffCallback(old: ArrayList<Model>, newData: ArrayList<Model>): DiffUtil.Callback = DiffCallback(old, newData, this)

    final override fun getItemCount() = items.size
    /**
     * Ids come from hashCode, so two equal items in the list get the same id.
     */
    final override fun getItemId(position: Int) = items[position].hashCode().toLong()
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every concrete subclass must extend MultiItemBaseAdapter, or this cast throws
        // ClassCastException.
        val adapter = this as MultiItemBaseAdapter<Model>
        val binding = adapter.inflateFactory(layoutInflater, parent, false, viewType)
        val holder = ItemViewHolder<ViewBinding>(binding)
        // If no provider is registered for the type, the holder is still returned and no creation
        // hook runs.
        val provider = adapter.itemProviders[holder.itemViewType] ?: adapter.itemProviders[viewType]
        provider?.onViewHolderCreated(holder)

        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
        // The inflater is assigned here, and onCreateViewHolder reads it afterwards; creating a
        // holder before attachment hits an uninitialized lateinit.
        layoutInflater = LayoutInflater.from(recyclerView.context)

        val controller = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_scale_fade_in_fast)
        // animateLayout is only read at attach time for the controller, so changing it later does
        // not install or remove the layout animation.
        if (animateLayout) {
            recyclerView.layoutAnimation = controller
            recyclerView.layoutAnimation.interpolator = DecelerateInterpolator()
        } else {
            recyclerView.layoutAnimation = null
        }
        // Change animations are turned off, so rebinding an item after a diff swaps its content
        // instantly instead of cross-fading.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
            changeDuration = 0L
        }
    }
}
