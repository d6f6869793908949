/*
 * Holds the state of a support-message form: the message text kept in savedStateHandle, its
 * validation, and a mutable list of attachments that upload one by one before the message is sent.
 * Validation and attachment LiveData feed CombinedLiveData values that decide whether errors show
 * and whether sending is allowed. Attachment methods lock on the list instance, change it in place
 * and publish it again through update. Uploads and the send run on ioScheduler, are observed on
 * computationScheduler and are subscribed under a tag, so an upload can later be disposed by that
 * tag. Their results go to response handlers that receive this view model.
 */
package com.zenrelin.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zenrelin.china.R
import com.zenrelin.common.validator.LiveDataValidation
import com.zenrelin.common.validator.toErrorStateLiveData
import com.zenrelin.common.validator.toErrorTextLiveData
import com.zenrelin.common.validator.ziip.NonEmptyOrBlankTextValidator
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportRepository
import events.Event
import result.AccountResult
import result.AccountResult.Failure
import zendesk.belvedere.MediaResult
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.ext.SavedStateLiveDataDelegate
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.observeSilently
import com.zenrelin.ui.viewModels.update
import lifecycleutil.liveDataProperty
import io.reactivex.Scheduler as RxScheduler
import textutil.filterToPublish

class SupportMessageViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val computationScheduler: RxScheduler,
    private val ioScheduler: RxScheduler,
    private val supportRepository: ZendeskSupportRepository,
    nonEmptyOrBlankTextValidator: NonEmptyOrBlankTextValidator
) : BaseViewModel() {
    /**
     * Starts as null and is backed by savedStateHandle through the delegate, so the text is stored
     * there rather than only in memory.
     */
    val messageLiveData: MutableLiveData<String?> by SavedStateLiveDataDelegate(null, null, this.savedStateHandle)

    companion object {
        private const val TAG_SEND_MESSAGE = "send_message"
        // A prefix: the attachment name is appended, so each upload gets its own tag, and two
        // attachments with the same name share one.
        private const val TAG_UPLOAD_ATTACHMENT = "upload_attachments_"
    }

    // Same rule as the injected validator, but with the support-specific error message
    private val messageValidation = LiveDataValidation(
        messageLiveData,
        NonEmptyOrBlankTextValidator(
            nonEmptyOrBlankTextValidator.config,
            R.string.validator_support_message_empty_error
        )
    )
    /**
     * Stays false until setMessageFieldCanShowError runs, so an untouched empty field shows
     * neither error text nor error icon.
     */
    internal val isMessageEnabledLiveData = MutableLiveData(false)
    internal val messageErrorState = messageValidation.toErrorStateLiveData()
    internal val messageErrorText = messageValidation.toErrorTextLiveData()
    /**
     * Yields the validator's text only once the field may show errors; before that it yields null
     * even for a blank message.
     */
    val messageErrorMessageLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(messageErrorText, isMessageEnabledLiveData),
        {
            if (isMessageEnabledLiveData.value == true) {
                messageErrorText.value
            } else {
                null
            }
        },
        true
    )
    val isMessageErrorIconVisibleLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(messageErrorState, isMessageEnabledLiveData),
        {
            isMessageEnabledLiveData.value == true && messageErrorState.value == true
        },
        true
    )

    val viewStateLiveData: LiveData<ViewState> by liveDataProperty(this, ViewState.REGULAR)

    // region Attachments
    internal val attachmentsLiveData = MutableLiveData(mutableListOf<MessageAttachment>()) // MutableList!!!
    val attachmentListLiveData = androidx.lifecycle.j_2.n(attachmentsLiveData) { it.toList() }
    val attachmentCountLiveData = androidx.lifecycle.j_2.f(androidx.lifecycle.j_2.n(attachmentsLiveData) { it.size })
    val isAttachmentErrorIconVisibleLiveData =
        androidx.lifecycle.j_2.n(attachmentListLiveData) { attachments ->
            attachments.any { !it.hasUpload && !it.isLoading }
        }
    val attachmentSendStateLiveData = MutableLiveData<Boolean>()
    /**
     * The same object as attachmentSendStateLiveData, so a write through either name changes both.
     */
    internal val pendingUploadsLiveData = attachmentSendStateLiveData
    internal val errorEventSource = MutableLiveData<Event<Failure>?>()
    /**
     * True only when the error state is exactly false (null blocks), the attachment list is null,
     * empty, or has at least one uploaded item and none loading, and the pending flag is not true.
     * Example: one uploaded and one failed attachment still allow sending.
     */
    val canSendMessageLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(messageErrorState, attachmentsLiveData, pendingUploadsLiveData),
        {
            messageErrorState.value == false &&
                    attachmentsLiveData.value?.run { isEmpty() || (any { it.hasUpload } && none { it.isLoading }) } != false &&
                    pendingUploadsLiveData.value != true
        },
        true
    )
    val errorEventLiveData =
        androidx.lifecycle.j_2.n(errorEventSource, ErrorEventMapper(this))
    // endregion

    // region Attachments
    @Synchronized
    fun addAttachment(attachment: MessageAttachment): Pair<Boolean, Boolean> {
        // Locks both the view model (@Synchronized) and the list instance; the list is changed in
        // place, so update must republish it for observers to recompute.
        synchronized(attachmentsLiveData.value!!) {
            val attachments = attachmentsLiveData.value!!
            if (!attachments.contains(attachment)) {
                attachments.add(attachment)
                attachmentsLiveData.update(attachments)
                return Pair(first = true, second = false)
            } else {
                // indexOf returns -1 when nothing matches; getOrNull turns that into null, so
                // second is false.
                val isSuccess = attachments.getOrNull(attachments.indexOf(attachment))?.hasUpload == true
                return Pair(first = false, second = isSuccess)
            }
        }
    }

    @Synchronized
    fun removeAttachment(attachment: MessageAttachment) {
        synchronized(attachmentsLiveData.value!!) {
            val attachments = attachmentsLiveData.value!!
            val isLinkDefined = com.bumptech.glide.c_2.x(attachments.contains(attachment))
            if (!isLinkDefined) {
                attachments.remove(attachment)
                // Republishes the same list instance so the derived count, list and send state
                // recompute.
                attachmentsLiveData.update(attachments)
            }
        }
    }

    @Synchronized
    fun deleteAttachment(attachment: MessageAttachment) {
        // The attachment is removed locally first; only one that holds a token also goes to the
        // repository, through observeSilently.
        removeAttachment(attachment)
        attachment.token?.let { key ->
            observeSilently(
                supportRepository.removeAttachment(key)
                    .subscribeOn(ioScheduler)
                    .observeOn(computationScheduler)
            )
        }
    }

    @Synchronized
    fun uploadAttachment(attachment: MessageAttachment) {
        // An attachment with an upload or without a file is left as it is; it isn't added to the
        // list here.
        if (attachment.hasUpload) return

        val file = attachment.file ?: return
        // True only when an equal attachment is already listed and uploaded. Example: retrying a
        // failed attachment finds it listed with hasUpload false, so the upload starts again. An
        // attachment whose file can't be uploaded is still added, without an upload.
        val isRemoved = addAttachment(attachment).second
        if (attachment.canFileBeUploaded && isRemoved.not()) {
            // The repository emits only the outcome: Loading marks the attachment uploading first.
            val uploadSDK = supportRepository.uploadAttachment(file)
                .startWith(AccountResult.Loading)
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)

            val handler = UploadAttachmentResponseHandler(this, attachment)
            // The handler sees Loading first, then the repository's result; the tag lets
            // cancelAttachmentUpload dispose this subscription.
            uploadSDK.subscribeObservable("$TAG_UPLOAD_ATTACHMENT${attachment.getName()}") { handler(it as AccountResult<*>?) }
        }
    }

    @Synchronized
    fun replaceAttachment(attachment: MessageAttachment, replacement: MessageAttachment.() -> MessageAttachment?): Boolean =
        synchronized(attachmentsLiveData.value!!) {
            val attachments = attachmentsLiveData.value!!
            val isLinkDefined = com.bumptech.glide.c_2.x(attachments.contains(attachment))
            if (isLinkDefined.not()) {
                val index = attachments.indexOf(attachment).takeIf { it >= 0 } ?: return false
                val replacementAttachment = attachments.getOrNull(index)?.run(replacement) ?: return false

                return runCatching {
                    attachments[index] = replacementAttachment
                    attachmentsLiveData.update(attachments)
                    return true
                }.getOrDefault(false)
            } else {
                return false
            }
        }
    // endregion

    /**
     * Each chosen file becomes an attachment that starts uploading at once.
     */
    fun uploadAttachments(files: List<MediaResult>) {
        files.forEach { uploadAttachment(MessageAttachment(it.file, null, false)) }
        // Afterwards the pending flag is false, so it no longer blocks canSendMessageLiveData by
        // itself.
        pendingUploadsLiveData.update(false)
    }

    fun cancelAttachmentUpload(attachment: MessageAttachment) {
        // Disposing first stops later results of this upload before the attachment is replaced
        // with CancelAttachmentUploadMapper's result.
        disposeJob("$TAG_UPLOAD_ATTACHMENT${attachment.getName()}")
        replaceAttachment(attachment, CancelAttachmentUploadMapper)
    }

    /** Called once the message field has lost focus: from then on its error shows. */
    fun setMessageFieldCanShowError() {
        isMessageEnabledLiveData.value = true
    }

    enum class ViewState { REGULAR, DONE }

    fun sendMessage() {
        // The same gate the UI observes; while it is false or not yet computed, nothing is sent.
        if (canSendMessageLiveData.value != true) return
        val message = messageLiveData.value
        val completeMessage = message.filterToPublish()
        // Only non-null tokens are sent, and an empty list goes when there are no attachments.
        val attachmentKeys = attachmentsLiveData.value?.mapNotNull { it.token } ?: emptyList()
        val handler = SendMessageResponseHandler(this)
        supportRepository.sendMessage(
            completeMessage,
            attachmentKeys
        ).startWith(AccountResult.Loading)
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)
            .subscribeObservable(TAG_SEND_MESSAGE) { handler(it as AccountResult<*>?) }
    }
}
