/*
 * Turns a failure event into an error-state event whose retry action calls sendMessage on the same
 * view model; null maps to null.
 */
package com.zenrelin.support

import errors.ErrorState
import events.Event
import result.AccountResult.Failure

internal class ErrorEventMapper(private val viewModel: SupportMessageViewModel) : (Event<Failure>?) -> Event<ErrorState>? {

    override fun invoke(value: Event<Failure>?): Event<ErrorState>? = value?.let {
        Event(ErrorState(it, RetrySendMessage(this.viewModel)))
    }
}
