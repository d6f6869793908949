/*
 * Address list view model built on a saved-state base: it asks the user repository whether a user
 * record exists and keeps one boolean supplied by init.
 */
package com.zenrelin.addresslist;

import androidx.lifecycle.SavedStateHandle;
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;
import user.UserRepository;

/**
 * The address list screen's view model.
 */
public class AddressListViewModel extends SavedStateArgsViewModel {
    private final UserRepository userRepository;
    private boolean shouldFinishOnDefaultChange;

    public AddressListViewModel(SavedStateHandle savedStateHandle, UserRepository userRepository) {
        super(savedStateHandle);
        this.userRepository = userRepository;
    }

    /** A user is stored on the device. */
    public boolean isUserLoggedIn() {
        // Logged in means only that the repository returns a non-null user; no other check is
        // made.
        return userRepository.getUser() != null;
    }

    public void init(boolean shouldFinishOnDefaultChange) {
        this.shouldFinishOnDefaultChange = shouldFinishOnDefaultChange;
    }
}
