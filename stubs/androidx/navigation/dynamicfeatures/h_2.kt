// Short (minified) name for a compiler-made lambda class, kept as the app's start names it: an RxJava
// Consumer that hands each value to the given function (the first argument picks the lambda's case).
package androidx.navigation.dynamicfeatures

import io.reactivex.functions.Consumer

class h_2<T>(private val case: Int, private val body: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = body(value)
}
