package com.zenrelin.data.deeplink.model

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A resolved dynamic link: the deep link it carries, the short link that was opened, when, the
 * lowest app version it asks for, and its extension and UTM parameters.
 */
@Parcelize
class DeepLinkDataRepoModel(
    val deepLinkUri: Uri,
    val dynamicLink: String?,
    val clickTimestamp: Date,
    val minimumAppVersion: Int,
    val extensions: Bundle,
    val utmParameters: Bundle
) : Parcelable {

    /**
     * Where the link leads, from its "type" parameter; an unknown type is undefined.
     */
    @IgnoredOnParcel
    val destination: DeepLinkDestination by lazy {
        when (DeepLinkType.fromKey(deepLinkUri.getQueryParameter("type"))) {
            DeepLinkType.OPEN_TREATMENT_DETAILS -> OpenTreatmentDetailsDeepLinkDestination(this)
            DeepLinkType.UNDEFINED -> UndefinedDeepLinkDestination(this)
        }
    }
}
