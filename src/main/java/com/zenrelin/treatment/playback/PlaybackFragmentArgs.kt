/*
 * Rebuilds the playback screen's navigation arguments from a Bundle: a required treatment and an
 * optional array of autoplay treatment ids. fromBundle reads both keys and throws rather than
 * returning partial arguments when treatment is absent or null.
 */
package com.zenrelin.treatment.playback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import java.io.Serializable

data class PlaybackFragmentArgs(
    val treatment: TreatmentRepoModel,
    val autoplayTreatmentIds: Array<String>?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackFragmentArgs {
            // The class loader is set before any read, so the bundle can unmarshal the treatment
            // model class when it is fetched.
            bundle.classLoader = PlaybackFragmentArgs::class.java.classLoader
            return PlaybackFragmentArgs(
                if (bundle.containsKey("treatment")) {
                    // This check depends only on the class, not the bundle. If the model is
                    // neither Parcelable nor Serializable, every bundle that has the key fails
                    // with UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(TreatmentRepoModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(TreatmentRepoModel::class.java)
                    ) {
                        bundle.get("treatment")
                            as TreatmentRepoModel?
                            ?: throw IllegalArgumentException(
                                "Argument \"treatment\" is marked as non-null but was passed a null value."
                            )
                    } else {
                        throw UnsupportedOperationException(
                            TreatmentRepoModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"treatment\" is missing and does not have " +
                            "an android:defaultValue"
                    )
                },
                if (bundle.containsKey("autoplayTreatmentIds")) {
                    bundle.getStringArray("autoplayTreatmentIds")
                } else {
                    null
                },
            )
        }
    }
}
