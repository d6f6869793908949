/*
 * A MutableLiveData that holds one text field of a ChangePasswordValidator's state and copies
 * every change into that validator. fieldIndex picks the slot: 0 writes the first ValidationState
 * slot, 1 the second, and any other value the third. setValue and onActive pass the merged state
 * to updateState, while postValue passes it to postState. Each path first reads the owner's
 * current state and starts from an all-null ValidationState when there is none, so each instance
 * writes only its own slot.
 */
package com.zenrelin.common.validator.ziip;

import androidx.lifecycle.MutableLiveData;

public final class ValidationLiveData extends MutableLiveData {
    // Selects which of the three ValidationState values this live data feeds
    public final int fieldIndex;
    /**
     * The validator whose state field is read, and whose updateState or postState receives the
     * merged state.
     */
    public final ChangePasswordValidator owner;

    public ValidationLiveData(ChangePasswordValidator changePasswordValidator, int fieldIndex) {
        super();
        this.fieldIndex = fieldIndex;
        this.owner = changePasswordValidator;
    }

    @Override
    public final void onActive() {
        switch (this.fieldIndex) {
            case 0:
                super.onActive();
                ChangePasswordValidator changePasswordValidator = this.owner;
                ValidationState validationState = (ValidationState) changePasswordValidator.state.getValue();
                // A missing owner state is replaced by an all-null ValidationState so the copy
                // always has a base, which leaves the other two slots null.
                if (validationState == null) {
                    validationState = new ValidationState(null, null, null);
                }
                // The last argument is a mask in which only the replaced slot's bit is clear: 6 is
                // binary 110 for slot 0, 5 is 101 for slot 1, and 3 is 011 for slot 2, matching
                // where the new text sits in the argument list.
                changePasswordValidator.updateState(
                    ValidationState.copy$default(validationState,
                        (CharSequence) getValue(), null, null, 6));
                return;
            case 1:
                super.onActive();
                ChangePasswordValidator changePasswordValidator2 = this.owner;
                ValidationState validationState2 = (ValidationState) changePasswordValidator2.state.getValue();
                if (validationState2 == null) {
                    validationState2 = new ValidationState(null, null, null);
                }
                changePasswordValidator2.updateState(
                    ValidationState.copy$default(validationState2, null,
                        (CharSequence) getValue(), null, 5));
                return;
            // Any fieldIndex other than 0 or 1 lands here and writes the third slot, so 2, 7 and
            // -1 all behave alike.
            default:
                super.onActive();
                ChangePasswordValidator changePasswordValidator3 = this.owner;
                ValidationState validationState3 = (ValidationState) changePasswordValidator3.state.getValue();
                if (validationState3 == null) {
                    validationState3 = new ValidationState(null, null, null);
                }
                changePasswordValidator3.updateState(
                    ValidationState.copy$default(validationState3, null, null,
                        (CharSequence) getValue(), 3));
                return;
        }
    }

    @Override
    public final void postValue(final Object obj) {
        switch (this.fieldIndex) {
            case 0:
                // The cast lets null through; an argument that is not a CharSequence throws
                // ClassCastException before anything is stored.
                final CharSequence charSequence = (CharSequence) obj;
                super.postValue(charSequence);
                ChangePasswordValidator changePasswordValidator = this.owner;
                ValidationState validationState = (ValidationState) changePasswordValidator.state.getValue();
                if (validationState == null) {
                    validationState = new ValidationState(null, null, null);
                }
                changePasswordValidator.postState(ValidationState.copy$default(validationState,
                    charSequence, null, null, 6));
                return;
            case 1:
                final CharSequence charSequence2 = (CharSequence) obj;
                super.postValue(charSequence2);
                ChangePasswordValidator changePasswordValidator2 = this.owner;
                ValidationState validationState2 = (ValidationState) changePasswordValidator2.state.getValue();
                if (validationState2 == null) {
                    validationState2 = new ValidationState(null, null, null);
                }
                changePasswordValidator2.postState(
                    ValidationState.copy$default(validationState2, null, charSequence2, null, 5));
                return;
            default:
                final CharSequence charSequence3 = (CharSequence) obj;
                super.postValue(charSequence3);
                ChangePasswordValidator changePasswordValidator3 = this.owner;
                ValidationState validationState3 = (ValidationState) changePasswordValidator3.state.getValue();
                if (validationState3 == null) {
                    validationState3 = new ValidationState(null, null, null);
                }
                changePasswordValidator3.postState(
                    ValidationState.copy$default(validationState3, null, null, charSequence3, 3));
                return;
        }
    }

    @Override
    public final void setValue(final Object obj) {
        switch (this.fieldIndex) {
            case 0:
                final CharSequence charSequence = (CharSequence) obj;
                super.setValue(charSequence);
                ChangePasswordValidator changePasswordValidator = this.owner;
                ValidationState validationState = (ValidationState) changePasswordValidator.state.getValue();
                if (validationState == null) {
                    validationState = new ValidationState(null, null, null);
                }
                changePasswordValidator.updateState(ValidationState.copy$default(validationState,
                    charSequence, null, null, 6));
                return;
            case 1:
                final CharSequence charSequence2 = (CharSequence) obj;
                super.setValue(charSequence2);
                ChangePasswordValidator changePasswordValidator2 = this.owner;
                ValidationState validationState2 = (ValidationState) changePasswordValidator2.state.getValue();
                if (validationState2 == null) {
                    validationState2 = new ValidationState(null, null, null);
                }
                // For example, setting "abc" with fieldIndex 1 passes (null, "abc", null) with
                // mask 5, whose clear middle bit lines up with "abc".
                changePasswordValidator2.updateState(
                    ValidationState.copy$default(validationState2, null, charSequence2, null, 5));
                return;
            default:
                final CharSequence charSequence3 = (CharSequence) obj;
                super.setValue(charSequence3);
                ChangePasswordValidator changePasswordValidator3 = this.owner;
                ValidationState validationState3 = (ValidationState) changePasswordValidator3.state.getValue();
                if (validationState3 == null) {
                    validationState3 = new ValidationState(null, null, null);
                }
                changePasswordValidator3.updateState(
                    ValidationState.copy$default(validationState3, null, null, charSequence3, 3));
                return;
        }
    }
}
