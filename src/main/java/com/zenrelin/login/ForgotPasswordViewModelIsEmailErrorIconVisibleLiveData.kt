package com.zenrelin.login

internal class ForgotPasswordViewModelIsEmailErrorIconVisibleLiveData(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Only when neither flag is true; a null flag counts as not true.
        return viewModel.emailFieldCanShowError.value != true && viewModel.emailHasError.value != true
    }
}
