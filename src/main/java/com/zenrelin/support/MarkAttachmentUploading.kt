/*
 * Sets loading on a copy of the attachment while its upload is in progress.
 */
package com.zenrelin.support

internal object MarkAttachmentUploading : (MessageAttachment) -> MessageAttachment {

    override fun invoke(value: MessageAttachment): MessageAttachment {
        return value.copy(isLoading = true)
    }
}
