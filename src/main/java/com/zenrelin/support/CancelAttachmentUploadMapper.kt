/*
 * Clears the loading flag on a copy of the attachment and leaves its file and upload unchanged.
 */
package com.zenrelin.support

internal object CancelAttachmentUploadMapper : (MessageAttachment) -> MessageAttachment {

    override fun invoke(value: MessageAttachment): MessageAttachment {
        return value.copy(isLoading = false)
    }
}
