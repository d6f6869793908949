package com.zenrelin.checkout.info;

import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;

/**
 * Subclasses cannot choose the superclass argument; it is always null.
 */
public abstract class InfoViewModel extends SavedStateArgsViewModel {
    protected InfoViewModel() {
        super(null);
    }
}
