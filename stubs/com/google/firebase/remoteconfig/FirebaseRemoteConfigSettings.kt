// Stand-in for Firebase Remote Config's settings (the firebase-config artifact is not served here):
// the minimum interval between fetches, in seconds (a), twelve hours unless set.
package com.google.firebase.remoteconfig

open class FirebaseRemoteConfigSettings(builder: Builder) {
    @JvmField
    val a: Long = builder.a

    open class Builder {
        @JvmField
        var a: Long = m5.h_2.i

        var minimumFetchIntervalInSeconds: Long
            get() = a
            set(value) {
                a = value
            }
    }
}
