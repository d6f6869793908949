// Short (minified) name that the app's code uses for members of several libraries, kept as it names
// them: x is a boolean helper (true unless the value is true; null counts as not true), a is
// RxJava's global error handler (RxJavaPlugins), o and h are Play services' Tasks.forResult and
// Tasks.call.
package com.bumptech.glide

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object c_2 {
    @JvmStatic
    fun x(value: Boolean?): Boolean = value != true

    @JvmStatic
    var a: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(handler) = RxJavaPlugins.setErrorHandler(handler)

    @JvmStatic
    fun <T> o(result: T?): Task<T?> = Tasks.forResult(result)

    @JvmStatic
    fun <T> h(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)
}
