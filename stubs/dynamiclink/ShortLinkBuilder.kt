// Stand-in for Firebase Dynamic Links' DynamicLink.Builder (see DynamicLinkService): the link
// domain parameters, holding the parameters of the link itself under "parameters".
package dynamiclink

import android.os.Bundle
import com.google.android.gms.tasks.Task

class ShortLinkBuilder internal constructor(private val service: DynamicLinkService) {
    val domainParameters = Bundle()
    val linkParameters = Bundle()

    init {
        domainParameters.putBundle("parameters", linkParameters)
    }

    fun buildShortDynamicLink(): Task<ShortLinkResult> = service.shorten(domainParameters)
}
