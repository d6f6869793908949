package com.zenrelin.settings.editEmail

import com.zenrelin.china.R
import com.zenrelin.data.login.EmailConflictException
import com.zenrelin.ui.viewModels.postValueSafely
import com.zenrelin.ui.viewModels.toErrorMessage
import errors.ErrorUiState
import results.Failure
import results.Loading
import results.Response
import results.Success
import viewstate.ContentState
import viewstate.EmptyState
import viewstate.ErrorMessage

internal class SaveResultHandler(
    private val viewModel: NewEmailViewModel,
) : Function1<Response<Any>, Unit> {
    override fun invoke(response: Response<Any>) {
        when (response) {
            is Loading -> {
                viewModel.contentStateLiveData.postValueSafely(ContentState)
            }
            is Failure -> {
                val originalCause = response.throwable
                // An email conflict gets its own message; every other failure uses the generic
                // mapping.
                val errorMessage = when (originalCause) {
                    is EmailConflictException -> {
                        ErrorMessage(originalCause, R.string.error_email_conflict)
                    }
                    else -> originalCause.toErrorMessage()
                }
                viewModel.errorLiveData.postValueSafely(ErrorUiState(errorMessage))
                // After a failure the content state drops to EmptyState, so the screen stops
                // showing loading.
                viewModel.contentStateLiveData.postValueSafely(EmptyState)
            }
            is Success -> {
                // Success only marks the form DONE, and the fragment navigates away when it sees
                // that status.
                viewModel.updateState(
                    viewModel.state.copy(formStatus = NewEmailViewModel.FormStatus.DONE)
                )
            }
        }
    }
}
