package mime

/**
 * The MIME types of the files a support message may carry, by lowercase file extension.
 */
object MimeTypes {
    val mimeTypesByExtension: Map<String, String> = mapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "webp" to "image/webp",
        "heic" to "image/heic",
        "bmp" to "image/bmp",
        "pdf" to "application/pdf",
        "txt" to "text/plain",
        "log" to "text/plain",
        "csv" to "text/csv",
        "zip" to "application/zip",
        "mp4" to "video/mp4",
        "mov" to "video/quicktime",
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    )
}
