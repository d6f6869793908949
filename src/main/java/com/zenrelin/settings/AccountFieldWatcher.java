package com.zenrelin.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrelin.ui.viewModels.BaseViewModel;

import textutils.EditableText;

// Writes edits of a name field into the account settings state.
// fieldIndex 0 is the first name field, any other value the last name field.
public final class AccountFieldWatcher implements TextWatcher {

    public final int fieldIndex;
    public final AccountSettingsFragment fragment;

    public AccountFieldWatcher(AccountSettingsFragment fragment, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the finished edit is handled.
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the finished edit is handled.
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any index other than 0 falls through to the last-name branch, so a third field would
        // need its own case here.
        switch (fieldIndex) {
            case 0 -> {
                AccountSettingsViewModel viewModel = fragment.getViewModel();
                String text = EditableText.toText(editable);
                // The first name goes in the third argument and the last name in the fourth, and
                // the other slot is passed as null.
                viewModel.setState(AccountSettingsState.copy(viewModel.state, false, text, null, 27));
                // The state copy is written first, then the edited flag is raised, and then the
                // text is published.
                BaseViewModel.setValue(viewModel.firstNameEdited, Boolean.TRUE);
                viewModel.firstNameInput.publish(text);
            }
            default -> {
                AccountSettingsViewModel viewModel = fragment.getViewModel();
                String text = EditableText.toText(editable);
                viewModel.setState(AccountSettingsState.copy(viewModel.state, false, null, text, 23));
                BaseViewModel.setValue(viewModel.lastNameEdited, Boolean.TRUE);
                viewModel.lastNameInput.publish(text);
            }
        }
    }
}
