package com.zenrelin.data.zendesk.support.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * An uploaded attachment: the file as stored, and the token that a message sends it by until the
 * token expires.
 */
@Parcelize
data class MessageAttachmentRepoModel(
    val attachment: MessageAttachmentDataRepoModel?,
    val token: String?,
    val expiresAt: Date?
) : Parcelable
