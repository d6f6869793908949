/*
 * Turns each password-reset Response into screen updates. A failure posts an error modal and an
 * empty state, and loading posts the content state. Success marks the submission DONE, which the
 * fragment's onSuccess turns into its confirmation dialog.
 */
package com.zenrelin.login

import com.zenrelin.commonKotlin.model.Response.Failure
import com.zenrelin.commonKotlin.model.Response.Loading
import com.zenrelin.commonKotlin.model.Response.Success
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.postValueSafely
import states.EmptyState

internal class ForgotPasswordViewModelRequestPasswordReset(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or unrecognized response matches no branch and changes nothing.
        val response = p1 as com.zenrelin.commonKotlin.model.Response<*>?
        if (response is Failure) {
            postValueSafely(viewModel.modalMessage, BaseViewModel.toErrorUiState(response.throwable))
            postValueSafely(viewModel.stateLiveData, EmptyState)
        } else if (response is Loading) {
            postValueSafely(viewModel.stateLiveData, ContentState)
        } else if (response is Success<*>) {
            viewModel.updateState(viewModel.uiState
                    .copy(submissionStatus = ForgotPasswordViewModel.SubmissionStatus.DONE))
        }
    }
}
