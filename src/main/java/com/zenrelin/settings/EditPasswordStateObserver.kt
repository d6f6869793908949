package com.zenrelin.settings

import androidx.lifecycle.Observer
import com.zenrelin.ui.state.LoadingState

/**
 * Enables save while all three passwords are entered, publishing the state again when that
 * changes.
 */
internal class EditPasswordStateObserver(private val viewModel: EditPasswordViewModel) : Observer<Any> {
    override fun onChanged(value: Any) {
        val state = (value as? LoadingState<*>)?.data as? EditPasswordState ?: return
        val saveEnabled = state.currentPassword.isNotEmpty() && state.newPassword.isNotEmpty() &&
            state.repeatNewPassword.isNotEmpty()
        if (saveEnabled != state.isSaveEnabled) viewModel.updateState(state.copy(isSaveEnabled = saveEnabled))
    }
}
