package com.zenrelin.data.zendesk.support.impl

import io.reactivex.Observable
import java.io.File
import result.AccountResult

/**
 * Sends support messages, with files uploaded beforehand and sent by their tokens.
 */
interface ZendeskSupportRepository {

    fun removeAttachment(token: String?): Observable<AccountResult<*>>

    /**
     * Success carries the upload, a MessageAttachmentRepoModel.
     */
    fun uploadAttachment(file: File): Observable<AccountResult<*>>

    fun sendMessage(message: String?, attachmentTokens: List<String>): Observable<AccountResult<*>>
}
