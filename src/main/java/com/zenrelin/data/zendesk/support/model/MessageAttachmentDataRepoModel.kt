package com.zenrelin.data.zendesk.support.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file attached to a support message, as the support service describes it.
 */
@Parcelize
data class MessageAttachmentDataRepoModel(
    val id: Long,
    val fileName: String?,
    val contentType: String?,
    val contentUrl: String?,
    val url: String?,
    val size: Long,
    val width: Long,
    val height: Long,
    val thumbnails: List<MessageAttachmentDataRepoModel>
) : Parcelable
