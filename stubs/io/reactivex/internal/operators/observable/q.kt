// Short (minified) names q and r_2 for one-argument RxJava observable wrappers; the caller shows
// only that each takes an observable and is one. Both hand the source on unchanged, as
// ObservableHide does (Observable.hide()).
package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.Observer

open class q<T : Any>(private val source: Observable<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) = source.hide().subscribe(observer)
}

class r_2<T : Any>(source: Observable<T>) : q<T>(source)
