/*
 * Shows one order passed in the navigation arguments: title, status, date, shipping address,
 * payment card, price summary and product list. The OrderRepoModel is parsed from the argument
 * Bundle on first use, and onViewReadyEarly fills every row from it, then hands the products to
 * the injected OrderDetailService. No order data comes from the view model, and onViewReadyLate
 * only runs the login check. The toolbar and the total row act as scroll shortcuts: a tap on the
 * toolbar goes to the top and a tap on the total goes to the bottom, while a long press does the
 * reverse.
 */
package com.zenrelin.order.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrelin.china.R
import com.zenrelin.data.shop.model.order.OrderRepoModel
import com.zenrelin.order.databinding.FragmentOrderDetailBinding
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.scrollToBottom
import com.zenrelin.ui.ext.scrollToTop
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setLongClickListeners
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.full.staticFunctions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import orderdetails.OrderDetailService

class OrderDetailFragment : BaseViewBindingFragment<FragmentOrderDetailBinding>(), View.OnClickListener, View.OnLongClickListener {

    override val viewBinding: FragmentOrderDetailBinding by ViewBindingDelegate(
        this,
        FragmentOrderDetailBinding::class
    ) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        // The binding's static inflate(inflater, container, attachToParent) is looked up reflectively
        FragmentOrderDetailBinding::class.staticFunctions.first {
            it.name == "inflate" && it.parameters.size == 3
        }.call(inflater, container, attachToParent) as FragmentOrderDetailBinding
    }

    /**
     * Obtained through Koin's stateViewModel, which supplies its SavedStateHandle.
     */
    private val viewModel: OrderDetailViewModel by stateViewModel()

    private val orderDetailService: OrderDetailService by inject()

    /**
     * Parsed once, on first access; requireArguments throws IllegalStateException if the fragment
     * was opened without arguments.
     */
    private val orderModel: OrderRepoModel by lazy { OrderDetailFragmentArgs.fromBundle(requireArguments()).order }

    /**
     * Lazy because getString needs an attached context; the string is used as a format pattern
     * that takes the order name.
     */
    private val formatOrderName by lazy { getString(R.string.format_order_name) }

    /**
     * Label shown in place of the shipping price when that price is not positive.
     */
    private val freeTitle by lazy { getString(R.string.checkout_price_free) }

    override fun onViewReadyLate() {
        requireLogin(R.id.graph_login)
    }

    override fun onViewReadyEarly() {
        viewBinding.apply {
            with(toolbarOrderDetail) {
                // Registers the toolbar, the back button and the total row for taps; btnBack!!
                // throws if the toolbar has no back button.
                setClickListenersCompat(this@OrderDetailFragment, this, btnBack!!, svOrderDetailTotal)
                setLongClickListeners(this@OrderDetailFragment, this, svOrderDetailTotal)
            }
            toolbarOrderDetail.title = String.format(formatOrderName, orderModel.name)
            sbvOrderDetailStatus.description = orderModel.status
            sbvOrderDetailDate.description =
                SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(orderModel.createdAt)
            sbvOrderDetailShipTo.description = orderModel.shippingAddress.shippingInfoFormatted
            sbvOrderDetailPaymentMethod.description = orderModel.payment.card.last4Formatted
            sbvOrderDetailPaymentMethod.setDescriptionDrawableStart(orderModel.payment.card.brand.icon)
            svOrderDetailSubtotal.value = orderModel.priceSummary.subtotal.targetPriceFormatted
            // The formatted price is kept only when targetPrice is above 0.0: a price of 4.99
            // shows its formatted value, while 0.0 or any negative price shows the free label.
            svOrderDetailShipping.value =
                orderModel.priceSummary.shipping.targetPriceFormatted
                    .takeIf { orderModel.priceSummary.shipping.targetPrice > 0.0 } ?: freeTitle
            svOrderDetailTaxes.value = orderModel.priceSummary.taxes.targetPriceFormatted
            svOrderDetailTotal.value = orderModel.priceSummary.total.targetPriceFormatted
            // The service is bound to the RecyclerView first and receives the product list
            // afterwards.
            orderDetailService.bind(rvOrderDetailProducts)
            orderDetailService.showProducts(orderModel.products)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbarOrderDetail -> {
                viewBinding.nsvOrderDetail.scrollToTop()
            }

            R.id.svOrderDetailTotal -> {
                viewBinding.nsvOrderDetail.scrollToBottom()
            }

            R.id.btnToolbarBack -> handleDeepLink()
        }
    }

    /**
     * Each view does the reverse of its tap; other views return false, so the long press is not
     * consumed.
     */
    override fun onLongClick(view: View?): Boolean {
        return when (view?.id) {
            R.id.toolbarOrderDetail -> {
                viewBinding.nsvOrderDetail.scrollToBottom()
                true
            }

            R.id.svOrderDetailTotal -> {
                viewBinding.nsvOrderDetail.scrollToTop()
                true
            }

            else -> false
        }
    }
}
