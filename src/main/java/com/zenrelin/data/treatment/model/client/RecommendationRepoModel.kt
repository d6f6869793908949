/*
 * Holds a period and a description and round-trips them through a Parcel as two strings, period
 * first.
 */
package com.zenrelin.data.treatment.model.client

import android.os.Parcel
import android.os.Parcelable

data class RecommendationRepoModel(
    val period: String,
    val description: String
) : Parcelable {
    /**
     * The !! checks make a parcel with a null string throw instead of building a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when either field is blank after trimming, for example period "  " with any
     * description; it is computed once, on first access, from the two vals.
     */
    internal val isEmpty by lazy { period.trim().isEmpty() || description.trim().isEmpty() }

    companion object CREATOR : Parcelable.Creator<RecommendationRepoModel> {
        override fun createFromParcel(parcel: Parcel): RecommendationRepoModel {
            return RecommendationRepoModel(parcel)
        }

        override fun newArray(size: Int): Array<RecommendationRepoModel?> {
            return arrayOfNulls(size)
        }
    }
}
