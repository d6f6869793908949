/*
 * Reads the token from the upload; null when nothing was uploaded.
 */
package com.zenrelin.support

internal class MessageAttachmentToken(private val messageAttachment: MessageAttachment) : () -> String? {

    override fun invoke(): String? = this.messageAttachment.upload?.token
}
