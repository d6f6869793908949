// Stand-in for the Zendesk Support SDK's UploadProvider (see zendesk/core/Zendesk): an upload is
// kept in memory under a new token, good for three days, until it is deleted or sent; without a
// network each call fails with a network error.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import zendesk.core.Zendesk

class UploadProvider internal constructor(private val zendesk: Zendesk) {
    private val uploads = LinkedHashMap<String, UploadResponse>()

    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>) {
        if (!zendesk.isOnline) return callback.onError(NETWORK_ERROR)
        if (!file.isFile) return callback.onError(ErrorResponse("Unprocessable Entity: no file", 422))
        val token = UUID.randomUUID().toString().replace("-", "")
        val response = synchronized(uploads) {
            val attachment = Attachment(
                uploads.size + 1L, fileName, mimeType,
                "https://support.example/attachments/token/$token/?name=$fileName",
                "https://support.example/api/v2/attachments/${uploads.size + 1}.json", file.length(), 0L, 0L, emptyList()
            )
            UploadResponse(token, attachment, Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3))).also { uploads[token] = it }
        }
        callback.onSuccess(response)
    }

    fun deleteAttachment(token: String?, callback: ZendeskCallback<Void?>) {
        if (!zendesk.isOnline) return callback.onError(NETWORK_ERROR)
        if (synchronized(uploads) { uploads.remove(token) } == null) return callback.onError(ErrorResponse("Not Found", 404))
        callback.onSuccess(null)
    }

    internal fun take(tokens: List<String>): List<UploadResponse>? = synchronized(uploads) {
        if (!uploads.keys.containsAll(tokens)) null else tokens.mapNotNull { uploads.remove(it) }
    }

    internal companion object {
        val NETWORK_ERROR = ErrorResponse("Network error: no connection", -1)
    }
}
