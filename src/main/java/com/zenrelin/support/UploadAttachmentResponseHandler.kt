package com.zenrelin.support

import responses.Failure
import responses.Loading
import responses.Response2
import responses.Success

/**
 * attachment is the instance from the start of the upload. Later copies still equal it because
 * equality uses only the name.
 */
internal class UploadAttachmentResponseHandler(
    private val viewModel: SupportMessageViewModel,
    private val attachment: MessageAttachment
) : (Response2?) -> Unit {

    override fun invoke(value: Response2?) {
        // A null response leaves the attachment unchanged.
        when (value) {
            is Loading -> this.viewModel.replaceAttachment(attachment, MarkAttachmentUploading)
            is Success -> this.viewModel.replaceAttachment(attachment, MarkAttachmentUploaded(value))
            is Failure -> this.viewModel.replaceAttachment(attachment, MarkAttachmentFailed)
        }
    }
}
