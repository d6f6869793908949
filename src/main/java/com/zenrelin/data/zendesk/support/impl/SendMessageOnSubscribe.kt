package com.zenrelin.data.zendesk.support.impl

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import zendesk.support.CreateRequest
import zendesk.support.Request

/**
 * Sends the message as a new support request, with the uploads of the given tokens.
 */
internal class SendMessageOnSubscribe(
    private val repository: ZendeskSupportRepositoryImpl,
    private val message: String?,
    private val attachmentTokens: List<String>
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val request = CreateRequest().apply {
            description = message
            attachments = attachmentTokens
        }
        repository.providerStore.requestProvider()
            .createRequest(request, ZendeskCallbackEmitter<Request>(emitter) { it })
    }
}
