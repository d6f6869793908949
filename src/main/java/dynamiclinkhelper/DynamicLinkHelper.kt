package dynamiclinkhelper

import android.content.Intent
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel

/**
 * Resolves the dynamic link that opened the app and keeps its deep link until it is handled.
 */
interface DynamicLinkHelper {

    fun resolveDeepLink(intent: Intent, onComplete: () -> Unit, onError: (Throwable) -> Unit)

    fun deepLink(): DeepLinkDataRepoModel?

    fun clearDeepLink()
}
