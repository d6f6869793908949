// Stand-ins for the Zendesk Support SDK's models (see zendesk/core/Zendesk): CreateRequest,
// Request, UploadResponse and Attachment, with the fields the app reads.
package zendesk.support

import java.util.Date

class CreateRequest {
    var description: String? = null
    var attachments: List<String>? = null
}

class Request internal constructor(val id: String, val description: String, val attachments: List<Attachment>)

class UploadResponse internal constructor(val token: String?, val attachment: Attachment?, val expiresAt: Date?)

class Attachment internal constructor(
    val id: Long?,
    val fileName: String?,
    val contentType: String?,
    val contentUrl: String?,
    val url: String?,
    val size: Long?,
    val width: Long?,
    val height: Long?,
    val thumbnails: List<Attachment>?
)
