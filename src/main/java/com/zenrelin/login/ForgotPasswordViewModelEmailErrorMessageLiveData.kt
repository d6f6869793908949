package com.zenrelin.login

internal class ForgotPasswordViewModelEmailErrorMessageLiveData(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val errorMessage = viewModel.emailErrorMessage.value
        // Null hides the message. That happens when there is no error, or when
        // emailErrorHidden is true.
        return if (errorMessage == null || viewModel.emailErrorHidden.value == true) {
            null
        } else {
            errorMessage
        }
    }
}
