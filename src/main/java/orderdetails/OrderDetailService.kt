/*
 * Shows an order's products in a RecyclerView through a MultiItemBaseAdapter that has a single
 * ItemProvider. Call bind first to attach a vertical layout manager and the adapter. Then call
 * showProducts to hand the list to the adapter, which has the provider fill one
 * item_product_preview row per product.
 */
package orderdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zenrelin.checkout.common.databinding.ItemProductPreviewBinding
import com.zenrelin.china.R
import com.zenrelin.data.shop.model.order.OrderRepoModel
import com.zenrelin.ui.adapter.list.MultiItemBaseAdapter
import com.zenrelin.ui.databinding.ViewPriceBinding
import provider.ItemProvider
import viewholder.ItemViewHolder

/**
 * The products of the order detail: each with its image, title, quantity and price, in the list
 * it is bound to.
 */
class OrderDetailService {

    private val products = ProductItemProvider()
    private val adapter = object : MultiItemBaseAdapter<OrderRepoModel.Product>(products) {
        // There is only one provider, so every position gets the same view type.
        override fun getItemViewType(position: Int) = products.viewType
    }

    fun bind(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    fun showProducts(products: List<OrderRepoModel.Product>) = adapter.updateItems(products)

    private class ProductItemProvider : ItemProvider() {
        override val viewType = R.layout.item_product_preview
        override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            get() = ItemProductPreviewBinding::inflate

        override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) {
            // The cast holds only while the adapter is fed OrderRepoModel.Product items; anything
            // else throws ClassCastException.
            val product = data as OrderRepoModel.Product
            with(holder.binding as ItemProductPreviewBinding) {
                txtItemProductPreviewTitle.text = product.title
                txtItemProductPreviewQuantityIndicator.text = root.context.getString(R.string.format_product_quantity, product.quantity)
                // The price is a nested layout, so a binding is made on the spot to reach its
                // text, and the text is made visible on each bind.
                ViewPriceBinding.bind(pvItemProductPreviewPrice).txtPrice.apply {
                    text = product.price.targetPriceFormatted
                    isVisible = true
                }
                // Glide ties the load to the image view itself and crops the image to fill it.
                Glide.with(ivItemProductPreviewImage).load(product.imageUrl).centerCrop().into(ivItemProductPreviewImage)
            }
        }
    }
}
