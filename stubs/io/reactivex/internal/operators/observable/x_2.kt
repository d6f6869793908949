// Short (minified) name for RxJava's ObservableFilter and ObservableMap, which the minifier merged
// into one class told apart by the int the code passes (2: filter, 3: map); kept as the app's code
// names it. The two functions named x_2 take the place of its constructor: given a Predicate it
// filters, given a Function it maps, each through RxJava's own operator.
package io.reactivex.internal.operators.observable

import W7.f_2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class x_2<T : Any> internal constructor(private val source: Observable<T>) : f_2<T>() {
    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)
}

fun <T : Any> x_2(source: ObservableSource<T>, predicate: Predicate<in T>, kind: Int): x_2<T> =
    x_2(Observable.wrap(source).filter(predicate))

fun <T : Any, R : Any> x_2(source: ObservableSource<T>, mapper: Function<in T, out R>, kind: Int): x_2<R> =
    x_2(Observable.wrap(source).map(mapper))
