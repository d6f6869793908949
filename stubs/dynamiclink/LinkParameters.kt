// Stand-ins for Firebase Dynamic Links' DynamicLink.AndroidParameters and DynamicLink.IosParameters
// (see DynamicLinkService): the app and store parameters that a link carries.
package dynamiclink

import android.os.Bundle

class AndroidParameters(val parameters: Bundle)

class IosParameters(val parameters: Bundle)
