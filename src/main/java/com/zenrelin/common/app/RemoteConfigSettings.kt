/*
 * Sets the Remote Config minimum fetch interval to two hours on a settings builder, through one
 * shared instance.
 */
package com.zenrelin.common.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

class RemoteConfigSettings private constructor() : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        // Two hours converts to 7200 seconds.
        val cacheExpirySeconds = TimeUnit.HOURS.toSeconds(2)

        // With the constant 7200 this always passes; a negative value would throw
        // IllegalArgumentException.
        require(cacheExpirySeconds >= 0) {
            "Minimum interval between fetches has to be a non-negative number. " +
                "" + cacheExpirySeconds + " is an invalid argument"
        }

        settings.minimumFetchIntervalInSeconds = cacheExpirySeconds
    }

    companion object {

        /**
         * The constructor is private, so this is the only instance.
         */
        @JvmField
        val instance = RemoteConfigSettings()
    }
}
