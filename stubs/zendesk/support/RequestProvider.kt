// Stand-in for the Zendesk Support SDK's RequestProvider (see zendesk/core/Zendesk): a request
// needs a description and tokens of uploads not yet sent; it is kept in memory with its uploads.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.Zendesk

class RequestProvider internal constructor(private val zendesk: Zendesk, private val uploadProvider: UploadProvider) {
    private val requests = ArrayList<Request>()

    fun createRequest(createRequest: CreateRequest, callback: ZendeskCallback<Request>) {
        if (!zendesk.isOnline) return callback.onError(UploadProvider.NETWORK_ERROR)
        val description = createRequest.description
        if (description.isNullOrBlank()) return callback.onError(ErrorResponse("Unprocessable Entity: description is blank", 422))
        val uploads = uploadProvider.take(createRequest.attachments.orEmpty())
            ?: return callback.onError(ErrorResponse("Unprocessable Entity: unknown attachment token", 422))
        val request = synchronized(requests) {
            Request((requests.size + 1).toString(), description, uploads.mapNotNull { it.attachment }).also { requests.add(it) }
        }
        callback.onSuccess(request)
    }
}
