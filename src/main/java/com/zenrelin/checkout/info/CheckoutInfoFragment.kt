/*
 * The checkout details screen. onViewReadyEarly wires the toolbar cart button and its indicator,
 * the address autocomplete popup, the click listeners and the billing checkbox. onViewReadyLate
 * starts state observation against the binding. Clicks and checkbox changes pass to InfoViewModel
 * or to navigation, and the generic button of an error dialog clears fatal API errors.
 */
package com.zenrelin.checkout.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.zenrelin.checkout.info.databinding.FragmentCheckoutInfoBinding
import com.zenrelin.checkout.info.popup.AutocompletePredictionsListPopupWindow
import com.zenrelin.china.R
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.navigateBack
import com.zenrelin.ui.ext.showKeyboard
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import dialogs.ErrorDialogButtons
import listeners.OnCheckedChangeListener as CheckedChangeListener
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import shared.SharedViewModel

class CheckoutInfoFragment
    : BaseViewBindingFragment<FragmentCheckoutInfoBinding>()
    , View.OnClickListener
    , CheckedChangeListener
{

    // The lambda gives the delegate the generated inflate call for this binding.
    private val viewBindingDelegate =
        ViewBindingDelegate(this, FragmentCheckoutInfoBinding::class) { inflater, parent, attach ->
            FragmentCheckoutInfoBinding.inflate(inflater, parent, attach)
        }
    override val viewBinding by viewBindingDelegate

    // The view model reads the navigation arguments from its saved state.
    private val stateViewModel by stateViewModel<InfoViewModel>(state = { arguments ?: Bundle() })
    // Koin's shared variant scopes this view model to the host activity rather than to this
    // fragment.
    private val sharedViewModel by sharedStateViewModel<SharedViewModel>()

    private lateinit var cartButton: View

    // Resolved on first use, which needs the fragment to be attached to a context.
    private val securityCodeHint by lazy { getString(R.string.format_checkout_info_card_security_code_hint) }

    override fun onDialogAction(
        fragment: DialogFragment,
        dialogType: DialogButtons,
        button: DialogButton,
        data: Any?
    ) {
        super.onDialogAction(fragment, dialogType, button, data)
        // Only the Generic button of an error dialog clears the errors, and every other button
        // gets the base handling alone.
        if (dialogType is ErrorDialogButtons && button == DialogButtons.Generic) {
            stateViewModel.clearFatalApiErrors()
        }
    }

    override fun onViewReadyLate() {
        observeLaunchDestination(R.id.graph_login)
        // The binding is passed so that state updates are written into these views.
        stateViewModel.observeState(viewBinding)
    }

    override fun onViewReadyEarly() {
        with(viewBinding) {
            val autocompletePopup = AutocompletePredictionsListPopupWindow(requireContext())
            // The cart views live in the toolbar's end container, and each !! throws if the layout
            // lacks the id.
            val cartContainer = toolbarCheckoutInfo.endContainer
                .findViewById<View>(R.id.vgCheckoutInfoBtnCart)!!
            // lateinit: reading cartButton before onViewReadyEarly throws.
            cartButton = cartContainer.findViewById(R.id.btnCart)!!
            val cartIndicator: TextView = cartContainer.findViewById(R.id.txtCartIndicator)!!
            stateViewModel.bindCartIndicator(cartIndicator, requireContext())
            stateViewModel.bindSuggestions(autocompletePopup, etxtCheckoutInfoAddress)
            // Every listed view reports to this fragment's onClick, which dispatches by id.
            setClickListenersCompat(this@CheckoutInfoFragment, toolbarCheckoutInfo.btnBack!!, cartButton,
                checkoutInfoAddressErrorLabelComponent.btnValidationErrorNextError, btnCheckoutInfoCardExpirationEdit,
                btnCheckoutInfoRemoveEntity, btnCheckoutInfoConfirm, btnCheckoutInfoCancel)
            cbCheckoutInfoBillingSameAsShipping.onCheckedChangeListener = this@CheckoutInfoFragment
        }
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // Other checkable views that report here are ignored.
        if (buttonView.id == R.id.cbCheckoutInfoBillingSameAsShipping)
            stateViewModel.apply {
                isBillingSameAsShipping = isChecked
            }
    }

    override fun onClick(view: View?) {
        // The when has no else branch, so unmatched ids do nothing.
        when (view?.id) {
            R.id.btnToolbarBack ->
                navigateBack()
            R.id.btnCart -> {
                // An empty bundle is passed as the navigation arguments, and the keyboard is
                // hidden before leaving the screen.
                val args = Bundle()
                hideKeyboard()
                findNavController().navigate(R.id.action_checkoutInfoFragment_to_cartFragment, args, null)
            }
            R.id.btnValidationErrorNextError -> {
                val binding = viewBinding
                // A new empty list goes with each click.
                val invalidEntities = ArrayList<Any>()
                stateViewModel.showNextInvalidEntity(binding, invalidEntities)
            }
            R.id.btnCheckoutInfoCardExpirationEdit ->
                showKeyboard(viewBinding.etxtCheckoutInfoCardExpiration)
            R.id.btnCheckoutInfoRemoveEntity ->
                stateViewModel.removeEntity()
            R.id.btnCheckoutInfoConfirm ->
                stateViewModel.confirmDetails()
            R.id.btnCheckoutInfoCancel ->
                navigateBack()
        }
    }

}
