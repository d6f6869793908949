/*
 * Keeps the reset button's enabled flag in step with email validity each time a LoadingState
 * arrives. Any other input is ignored, and the state is updated only when the flag actually
 * changes.
 */
package com.zenrelin.login

import com.zenrelin.ui.state.LoadingState

internal class ForgotPasswordViewModelInitListeners(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 is LoadingState<*>) {
            val isValid = viewModel.emailValidator.isValid()
            val uiState = viewModel.uiState
            if (isValid != uiState.isButtonEnabled) {
                viewModel.updateState(uiState.copy(isButtonEnabled = isValid))
            }
        }
    }
}
