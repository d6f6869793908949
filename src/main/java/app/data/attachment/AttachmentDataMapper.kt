/*
 * Converts Zendesk support attachments into the app's attachment data model in one direction only,
 * since reverseMap always throws NotImplementedError.
 */
package app.data.attachment

import com.zenrelin.data.zendesk.support.model.MessageAttachmentDataRepoModel
import mapper.Mapper
import util.noCRLF
import zendesk.support.Attachment

class AttachmentDataMapper : Mapper<Attachment, MessageAttachmentDataRepoModel>() {

    override fun map(from: Attachment): MessageAttachmentDataRepoModel {
        return toDataModel(from)
    }

    override fun reverseMap(model: MessageAttachmentDataRepoModel): Attachment {
        throw NotImplementedError("Cannot map back to API model")
    }

    fun toDataModel(model: Attachment): MessageAttachmentDataRepoModel {
        // A missing id becomes -1 and a missing size, width or height becomes 0; the file name
        // passes through noCRLF, and thumbnails go through the inherited mapList.
        return MessageAttachmentDataRepoModel(
            model.id ?: -1L,
            model.fileName.noCRLF(),
            model.contentType,
            model.contentUrl,
            model.url,
            model.size ?: 0,
            model.width ?: 0,
            model.height ?: 0,
            mapList(model.thumbnails)
        )
    }
}
