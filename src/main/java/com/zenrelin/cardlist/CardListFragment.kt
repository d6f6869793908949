/*
 * Shows the saved cards from the state view model, or one empty row when there are none. A single
 * adapter holds both item providers and picks each row's view type by checking whether the item is
 * a CardNetModel, so any other item is drawn as the empty row. Views and click listeners are wired
 * in onViewReadyEarly; onViewReadyLate calls requireLogin with the login graph and then loads the
 * cards. The toolbar back button leaves through handleDeepLink.
 */
package com.zenrelin.cardlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zenrelin.cardlist.databinding.FragmentCardListBinding
import com.zenrelin.cardlist.databinding.ItemCardBinding
import com.zenrelin.cardlist.databinding.ItemCardListEmptyBinding
import com.zenrelin.china.R
import com.zenrelin.data.stripe.net.model.response.CardNetModel
import com.zenrelin.ui.adapter.list.MultiItemBaseAdapter
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import provider.ItemProvider
import viewholder.ItemViewHolder

/**
 * The saved payment cards, the default one checked, or the empty-list item when there are none.
 */
class CardListFragment : BaseViewBindingFragment<FragmentCardListBinding>(), View.OnClickListener {

    override val viewBinding by ViewBindingDelegate(this, FragmentCardListBinding::class) { inflater, container, attachToParent ->
        FragmentCardListBinding.inflate(inflater, container, attachToParent)
    }

    private val viewModel by stateViewModel<CardListViewModel>()

    private val cardItems = CardItemProvider()
    private val emptyItem = EmptyItemProvider()
    /**
     * Anything that is not a card maps to the empty layout, so the placeholder's type doesn't
     * matter.
     */
    private val adapter = object : MultiItemBaseAdapter<Any>(cardItems, emptyItem) {
        override fun getItemViewType(position: Int) =
            if (items[position] is CardNetModel) cardItems.viewType else emptyItem.viewType
    }

    override fun onViewReadyEarly() {
        setClickListenersCompat(this, viewBinding.toolbarCardList.btnBack!!)
        viewBinding.rvCardList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvCardList.adapter = adapter
    }

    override fun onViewReadyLate() {
        requireLogin(R.id.graph_login)
        // No cards become a one-element list holding Unit, so exactly one empty row is shown
        // rather than a blank list.
        adapter.updateItems(viewModel.cards.ifEmpty { listOf(Unit) })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnToolbarBack -> handleDeepLink()
        }
    }

    private class CardItemProvider : ItemProvider() {
        /**
         * The layout id serves as the view type, keeping it distinct from the empty row's.
         */
        override val viewType = R.layout.item_card
        override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            get() = ItemCardBinding::inflate

        override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) {
            val card = data as CardNetModel
            with(holder.binding as ItemCardBinding) {
                val context = root.context
                txtItemCardTitle.text = context.getString(R.string.format_card_title, card.brand, card.last4)
                txtItemCardOwner.text = card.name
                // Only the last two digits of the year are shown: 2027 % 100 gives 27.
                txtItemCardExpiryDate.text = context.getString(R.string.format_card_expiry, card.expiryMonth, card.expiryYear % 100)
                // Only the default card is checked.
                cbItemCardCurrent.isChecked = card.isDefault
            }
        }
    }

    private class EmptyItemProvider : ItemProvider() {
        override val viewType = R.layout.item_card_list_empty
        override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            get() = ItemCardListEmptyBinding::inflate

        /**
         * The empty row is static; its placeholder data is ignored.
         */
        override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) {
        }
    }
}
