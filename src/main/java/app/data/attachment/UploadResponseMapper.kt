/*
 * Turns a Zendesk upload response into the app's attachment repo model, handing the nested
 * attachment to AttachmentDataMapper.toDataModel. Only forward mapping works, since reverseMap
 * always throws.
 */
package app.data.attachment

import com.zenrelin.data.zendesk.support.model.MessageAttachmentRepoModel
import mapper.Mapper
import zendesk.support.UploadResponse

class UploadResponseMapper(val attachmentDataMapper: AttachmentDataMapper) :
    Mapper<UploadResponse, MessageAttachmentRepoModel>() {

    override fun map(from: UploadResponse): MessageAttachmentRepoModel {
        return toRepoModel(from)
    }

    override  fun reverseMap(model: MessageAttachmentRepoModel): UploadResponse {
        throw NotImplementedError("Cannot map back to API model")
    }

    fun toRepoModel(model: UploadResponse): MessageAttachmentRepoModel {
        // A response without an attachment gives a null attachment field rather than a default
        // one, while token and expiresAt pass through as they are.
        return MessageAttachmentRepoModel(
            model.attachment?.let{attachmentDataMapper.toDataModel(it)},
            model.token,
            model.expiresAt
        )
    }
}
