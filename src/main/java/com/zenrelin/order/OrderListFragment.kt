/*
 * Shows the order list, with pull-to-refresh, and turns toolbar gestures into scroll shortcuts.
 * onViewReadyEarly wires the toolbar listeners, points the refresh gesture at onViewReadyLate and
 * binds the injected OrderService to the RecyclerView. onViewReadyLate calls requireLogin with the
 * login graph and then asks the view model to load orders, so each refresh repeats both steps.
 * Tapping the toolbar jumps to the top, a long press smooth-scrolls to the last item, and the back
 * button goes through handleDeepLink.
 */
package com.zenrelin.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrelin.china.R
import com.zenrelin.order.databinding.FragmentOrderListBinding
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.scrollToTop
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setLongClickListeners
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import kotlin.reflect.full.staticFunctions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import orders.OrderService
import scroll.PositionSmoothScroller

class OrderListFragment : BaseViewBindingFragment<FragmentOrderListBinding>(), View.OnClickListener, View.OnLongClickListener {

    override val viewBinding: FragmentOrderListBinding by ViewBindingDelegate(
        this,
        FragmentOrderListBinding::class
    ) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        // The binding's static inflate(inflater, container, attachToParent) is looked up reflectively
        FragmentOrderListBinding::class.staticFunctions.first {
            // The parameter count picks the three-argument overload over the one-argument
            // inflate(inflater) that view binding also generates; first throws if no such function
            // exists.
            it.name == "inflate" && it.parameters.size == 3
        }.call(inflater, container, attachToParent) as FragmentOrderListBinding
    }

    /**
     * Obtained through Koin's stateViewModel, so it receives a SavedStateHandle; its loadOrders
     * runs on every late readiness and on every refresh.
     */
    private val viewModel: BaseOrderViewModel by stateViewModel()

    private val service: OrderService by inject()

    override fun onViewReadyLate() {
        requireLogin(R.id.graph_login)
        viewModel.loadOrders()
    }

    override fun onViewReadyEarly() {
        viewBinding.apply {
            with(toolbarOrderList) {
                // The toolbar itself is registered along with the back button, so taps on the bar
                // reach onClick; btnBack!! throws if the toolbar has no back button.
                setClickListenersCompat(this@OrderListFragment, btnBack!!, this)
                setLongClickListeners(this@OrderListFragment, this)
            }
            srlOrderList.setOnRefreshListener { onViewReadyLate() }
            service.bind(rvOrderList)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbarOrderList -> viewBinding.rvOrderList.scrollToTop()
            R.id.btnToolbarBack -> handleDeepLink()
        }
    }

    override fun onLongClick(view: View?): Boolean {
        return when (view?.id) {
            R.id.toolbarOrderList -> {
                viewBinding.apply {
                    // Nothing scrolls when there is no adapter or no items; the long press is
                    // still consumed below.
                    rvOrderList.adapter?.itemCount?.let {
                        if (it != 0) {
                            PositionSmoothScroller(rvOrderList.context, 2).apply {
                                // The last index is the count minus one: for 25 items the scroller
                                // targets position 24.
                                targetPosition = it - 1
                            }.let { smoothScroller -> rvOrderList.layoutManager?.startSmoothScroll(smoothScroller) }
                        }
                    }
                }
                // Returning true consumes the long press even when nothing scrolled.
                true
            }

            else -> false
        }
    }
}
