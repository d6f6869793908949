/*
 * The delete runs when the Single is subscribed, through the repository's upload provider. The
 * Single then succeeds with Unit or fails with ZendeskResponseException.
 */
package com.zenrelin.data.zendesk.support.impl

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Deletes an upload that will not be sent.
 */
internal class RemoveAttachmentOnSubscribe(
    private val repository: ZendeskSupportRepositoryImpl,
    private val token: String?
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        repository.providerStore.uploadProvider()
            .deleteAttachment(token, ZendeskCallbackEmitter(emitter) { Unit })
    }
}
