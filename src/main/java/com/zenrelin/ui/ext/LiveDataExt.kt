package com.zenrelin.ui.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.ApiResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value that the combiner computes again, given the current value, whenever one of the sources
 * changes. With distinct set, a result equal to the current value is not set again.
 */
class CombinedLiveData<T>(
    val sources: Array<out LiveData<*>>,
    val combiner: (Any?) -> T?,
    val distinct: Boolean,
) : MediatorLiveData<T>() {

    init {
        @Suppress("UNCHECKED_CAST")
        val callback = MediatorLiveDataValueCallback(this as CombinedLiveData<Any>)
        @Suppress("UNCHECKED_CAST")
        sources.forEach { addSource(it as LiveData<Any?>) { value -> callback(value) } }
    }
}

/**
 * A flag that the predicate computes again, from the current flag and all the sources, whenever
 * one of the sources changes. With distinct set, an unchanged flag is not set again.
 */
class CombinedFlagLiveData(
    val sources: Array<out LiveData<*>>,
    val predicate: (Boolean?, Array<out LiveData<*>>) -> Boolean,
    val distinct: Boolean,
) : MediatorLiveData<Boolean>() {

    init {
        val callback = MediatorTypedLiveDataValueCallback(this)
        @Suppress("UNCHECKED_CAST")
        sources.forEach { addSource(it as LiveData<Any?>) { value -> callback(value) } }
    }
}

/** A distinct flag computed from the sources' current values. */
fun combine(sources: Array<out LiveData<*>>, predicate: (List<Any?>) -> Boolean) =
    CombinedFlagLiveData(sources, { _, all -> predicate(all.map { it.value }) }, true)

fun combineFlagLiveData(vararg sources: LiveData<*>, predicate: (List<Any?>) -> Boolean) = combine(sources, predicate)

/** A distinct flag computed from the current flag and the sources. */
fun intersect(vararg sources: LiveData<*>, predicate: (Boolean?, Array<out LiveData<*>>) -> Boolean) =
    CombinedFlagLiveData(sources, predicate, true)

object LiveDataUtils {
    @JvmStatic
    fun combine(vararg sources: LiveData<*>, predicate: (Boolean?, Array<out LiveData<*>>) -> Boolean) =
        CombinedFlagLiveData(sources, predicate, true)
}

/**
 * A value that [merge] computes at once and again whenever one of the sources changes.
 */
fun <T> mergeLiveData(vararg sources: LiveData<*>, merge: () -> T): LiveData<T> =
    mediatorLiveData<T>(sources) { it.value = merge() }

/**
 * The transformed values, leaving out those that transform to null.
 */
fun <T, R> LiveData<T>.mapNotNull(transform: (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> transform(value)?.let { result.value = it } }
    return result
}

/**
 * The optional values that the observable emits, absent ones as null, while the LiveData is
 * observed.
 */
fun <T> Observable<ApiResponse<T>>.optionalToLiveData(): LiveData<T?> = object : LiveData<T?>() {
    private var job: Disposable? = null

    override fun onActive() {
        job = subscribe { postValue(it.unwrap()) }
    }

    override fun onInactive() {
        job?.dispose()
    }
}

/**
 * A MutableLiveData kept in the SavedStateHandle under [key], or the property's name when the key
 * is null, starting at [default] when one is given.
 */
open class SavedStateLiveDataDelegate<T>(
    private val key: String?,
    private val default: T?,
    private val savedStateHandle: SavedStateHandle,
) : ReadOnlyProperty<Any?, MutableLiveData<T>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
        val name = key ?: property.name
        return if (default == null) savedStateHandle.getLiveData(name) else savedStateHandle.getLiveData(name, default)
    }
}

typealias SelectedTabDelegate<T> = SavedStateLiveDataDelegate<T>
