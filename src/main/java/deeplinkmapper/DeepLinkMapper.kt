/*
 * Converts both ways field by field: the URI to and from its string, the click date to and from
 * epoch milliseconds, and the two parameter Bundles to and from string maps.
 */
package deeplinkmapper

import android.net.Uri
import android.os.Bundle
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel
import deeplinklocal.DeepLinkLocalModel
import java.util.Date

/**
 * Maps a deep link between the app's model and the stored one; parameters are stored as text.
 */
class DeepLinkMapper {

    fun mapToRepoModel(model: DeepLinkLocalModel): DeepLinkDataRepoModel = DeepLinkDataRepoModel(
        Uri.parse(model.deepLink),
        model.dynamicLink,
        Date(model.clickTimestamp),
        model.minimumAppVersion,
        model.extensions.toBundle(),
        model.utmParameters.toBundle()
    )

    fun mapToLocalModel(model: DeepLinkDataRepoModel): DeepLinkLocalModel = DeepLinkLocalModel(
        model.deepLinkUri.toString(),
        model.dynamicLink,
        model.clickTimestamp.time,
        model.minimumAppVersion,
        model.extensions.toMap(),
        model.utmParameters.toMap()
    )

    private fun Map<String, String>.toBundle() = Bundle().apply { forEach { (key, value) -> putString(key, value) } }

    /**
     * Every value is stored as its toString, so a non-string Bundle value comes back as a string,
     * and a null value becomes the text "null".
     */
    @Suppress("DEPRECATION")
    private fun Bundle.toMap() = keySet().associateWith { get(it).toString() }
}
