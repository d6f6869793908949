// Made-up name for Firebase Remote Config's Kotlin entry, Firebase.remoteConfig, kept as the app's
// code names it (see com/google/firebase/remoteconfig/FirebaseRemoteConfig).
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigProvider {
    @JvmStatic
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
