package state

import com.zenrelin.login.SignUpUiState

/**
 * Published each time the sign-up state is set, carrying the new state.
 */
data class SignUpStateChange(val state: SignUpUiState)
