/*
 * Uses the local file name if present, else the uploaded file name, else the non-null
 * orEmptyString result.
 */
package com.zenrelin.support

import extensions.orEmptyString

internal class MessageAttachmentName(private val attachment: MessageAttachment) : () -> String {

    override fun invoke(): String =
        this.attachment.file?.name ?: this.attachment.upload?.attachment?.fileName.orEmptyString()
}
