/*
 * Routes text edits from one sign-up form field into the fragment's view model, with a fixed field
 * index choosing the target. Only afterTextChanged does any work. On each call it fetches the view
 * model from the fragment, turns the Editable into a String and raises that field's validating
 * flag. It then hands the text to the field's input holder and replaces uiState with a copy that
 * carries the new text.
 */
package com.zenrelin.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrelin.ui.viewModels.BaseViewModel;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 is email, 1 is first name, and any other value,
     * such as 2 or -1, takes the password branch.
     */
    public final int fieldIndex;
    /**
     * The view model is fetched from this fragment on every edit rather than being stored in this
     * watcher.
     */
    public final SignUpFragment fragment;

    public FieldTextWatcher(SignUpFragment signupFragment, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = signupFragment;
    }

    private final void beforeEmailChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeFirstNameChanged(int start, int count, int after, CharSequence text) {}

    private final void beforePasswordChanged(int start, int count, int after, CharSequence text) {}

    private final void onEmailChanged(int start, int before, int count, CharSequence text) {}

    private final void onFirstNameChanged(int start, int before, int count, CharSequence text) {}

    private final void onPasswordChanged(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable editable) {

        int i = this.fieldIndex;
        switch (i) {
            case 0:
                SignUpViewModel viewModel = this.fragment.getViewModel();
                // The three branches differ only in which flag, input holder and copy slot they
                // use. Email text is the fourth value argument to copy, first name the fifth and
                // password the third, and each branch passes its own trailing constant as written.
                String str = S6.c_2.a(editable);
                // The validating flag is set before the input holder and the state receive the new
                // text.
                BaseViewModel.setValueOnMain(viewModel.emailValidating, Boolean.TRUE);
                viewModel.emailInput.e(str);
                viewModel.updateState(SignUpState.copy(viewModel.uiState, false, null, null, str, null, null, false, false, 247));
                return;
            case 1:
                SignUpViewModel viewModel2 = this.fragment.getViewModel();
                String str2 = S6.c_2.a(editable);
                BaseViewModel.setValueOnMain(viewModel2.firstNameValidating, Boolean.TRUE);
                viewModel2.firstNameInput.e(str2);
                viewModel2.updateState(SignUpState.copy(viewModel2.uiState, false, null, null, null, str2, null, false, false, 239));
                return;
            default:
                SignUpViewModel viewModel3 = this.fragment.getViewModel();
                String str3 = S6.c_2.a(editable);
                BaseViewModel.setValueOnMain(viewModel3.passwordValidating, Boolean.TRUE);
                viewModel3.passwordInput.e(str3);
                viewModel3.updateState(SignUpState.copy(viewModel3.uiState, false, null, str3, null, null, null, false, false, 251));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.fieldIndex;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.fieldIndex;
    }
}
