// Stand-in for lifecycle-reactivestreams-ktx's Publisher.toLiveData() (the library is not served):
// a Y_2 (LiveDataReactiveStreams.fromPublisher) following the publisher.
@file:JvmName("LiveDataReactiveStreamsKt")

package androidx.lifecycle

import io.reactivex.Observable
import org.reactivestreams.Publisher

fun <T : Any> Publisher<T>.toLiveData(): LiveData<T> = Y_2(Observable.fromPublisher(this))
