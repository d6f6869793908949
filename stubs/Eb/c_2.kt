// Short (minified) name for Timber (timber.log.Timber), kept as the app's code names it: `c_2.a` is
// its Forest, `a` and `e` a debug line, `i` an error with its throwable and `j` plants a tree,
// handed on to Timber's own.
package Eb

import timber.log.Timber

class c_2 {
    companion object {
        @JvmField
        val a = Forest
    }

    object Forest {
        fun a(message: String) = Timber.d(message)

        fun e(message: String) = Timber.d(message)

        fun i(throwable: Throwable, message: String) = Timber.e(throwable, message)

        fun j(tree: Timber.Tree) = Timber.plant(tree)
    }
}
