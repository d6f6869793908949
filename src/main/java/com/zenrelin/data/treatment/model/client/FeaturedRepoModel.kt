/*
 * Pairs a label with a treatment and writes both into one Parcel: the label string first, then the
 * treatment's own fields directly after it.
 */
package com.zenrelin.data.treatment.model.client

import android.os.Parcel
import android.os.Parcelable

data class FeaturedRepoModel(
    val label: String,
    val treatment: TreatmentRepoModel
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so the treatment's CREATOR picks up right
     * after the label; a null label throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TreatmentRepoModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        treatment.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedRepoModel> {
        override fun createFromParcel(parcel: Parcel): FeaturedRepoModel {
            return FeaturedRepoModel(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedRepoModel?> {
            return arrayOfNulls(size)
        }
    }
}
