/*
 * Parcelable social preview fields for a deep link, each one optional.
 */
package com.zenrelin.data.deeplink.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLinkSocialData(val title: String? = null, val description: String? = null, val imageUrl: String? = null) :
  Parcelable {
  @IgnoredOnParcel
  val isEmpty: Boolean by lazy {
    // Null or whitespace-only values all count as blank, so three spaces everywhere still gives
    // true.
    title?.trim().isNullOrBlank() && description?.trim().isNullOrBlank() && imageUrl?.trim().isNullOrBlank()
  }
}
