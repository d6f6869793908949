package com.zenrelin.login

import states.ContentState
import states.EmptyState
import errors.ErrorState
import com.zenrelin.ui.viewModels.BaseViewModel
import responses.Failure
import responses.Loading
import responses.Response2
import responses.Success

internal class ForgotPasswordViewModelRequestPasswordReset(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null response matches no branch and is ignored.
        val response = p1 as Response2?
        if (response is Failure) {
            // The error is posted before EmptyState.
            BaseViewModel.postValueSafely(viewModel.liveError, ErrorState(BaseViewModel.toErrorUiState(response.throwable)))
            BaseViewModel.postValueSafely(viewModel.liveState, EmptyState)
        } else if (response is Loading) {
            BaseViewModel.postValueSafely(viewModel.liveState, ContentState)
        } else if (response is Success) {
            // Success only sets submissionStatus to DONE, which the fragment shows as the
            // email-sent dialog.
            viewModel.updateState(viewModel.uiState
                    .copy(submissionStatus = ForgotPasswordViewModel.SubmissionStatus.DONE))
        }
    }
}
