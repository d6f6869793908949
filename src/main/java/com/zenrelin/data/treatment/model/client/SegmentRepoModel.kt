/*
 * Describes a named span by a start time and an optional end time in seconds. It writes a presence
 * flag before the end time so that a null end survives the Parcel round trip.
 */
package com.zenrelin.data.treatment.model.client

import android.os.Parcel
import android.os.Parcelable

data class SegmentRepoModel(
    val name: String,
    val startTimeSeconds: Long,
    val endTimeSeconds: Long?
) : Parcelable {
    /**
     * Reads the flag that writeToParcel writes: 0 gives a null end and reads no further long, and
     * any other value reads the end time.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(startTimeSeconds)
        // For example, end 90 writes 1 and then 90, while a null end writes only 0.
        parcel.writeInt(if (endTimeSeconds == null) 0 else 1)

        if (endTimeSeconds != null) {
            parcel.writeLong(endTimeSeconds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SegmentRepoModel> {
        override fun createFromParcel(parcel: Parcel): SegmentRepoModel {
            return SegmentRepoModel(parcel)
        }

        override fun newArray(size: Int): Array<SegmentRepoModel?> {
            return arrayOfNulls(size)
        }
    }
}
