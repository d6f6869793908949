/*
 * Loads the user's orders over Retrofit and shows them in a RecyclerView. fetchOrders only maps
 * the response; the caller subscribes and passes the list to showOrders or the error to showError.
 * Both of those walk up from the bound list to find the refresh layout and flipper, so bind must
 * run first.
 */
package orders

import retrofit2.http.GET
import io.reactivex.Single
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenrelin.china.R
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.shop.model.order.OrderRepoModel
import com.zenrelin.order.databinding.ItemOrderBinding
import com.zenrelin.order.databinding.ItemOrderListEmptyBinding
import com.zenrelin.ui.adapter.list.MultiItemBaseAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import provider.ItemProvider
import viewholder.ItemViewHolder

/**
 * The order list: fetches the signed-in user's orders from the API and shows them in the list it
 * is bound to, or the empty-list item when there are none; a tap on an order opens its detail.
 * The list sits in the pull-to-refresh layout, inside the flipper that holds the loading text and
 * the error view.
 */
class OrderService(private val api: Api) {

    interface Api {
        @GET("orders")
        fun fetchOrders(): Single<Response<OrdersResponse>>
    }

    data class OrdersResponse(val orders: List<OrderRepoModel>)

    /**
     * Marker item that stands for the empty-list row; it carries no data.
     */
    private object Empty

    private val orderItems = OrderItemProvider()
    private val emptyItem = EmptyItemProvider()
    private val adapter = object : MultiItemBaseAdapter<Any>(orderItems, emptyItem) {
        // Any item that is not an OrderRepoModel, which here means Empty, gets the empty row's
        // view type.
        override fun getItemViewType(position: Int) =
            if (items[position] is OrderRepoModel) orderItems.viewType else emptyItem.viewType
    }
    /**
     * Kept only to find the refresh layout and flipper later; null until bind.
     */
    private var list: RecyclerView? = null

    fun bind(recyclerView: RecyclerView) {
        list = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /**
     * An exception thrown inside map, such as one from requireDataOrThrow, reaches subscribers as
     * the Single's error.
     */
    fun fetchOrders(): Single<List<OrderRepoModel>> = api.fetchOrders().map { it.requireDataOrThrow().orders }

    fun showOrders(orders: List<OrderRepoModel>) {
        // An empty list becomes a single Empty item: zero orders give one empty row, while three
        // orders give three order rows.
        adapter.updateItems(orders.ifEmpty { listOf(Empty) })
        show(R.id.srlOrderList)
    }

    fun showError(error: Throwable) = show(R.id.evOrderListError)

    /** Ends the pull-to-refresh and flips to the given child of the flipper. */
    private fun show(childId: Int) {
        // Walks the parents from the list upward and takes the first SmartRefreshLayout; when
        // nothing is bound or none is found, nothing happens.
        val refreshLayout = generateSequence(list?.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().firstOrNull() ?: return
        refreshLayout.finishRefresh()
        (refreshLayout.parent as? ViewFlipper)?.apply { displayedChild = indexOfChild(findViewById(childId)) }
    }

    private class OrderItemProvider : ItemProvider(), View.OnClickListener {
        override val viewType = R.layout.item_order
        override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            get() = ItemOrderBinding::inflate

        override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) {
            val order = data as OrderRepoModel
            with(holder.binding as ItemOrderBinding) {
                txtItemOrderTitle.text = root.context.getString(R.string.format_order_name, order.name)
                // A new formatter is made on each bind in the device locale: full month name,
                // two-digit day, four-digit year.
                txtItemOrderCreateDate.text = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(order.createdAt)
                txtItemOrderPrice.text = order.priceSummary.total.targetPriceFormatted
                // The order rides on the button's tag, so the one shared click listener knows
                // which order was tapped.
                btnItemAddress.tag = order
                btnItemAddress.setOnClickListener(this@OrderItemProvider)
            }
        }

        /**
         * The tagged order goes under "order", the key OrderDetailArgsParser reads back as a
         * parcelable.
         */
        override fun onClick(view: View) = view.findNavController()
            .navigate(R.id.action_orderListFragment_to_orderDetailFragment, bundleOf("order" to view.tag))
    }

    private class EmptyItemProvider : ItemProvider() {
        override val viewType = R.layout.item_order_list_empty
        override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            get() = ItemOrderListEmptyBinding::inflate

        /**
         * The empty row has a fixed layout with nothing to fill in.
         */
        override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) {
        }
    }
}
