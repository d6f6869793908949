/*
 * Holds one treatment as the API sends it and parcels it by hand so screens can pass it in
 * Bundles. Moshi maps the snake_case keys. The secondary constructor and writeToParcel must read
 * and write the twelve fields in exactly the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.zenrelin.data.treatment.model.client

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TreatmentRepoModel(
    @Json(name = "treatment_id") val id: String,
    val name: String,
    val description: String,
    val duration: String,
    val intensity: TreatmentIntensity,
    @Json(name = "thumbnail_image_url") val thumbnailUrl: String?,
    val filters: List<String>,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "subtitles_url") val subtitlesUrl: String? = null,
    val segments: List<SegmentRepoModel> = listOf(),
    @Json(name = "thumbnail_description") val thumbnailDescription: String? = null,
    val recommendations: List<RecommendationRepoModel> = emptyList()
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. The !! on id, name, description, duration and the
     * lists throws if a parcel holds null there; the URLs and thumbnailDescription may come back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TreatmentIntensity.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(SegmentRepoModel.CREATOR)!!,
        parcel.readString(),
        parcel.createTypedArrayList(RecommendationRepoModel.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(duration)
        // intensity writes itself inline, matching the TreatmentIntensity.CREATOR read in the
        // constructor.
        intensity.writeToParcel(parcel, flags)
        parcel.writeString(thumbnailUrl)
        parcel.writeStringList(filters)
        parcel.writeString(videoUrl)
        parcel.writeString(subtitlesUrl)
        // writeTypedList pairs with createTypedArrayList, so an empty list comes back as an empty
        // list.
        parcel.writeTypedList(segments)
        parcel.writeString(thumbnailDescription)
        parcel.writeTypedList(recommendations)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TreatmentRepoModel> {
        override fun createFromParcel(parcel: Parcel): TreatmentRepoModel {
            return TreatmentRepoModel(parcel)
        }

        override fun newArray(size: Int): Array<TreatmentRepoModel?> {
            return arrayOfNulls(size)
        }
    }
}
