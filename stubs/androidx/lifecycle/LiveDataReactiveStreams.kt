// Stand-in for lifecycle-reactivestreams-ktx's Publisher.toLiveData() (the library is not served):
// a Y_2 (LiveDataReactiveStreams.fromPublisher) over the publisher.
@file:JvmName("LiveDataReactiveStreamsKt")

package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = Y_2(this)
