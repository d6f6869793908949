/*
 * Maps each send result onto view-model state. Loading marks sending and clears the error. Success
 * clears the error, ends sending and moves the view to DONE. Failure posts the failure wrapped in
 * an Event and ends sending. Null or other results change nothing.
 */
package com.zenrelin.support

import com.zenrelin.ui.viewModels.postValueSafely
import events.Event
import result.AccountResult.Failure
import result.AccountResult.Loading
import result.AccountResult
import result.AccountResult.Success

internal class SendMessageResponseHandler(private val viewModel: SupportMessageViewModel) : (AccountResult<*>?) -> Unit {

    override fun invoke(value: AccountResult<*>?) {
        when (value) {
            is Loading -> {
                postValueSafely(this.viewModel.attachmentSendStateLiveData, true)
                postValueSafely(this.viewModel.errorEventSource, null)
            }
            is Success<*> -> {
                postValueSafely(this.viewModel.errorEventSource, null)
                postValueSafely(this.viewModel.attachmentSendStateLiveData, false)
                // DONE is posted only on success, after the error is cleared and sending has
                // ended.
                postValueSafely(this.viewModel.viewStateLiveData, SupportMessageViewModel.ViewState.DONE)
            }
            is Failure -> {
                postValueSafely(this.viewModel.errorEventSource, Event(value))
                postValueSafely(this.viewModel.attachmentSendStateLiveData, false)
            }
            else -> Unit
        }
    }
}
