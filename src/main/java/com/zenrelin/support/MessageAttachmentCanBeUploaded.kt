/*
 * Accepts only a non-empty file under 51 MiB: integer division turns 53,477,375 bytes into 50,
 * which passes.
 */
package com.zenrelin.support

internal class MessageAttachmentCanBeUploaded(private val attachment: MessageAttachment) : () -> Boolean {

    override fun invoke(): Boolean {
        return this.attachment.file
            ?.takeIf { it.length() > 0 }
            ?.takeIf { it.length() / 1024 / 1024 <= 50 }
            ?.run { true } ?: false
    }
}
