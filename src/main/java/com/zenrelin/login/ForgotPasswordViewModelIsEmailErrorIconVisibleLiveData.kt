package com.zenrelin.login

internal class ForgotPasswordViewModelIsEmailErrorIconVisibleLiveData(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Only when the email has an error and the field may show it: emailFieldCanShowError is
        // then not true, as for the message.
        return viewModel.emailFieldCanShowError.value != true && viewModel.emailHasError.value == true
    }
}
