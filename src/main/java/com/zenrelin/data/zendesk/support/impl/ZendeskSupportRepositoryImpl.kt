/*
 * Implements the support repository's remove, upload and send operations by wrapping an
 * on-subscribe object in a Single, converting it to an Observable and mapping its value through
 * AccountResult.Mapper. Each chain subscribes on the injected work scheduler and routes errors
 * through onErrorResult, logging them and supplying AccountResult.Failure. The on-subscribe
 * objects receive the repository itself, which exposes the lazily built ProviderStore and the
 * mapper as internal members.
 */
package com.zenrelin.data.zendesk.support.impl

import android.content.Context
import android.net.Uri
import com.zenrelin.analytics.Analytics
import com.zenrelin.net.ext.onErrorResult
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Locale
import logging.AppLog
import mime.MimeTypes
import result.AccountResult
import io.reactivex.Scheduler
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportRepository as SupportRepository
import app.data.attachment.UploadResponseMapper as ZendeskSupportMapper
import zendesk.core.Zendesk
import zendesk.support.ProviderStore
import zendesk.support.Support

internal class ZendeskSupportRepositoryImpl(
    private val context: Context,
    private val zendesk: Zendesk,
    internal val mapper: ZendeskSupportMapper,
    private val ioScheduler: Scheduler,
    analytics: Analytics
) : SupportRepository {

    /**
     * Built once on first access under a lock, so concurrent subscribers don't run Support
     * initialisation twice; init runs only if Support isn't initialised yet, and a null provider
     * throws NullPointerException.
     */
    internal val providerStore: ProviderStore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val support = Support.INSTANCE
        if (!support.isInitialized()) {
            support.init(zendesk)
        }
        support.provider()!!
    }

    override fun removeAttachment(
        token: String?
    ): Observable<AccountResult<*>> {

        return RemoveAttachmentOnSubscribe(
            repository = this,
            token = token
        )
            .let {
                // Nothing runs until subscription, and subscribeOn below moves that work onto
                // ioScheduler.
                Single.create(it)
            }
            .toObservable()
            .map(AccountResult.Mapper)
            .subscribeOn(ioScheduler)
            .onErrorResult { exception ->
                AppLog.error(exception, "Cannot remove support attachment, exception=$exception")
                AccountResult.Failure(exception)
            }
    }

    override fun uploadAttachment(
        file: File
    ): Observable<AccountResult<*>> {

        val name = file.name

        // If Uri.fromFile throws, uri is null, the content resolver is skipped and the extension
        // lookup decides.
        val uri = runCatching {
            Uri.fromFile(file)
        }.getOrNull()

        // The content resolver's type comes first, the file extension is the fallback.
        val mime = uri?.let {
            context.contentResolver.getType(it)
        }
            ?: file.name.substringAfterLast('.', "")
                .let {
                    // The extension is lowercased, so "report.PDF" looks up "pdf"; a name without
                    // a dot gives an empty extension, skips the lookup and falls through to
                    // application/octet-stream.
                    if (it.isNotEmpty()) MimeTypes.mimeTypesByExtension[it.lowercase(Locale.US)] else null
                }
            ?: "application/octet-stream"

        return UploadAttachmentOnSubscribe(
            repository = this,
            name = name,
            file = file,
            mime = mime
        )
            .let {
                Single.create(it)
            }
            .toObservable()
            .map(AccountResult.Mapper)
            .subscribeOn(ioScheduler)
            .onErrorResult { exception ->
                AppLog.error(exception, "Cannot upload support attachment, exception=$exception")
                AccountResult.Failure(exception)
            }
    }

    override fun sendMessage(
        message: String?,
        attachmentTokens: List<String>
    ): Observable<AccountResult<*>> {

        return SendMessageOnSubscribe(
            repository = this,
            message = message,
            attachmentTokens = attachmentTokens
        )
            .let {
                Single.create(it)
            }
            .toObservable()
            .map(AccountResult.Mapper)
            .subscribeOn(ioScheduler)
            .onErrorResult { exception ->
                AppLog.error(exception, "Cannot send support message, exception=$exception")
                AccountResult.Failure(exception)
            }
    }
}
