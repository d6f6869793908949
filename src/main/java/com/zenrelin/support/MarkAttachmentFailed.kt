/*
 * Ends loading on a copy of the attachment and keeps its upload, so one without an upload then
 * shows the attachment error icon.
 */
package com.zenrelin.support

internal object MarkAttachmentFailed : (MessageAttachment) -> MessageAttachment {

    override fun invoke(value: MessageAttachment): MessageAttachment {
        return value.copy(isLoading = false)
    }
}
