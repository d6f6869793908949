package com.zenrelin.settings.editEmail

internal class ErrorIconVisibilityMapper(
    private val viewModel: NewEmailViewModel,
) : Function1<Boolean?, Boolean> {
    /**
     * The argument is unused. The icon shows only while the email is flagged invalid and the
     * button is not enabled, and null counts as false.
     */
    override fun invoke(isValid: Boolean?): Boolean {
        return viewModel.buttonEnabledLiveData.value != true && viewModel.isEmailInvalidLiveData.value == true
    }
}
