/*
 * Returns a new list of the same attachments, detached from later changes to the input list.
 */
package com.zenrelin.support

internal object AttachmentListMapper : (List<MessageAttachment>) -> List<MessageAttachment> {

    override fun invoke(value: List<MessageAttachment>): List<MessageAttachment> {
        return value.toList()
    }
}
