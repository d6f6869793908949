// Short (minified) name for Firebase's FirebaseExecutors, kept as BaseApplication names it: a() is
// the direct executor, which runs each task on the calling thread.
package com.google.firebase.concurrent

import java.util.concurrent.Executor

object a_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }
}
