package com.zenrelin.addresslist;

import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;

/**
 * Base for the address list screen's view model.
 */
public abstract class AddressListViewModel extends SavedStateArgsViewModel {
    protected AddressListViewModel() {
        // The superclass always receives null; subclasses cannot pass their own value through this
        // constructor.
        super(null);
    }
}
