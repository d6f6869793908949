/*
 * Maps an attachment list to its size; an empty list gives 0.
 */
package com.zenrelin.support

internal object AttachmentCountMapper : (List<MessageAttachment>) -> Int {

    override fun invoke(value: List<MessageAttachment>): Int {
        return value.size
    }
}
