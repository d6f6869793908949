// Made-up name for the call that FirebaseDynamicLinks.getInstance() makes for its app,
// FirebaseApp.getInstance(), kept as the app's code names it.
package app

import com.google.firebase.FirebaseApp

object DeviceVersion {
    @JvmStatic
    fun applicationContext(): FirebaseApp = FirebaseApp.getInstance()
}
