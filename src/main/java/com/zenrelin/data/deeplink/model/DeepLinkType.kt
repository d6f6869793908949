/*
 * Names the kinds of deep link by string key; the companion resolver is built from this enum's
 * class and the UNDEFINED constant.
 */
package com.zenrelin.data.deeplink.model

import android.os.Parcelable
import enumresolver.KeyedEnumResolver
import keyedenum.KeyedEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeepLinkType(
  override val key: String
) : KeyedEnum<String>, Parcelable {
  OPEN_TREATMENT_DETAILS(
    key = "open_treatment_details"
  ),
  UNDEFINED(
    key = "undefined"
  );

  companion object : KeyedEnumResolver<DeepLinkType>(
    DeepLinkType::class.java,
    UNDEFINED
  )
}
