// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (see DynamicLinkService), with the
// short field names the app's code reads: linkData.c the deep link, n the dynamic link, e the
// click time in epoch milliseconds, d the lowest app version, k the extensions; parameters.c the
// UTM parameters.
package dynamiclink

import android.os.Bundle

class PendingLink(val linkData: LinkData?, val parameters: LinkParameters?)

class LinkData(val c: String?, val n: String?, val e: Long, val d: Int, val k: Bundle?)

class LinkParameters(val c: Bundle)
