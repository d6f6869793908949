/*
 * Retry action that sends the message again through the view model.
 */
package com.zenrelin.support

internal class RetrySendMessage(private val viewModel: SupportMessageViewModel) : () -> Unit {

    override fun invoke() { this.viewModel.sendMessage() }
}
