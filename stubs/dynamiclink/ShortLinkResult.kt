// Stand-in for Firebase Dynamic Links' ShortDynamicLink (see DynamicLinkService): the short link
// and its preview (flowchart) link.
package dynamiclink

import android.net.Uri

class ShortLinkResult(val shortLink: Uri?, val flowchartLink: Uri?)
