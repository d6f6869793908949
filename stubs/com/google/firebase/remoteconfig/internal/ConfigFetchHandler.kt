// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served here), kept for the name
// BaseApplication reads: the fetch types, whose a() is the value sent in the fetch-type header.
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler {
    enum class FetchType(private val value: String) {
        BASE("BASE"),
        REALTIME("REALTIME");

        fun a() = value
    }
}
