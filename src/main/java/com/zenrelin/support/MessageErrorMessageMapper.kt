/*
 * Ignores its input and yields the message error text, or null while the message is enabled.
 */
package com.zenrelin.support

internal class MessageErrorMessageMapper(private val viewModel: SupportMessageViewModel) : (CharSequence?) -> CharSequence? {

    override fun invoke(value: CharSequence?): CharSequence? =
        this.viewModel.messageErrorText.value?.takeUnless {
            this.viewModel.isMessageEnabledLiveData.value == true
        }
}
