/*
 * Turns each save response into view model updates. Loading posts ContentState. A failure posts a
 * modal error message and re-emits the current form state. Success marks the form DONE, and the
 * fragment then navigates away.
 */
package com.zenrelin.settings.editEmail

import com.zenrelin.china.R
import com.zenrelin.data.login.EmailConflictException
import com.zenrelin.ui.viewModels.postValueSafely
import com.zenrelin.ui.viewModels.toErrorMessage
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Failure
import com.zenrelin.commonKotlin.model.Response.Loading
import com.zenrelin.commonKotlin.model.Response.Success
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.ModalMessage as ErrorMessage

internal class SaveResultHandler(
    private val viewModel: NewEmailViewModel,
) : Function1<Response<Any>, Unit> {
    override fun invoke(response: Response<Any>) {
        when (response) {
            is Loading -> {
                viewModel.stateLiveData.postValueSafely(ContentState)
            }
            is Failure -> {
                val originalCause = response.throwable
                // An email conflict gets its own message text, and every other throwable goes
                // through the generic toErrorMessage mapping.
                val errorMessage = when (originalCause) {
                    is EmailConflictException -> {
                        ErrorMessage(R.string.error_email_conflict, R.string.generic_error_title, false)
                    }
                    else -> originalCause.toErrorMessage()
                }
                viewModel.modalMessage.postValueSafely(errorMessage)
                // After a failure the state drops back to the form, so the screen stops showing
                // loading.
                viewModel.updateState(viewModel.state)
            }
            is Success -> {
                // copy keeps every other field, so only formStatus changes.
                viewModel.updateState(
                    viewModel.state.copy(formStatus = NewEmailViewModel.FormStatus.DONE)
                )
            }
        }
    }
}
