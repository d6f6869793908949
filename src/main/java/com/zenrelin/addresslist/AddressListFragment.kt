/*
 * Shows the address list screen. When the view is ready, users who are not logged in are sent on
 * to the login graph, and the back and add-address buttons are wired to this fragment's onClick.
 * The view model is then initialized with the shouldFinishOnDefaultChange navigation argument.
 * Adding an address opens checkout info in shipping-address-initial mode with the top label and
 * cart icon hidden. Back goes through handleDeepLink.
 */
package com.zenrelin.addresslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zenrelin.analytics.Analytics as AnalyticsTracker
import com.zenrelin.addresslist.databinding.FragmentAddressListBinding
import com.zenrelin.checkout.info.CheckoutFillInfoType
import com.zenrelin.china.R
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import kotlin.reflect.full.staticFunctions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class AddressListFragment : BaseViewBindingFragment<FragmentAddressListBinding>(),
    View.OnClickListener {

    /**
     * Read lazily from the fragment arguments; the args class throws if the required boolean is
     * missing.
     */
    private val navArgs by navArgs<AddressListFragmentArgs>()
    
    // The binding is inflated reflectively through its generated static inflate(inflater, parent, attach)
    override val viewBinding by ViewBindingDelegate(
        this,
        FragmentAddressListBinding::class
    ) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        FragmentAddressListBinding::class.staticFunctions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentAddressListBinding
    }

    private val viewModel by stateViewModel<AddressListViewModel>()

    private val injected: AnalyticsTracker by inject()

    override fun onViewReadyEarly() {
        if (!viewModel.isUserLoggedIn) observeLaunchDestination(R.id.graph_login)
        // The !! throws if the toolbar binding has no back button. Since the fragment is the
        // listener, both clicks reach onClick.
        setClickListenersCompat(this, viewBinding.toolbarAddressList.btnBack!!, viewBinding.btnAddressListAddShippingAddress)
    }

    override fun onViewReadyLate() {
        viewModel.init(navArgs.shouldFinishOnDefaultChange)
    }

    override fun onClick(view: View?) {
        // A null view or any other id matches no branch, so the click does nothing.
        when (view?.id) {
            R.id.btnToolbarBack -> handleDeepLink()
            // editCard, editAddressId and actionButtonCustomTitle keep their null defaults, so
            // checkout info receives null for them.
            R.id.btnAddressListAddShippingAddress -> navigateByDirections(
                ActionAddressListFragmentToCheckoutInfoFragment(
                    title = getString(R.string.address_list_shipping_address),
                    checkoutFillType = CheckoutFillInfoType.SHIPPING_ADDRESS_INITIAL,
                    isTopLabelVisible = false,
                    isCartIconVisible = false,
                )
            )
        }
    }
}
