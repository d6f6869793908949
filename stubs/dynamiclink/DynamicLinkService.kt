// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks, under the name the app's code gives it
// (the dynamic-links artifact is not served here, and the service needs a Firebase project). It
// shortens a long link into a short link on the link domain and keeps the pair in memory, so that
// opening the short link in this process resolves it back to its deep link.
package dynamiclink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class DynamicLinkService private constructor() {

    /** Link parameters by short link. */
    private val links = LinkedHashMap<String, Bundle>()

    fun createDynamicLink(): ShortLinkBuilder = ShortLinkBuilder(this)

    /**
     * Fails, as the service does, without a link domain or a deep link.
     */
    @Suppress("DEPRECATION")
    internal fun shorten(domainParameters: Bundle): Task<ShortLinkResult> {
        val prefix = domainParameters.getString("domainUriPrefix")
            ?: domainParameters.getString("domain")?.let { "https://$it" }
        val parameters = domainParameters.getBundle("parameters")
        if (prefix == null || parameters?.getParcelable<Uri>("link") == null) {
            return Tasks.forException(IllegalArgumentException("A link domain and a link are required"))
        }
        val shortLink = synchronized(links) {
            val link = Uri.parse(prefix).buildUpon().appendPath(Integer.toString(links.size + 46656, 36)).build()
            links[link.toString()] = Bundle(parameters)
            link
        }
        return Tasks.forResult(ShortLinkResult(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build()))
    }

    /**
     * The link data of the short link that the intent opens; null when it opens none.
     */
    @Suppress("DEPRECATION")
    fun getDynamicLink(intent: Intent): Task<PendingLink?> {
        val shortLink = intent.data?.toString()
        val parameters = synchronized(links) { links[shortLink] } ?: return Tasks.forResult(null)
        val linkData = LinkData(
            parameters.getParcelable<Uri>("link").toString(),
            shortLink,
            System.currentTimeMillis(),
            parameters.getString("amv")?.toIntOrNull() ?: 0,
            Bundle()
        )
        return Tasks.forResult(PendingLink(linkData, LinkParameters(Bundle())))
    }

    companion object {
        private val instance = DynamicLinkService()

        @JvmStatic
        fun getInstance(app: FirebaseApp): DynamicLinkService = instance
    }
}
