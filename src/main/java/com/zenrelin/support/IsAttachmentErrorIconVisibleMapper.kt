/*
 * True if any attachment has no upload and is not loading; an empty list gives false.
 */
package com.zenrelin.support

internal object IsAttachmentErrorIconVisibleMapper : (List<MessageAttachment>) -> Boolean {

    override fun invoke(value: List<MessageAttachment>): Boolean =
        value.any { !it.hasUpload && !it.isLoading }
}
