/*
 * Three intensity levels with numeric keys 1 to 3, parcelled by constant name.
 */
package com.zenrelin.data.treatment.model.client

import android.os.Parcel
import android.os.Parcelable

enum class TreatmentIntensity(val key: Int) : Parcelable {
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name, not the key, so createFromParcel's valueOf throws if a parcel holds a
        // name with no matching constant.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TreatmentIntensity> {
        override fun createFromParcel(parcel: Parcel): TreatmentIntensity {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TreatmentIntensity?> {
            return arrayOfNulls(size)
        }
    }
}
