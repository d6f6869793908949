/*
 * Copies the attachment with the success value, cast to MessageAttachmentRepoModel, as its upload
 * and loading ended, so hasUpload becomes true.
 */
package com.zenrelin.support

import com.zenrelin.data.zendesk.support.model.MessageAttachmentRepoModel
import result.AccountResult.Success

internal class MarkAttachmentUploaded(private val response: Success<*>) : (MessageAttachment) -> MessageAttachment {

    override fun invoke(value: MessageAttachment): MessageAttachment {
        return value.copy(upload = response.value as MessageAttachmentRepoModel, isLoading = false)
    }
}
