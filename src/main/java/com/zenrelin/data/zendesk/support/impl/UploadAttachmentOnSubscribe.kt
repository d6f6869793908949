/*
 * The upload runs when the Single is subscribed, through the repository's upload provider. The
 * UploadResponse passes through the repository's mapper before the Single succeeds.
 */
package com.zenrelin.data.zendesk.support.impl

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import zendesk.support.UploadResponse

/**
 * Uploads a file; the upload comes back as a MessageAttachmentRepoModel.
 */
internal class UploadAttachmentOnSubscribe(
    private val repository: ZendeskSupportRepositoryImpl,
    private val name: String,
    private val file: File,
    private val mime: String
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Name, file and mime type go to the provider as given. A failure reaches the Single as
        // ZendeskResponseException.
        repository.providerStore.uploadProvider()
            .uploadAttachment(name, file, mime, ZendeskCallbackEmitter<UploadResponse>(emitter) { repository.mapper.map(it) })
    }
}
