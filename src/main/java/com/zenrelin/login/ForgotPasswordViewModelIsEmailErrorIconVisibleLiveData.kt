package com.zenrelin.login

internal class ForgotPasswordViewModelIsEmailErrorIconVisibleLiveData(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Only when the email has an error that is not hidden; a null flag counts as not hidden.
        return viewModel.emailErrorHidden.value != true && viewModel.emailHasError.value == true
    }
}
