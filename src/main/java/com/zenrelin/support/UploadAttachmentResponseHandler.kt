/*
 * Tracks one attachment's upload. Each result state asks the view model to replace the attachment
 * captured at construction with a marked copy: loading, uploaded with its server model, or failed.
 * Null or other results are ignored.
 */
package com.zenrelin.support

import result.AccountResult.Failure
import result.AccountResult.Loading
import result.AccountResult
import result.AccountResult.Success

internal class UploadAttachmentResponseHandler(
    private val viewModel: SupportMessageViewModel,
    private val attachment: MessageAttachment
) : (AccountResult<*>?) -> Unit {

    override fun invoke(value: AccountResult<*>?) {
        when (value) {
            is Loading -> this.viewModel.replaceAttachment(attachment, MarkAttachmentUploading)
            is Success<*> -> this.viewModel.replaceAttachment(attachment, MarkAttachmentUploaded(value))
            is Failure -> this.viewModel.replaceAttachment(attachment, MarkAttachmentFailed)
            else -> Unit
        }
    }
}
