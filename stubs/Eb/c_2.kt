// Short (minified) name for Timber (timber.log.Timber), kept as the app's code names it: `c_2.a` is
// its Forest, `a` a debug line and `i` an error with its throwable, handed on to Timber's own.
package Eb

import timber.log.Timber

class c_2 {
    companion object {
        @JvmField
        val a = Forest
    }

    object Forest {
        fun a(message: String) = Timber.d(message)

        fun i(throwable: Throwable, message: String) = Timber.e(throwable, message)
    }
}
