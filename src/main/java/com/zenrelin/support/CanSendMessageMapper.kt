/*
 * Decides whether sending is allowed from view-model state alone and ignores its input.
 */
package com.zenrelin.support

internal class CanSendMessageMapper(private val viewModel: SupportMessageViewModel) : (Boolean?) -> Boolean {

    override fun invoke(value: Boolean?): Boolean {
        val messageEnabled = this.viewModel.messageErrorState.value != true

        // A null attachment list blocks sending, while an empty one passes the all check; one
        // uploaded attachment plus one still loading gives false.
        return messageEnabled && com.bumptech.glide.c_2.x(viewModel.pendingUploadsLiveData.value) &&
            this.viewModel.attachmentsLiveData.value
                ?.all { it.hasUpload }
                ?: false
    }
}
