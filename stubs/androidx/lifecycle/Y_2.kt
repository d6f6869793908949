// Short (minified) name for the LiveData of LiveDataReactiveStreams.fromPublisher (lifecycle-
// reactivestreams, not in the build), kept as the app's code names it: it subscribes to the
// publisher while active and holds the last value it emitted. An Observable is followed as a
// Flowable that keeps the latest item.
package androidx.lifecycle

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class Y_2<T>(private val publisher: Publisher<T>) : LiveData<T>() {
    constructor(source: Observable<T>) : this(source.toFlowable(BackpressureStrategy.LATEST))

    private var subscription: Subscription? = null

    override fun onActive() {
        publisher.subscribe(object : Subscriber<T> {
            override fun onSubscribe(s: Subscription) {
                subscription = s
                s.request(Long.MAX_VALUE)
            }

            override fun onNext(item: T) = postValue(item)

            override fun onError(t: Throwable) {}

            override fun onComplete() {}
        })
    }

    override fun onInactive() {
        subscription?.cancel()
        subscription = null
    }
}
