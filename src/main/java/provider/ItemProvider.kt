package provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import viewholder.ItemViewHolder

/**
 * Inflates and binds the rows of one view type for the multi-item list adapters.
 */
abstract class ItemProvider {
    /** The view type of this provider's rows. */
    abstract val viewType: Int

    /** Inflates the binding of a row. */
    abstract val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    /** Every item of the adapter, refilled after each update. */
    val items = arrayListOf<Any>()

    /** The list the adapter is attached to, null while detached. */
    var recyclerView: RecyclerView? = null

    open fun onViewHolderCreated(holder: ItemViewHolder<*>) {
    }

    abstract fun bind(holder: ItemViewHolder<*>, data: Any, position: Int)

    /** Binds a row for a partial update; by default the whole row is bound again. */
    open fun bind(holder: ItemViewHolder<*>, data: Any, position: Int, payloads: List<Any>) {
        bind(holder, data, position)
    }
}
