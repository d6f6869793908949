/*
 * Holds a file chosen for a support message together with its uploaded model and an in-progress
 * flag, and can be written to and read from Android parcels. Token, name and upload eligibility
 * are derived lazily from the constructor values, and equals and hashCode use the name alone.
 */
package com.zenrelin.support

import android.os.Parcel
import android.os.Parcelable
import com.zenrelin.data.zendesk.support.model.MessageAttachmentRepoModel
import java.io.File

data class MessageAttachment(
    val file: File?,
    val upload: MessageAttachmentRepoModel?,
    val isLoading: Boolean
) : Parcelable {

    private val tokenLazy = lazy(MessageAttachmentToken(this))
    private val nameLazy  = lazy(MessageAttachmentName(this))

    val token: String? get() = tokenLazy.value

    fun getName(): String = nameLazy.value

    val hasUpload: Boolean get() = this.upload != null

    private val canFileBeUploadedLazy: Lazy<Boolean> =
        lazy(MessageAttachmentCanBeUploaded(this))

    val canFileBeUploaded: Boolean
        get() = canFileBeUploadedLazy.value

    /**
     * Two attachments with the same name are equal even if upload or loading differ, so a loading
     * copy and an uploaded copy of report.pdf match.
     */
    override fun equals(other: Any?) =
        if (other is MessageAttachment) this.getName() == other.getName() else super.equals(other)

    override fun hashCode() = this.getName().hashCode()

    override fun describeContents(): Int = 0

    /**
     * The write order of file, upload and flag must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(file)
            writeParcelable(upload, flags)
            writeInt(if (isLoading) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MessageAttachment> {
            override fun createFromParcel(parcel: Parcel) = MessageAttachment(
                parcel.readSerializable() as File?,
                parcel.readParcelable(MessageAttachment::class.java.classLoader),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<MessageAttachment>(size)
        }
    }
}
