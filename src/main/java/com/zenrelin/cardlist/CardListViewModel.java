package com.zenrelin.cardlist;

import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;

/**
 * Base for the card list screen's view model.
 */
public abstract class CardListViewModel extends SavedStateArgsViewModel {
    protected CardListViewModel() {
        // The superclass always receives null; subclasses cannot pass their own value through this
        // constructor.
        super(null);
    }
}
