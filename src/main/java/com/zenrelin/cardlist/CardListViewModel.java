/*
 * Card list view model on the saved-state base; it holds no card state itself and reads the saved
 * cards from the shared SavedCards.INSTANCE on each call.
 */
package com.zenrelin.cardlist;

import androidx.lifecycle.SavedStateHandle;
import com.zenrelin.data.stripe.SavedCards;
import com.zenrelin.data.stripe.net.model.response.CardNetModel;
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;
import java.util.List;

/**
 * The card list screen's view model.
 */
public class CardListViewModel extends SavedStateArgsViewModel {
    public CardListViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /** The customer's saved cards. */
    public List<CardNetModel> getCards() {
        return SavedCards.INSTANCE.list();
    }
}
