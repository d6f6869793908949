// Short (minified) name for a library consumer that ignores what it gets, kept as the app's code
// names it (BaseViewModel's default onNext). The int that the minified code passes is not used.
// (Kotlin, so that the ExoPlayer package's non-null default does not make its value non-null.)
package com.google.android.exoplayer2

import io.reactivex.functions.Consumer

class I_2(@Suppress("UNUSED_PARAMETER") unused: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
    }
}
