package com.zenrelin.data.zendesk.support.impl

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.SingleEmitter

/**
 * Hands the answer of a support call to the Single: the mapped result, or a
 * [ZendeskResponseException] with the service's reason.
 */
internal class ZendeskCallbackEmitter<T>(
    private val emitter: SingleEmitter<Any>,
    private val map: (T) -> Any
) : ZendeskCallback<T>() {

    override fun onSuccess(result: T) {
        emitter.onSuccess(map(result))
    }

    override fun onError(error: ErrorResponse) {
        emitter.tryOnError(ZendeskResponseException(error))
    }
}

/**
 * A support call that the service refused, or that did not reach it.
 */
class ZendeskResponseException(val errorResponse: ErrorResponse) : Exception(errorResponse.reason)
