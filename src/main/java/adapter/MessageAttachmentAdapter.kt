package adapter

import com.zenrelin.support.MessageAttachment
import com.zenrelin.support.adapter.itemprovider.MessageAttachmentItemProvider
import com.zenrelin.ui.adapter.list.MultiItemBaseAdapter

/**
 * The attachment rows of the support message, all bound by [attachmentDelegate].
 */
class MessageAttachmentAdapter(val attachmentDelegate: MessageAttachmentItemProvider) :
    MultiItemBaseAdapter<MessageAttachment>(attachmentDelegate) {

    override fun getItemViewType(position: Int) = attachmentDelegate.viewType

    fun updateData(attachments: List<MessageAttachment>) = updateItems(attachments)
}
