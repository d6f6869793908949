package com.zenrelin.order;

import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;

public abstract class BaseOrderViewModel extends SavedStateArgsViewModel {

    protected BaseOrderViewModel() {
        // Always passes null to SavedStateArgsViewModel, so subclasses supply no constructor
        // argument.
        super(null);
    }
}
