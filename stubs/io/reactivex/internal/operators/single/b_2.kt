// Short (minified) name for RxJava's SingleFlatMap and SingleMap, which the minifier merged into one
// class told apart by the int the code passes (0: flatMap, 1: map); kept as the app's code names
// it. The functions named b_2 take the place of its constructor and hand on to RxJava's operators:
// the code flat-maps the first item of a stream (a v_2) into another Single, and maps any Single.
// c() is toObservable.
package io.reactivex.internal.operators.single

import W7.f_2
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.v_2

class b_2<T : Any> internal constructor(private val source: Single<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun c(): f_2<T> = f_2.wrap(toObservable())
}

@JvmName("flatMap")
fun <T : Any, R : Any> b_2(source: v_2<T>, mapper: Function<in T, out SingleSource<out R>>, kind: Int): b_2<R> =
    b_2(source.flatMap(mapper))

fun <T : Any, R : Any> b_2(source: SingleSource<T>, mapper: Function<in T, out R>, kind: Int): b_2<R> =
    b_2(Single.wrap(source).map(mapper))
