/*
 * On each loading state, rechecks the email validator and writes the result into the view model's
 * saveEnabled flag; all other states are ignored.
 */
package com.zenrelin.settings.editEmail

import com.zenrelin.ui.state.LoadingState
import kotlin.Any as LoginState

internal class LoginStateObserver(
    private val viewModel: NewEmailViewModel,
) : Function1<LoginState, Unit> {
    override fun invoke(loginState: LoginState) {
        if (loginState is LoadingState<*>) {
            val isValid = viewModel.emailValidator.isValid()
            val currentState = viewModel.state
            // The state is replaced only when the flag actually changes, so observers do not get
            // an identical state.
            if (isValid != currentState.saveEnabled) {
                viewModel.updateState(
                    currentState.copy(saveEnabled = isValid)
                )
            }
        }
    }
}
