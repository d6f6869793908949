package com.zenrelin.support

import com.zenrelin.ui.viewModels.postValueSafely
import events.Event
import responses.Failure
import responses.Loading
import responses.Response2
import responses.Success

internal class SendMessageResponseHandler(private val viewModel: SupportMessageViewModel) : (Response2?) -> Unit {

    override fun invoke(value: Response2?) {
        // A null response or an unlisted subtype posts nothing.
        when (value) {
            is Loading -> {
                postValueSafely(this.viewModel.attachmentSendStateLiveData, true)
                // Starting a new send clears the previous error, so a stale retry prompt doesn't
                // stay visible.
                postValueSafely(this.viewModel.errorEventSource, null)
            }
            is Success -> {
                postValueSafely(this.viewModel.errorEventSource, null)
                postValueSafely(this.viewModel.attachmentSendStateLiveData, false)
                // The error and sending flag are cleared before DONE is posted.
                postValueSafely(this.viewModel.viewState, SupportMessageViewModel.ViewState.DONE)
            }
            is Failure -> {
                // The failure is wrapped in a new Event, so an identical later failure is still
                // delivered.
                postValueSafely(this.viewModel.errorEventSource, Event(value))
                postValueSafely(this.viewModel.attachmentSendStateLiveData, false)
            }
        }
    }
}
