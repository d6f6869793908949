/*
 * Ignores its input and is true only when message enabled is not true (false or null) and the
 * message error state is not true.
 */
package com.zenrelin.support

internal class IsMessageErrorIconVisibleMapper(private val viewModel: SupportMessageViewModel) : (Boolean?) -> Boolean {

    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Boolean?): Boolean =
        this.viewModel.isMessageEnabledLiveData.value != true &&
            this.viewModel.messageErrorState.value != true
}
