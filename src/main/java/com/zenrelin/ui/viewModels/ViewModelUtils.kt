package com.zenrelin.ui.viewModels

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.ui.state.ModalMessage
import io.reactivex.Observable
import savedstate.SavedStateOwner
import kotlin.properties.ReadOnlyProperty

/**
 * Posts the value from any thread; only the last of several posts before delivery reaches
 * observers.
 */
fun <T> LiveData<T>.postValueSafely(value: T) {
    (this as MutableLiveData<T>).postValue(value)
}

@JvmName("postValueSafelyTo")
fun <T> postValueSafely(liveData: LiveData<T>, value: T) = liveData.postValueSafely(value)

/**
 * Sets the value at once; to be called on the main thread.
 */
fun <T> LiveData<T>.setValueOnMain(value: T) {
    (this as MutableLiveData<T>).value = value
}

@JvmName("setValueOnMainTo")
fun <T> setValueOnMain(liveData: LiveData<T>, value: T) = liveData.setValueOnMain(value)

/**
 * Sets the value at once on the main thread and posts it from any other.
 */
fun <T> LiveData<T>.setValueSafely(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValueOnMain(value) else postValueSafely(value)
}

/**
 * Hands the value to the observers again even when it is the same (e.g. a list changed in place).
 */
fun <T> LiveData<T>.update(value: T) = setValueSafely(value)

fun <T> LiveData<T>.updateValue(value: T) = setValueSafely(value)

/**
 * The message that a screen shows for the error: network texts for a network error, generic
 * texts otherwise.
 */
fun Throwable.toErrorMessage(): ModalMessage = BaseViewModel.toErrorUiState(this)

object ViewModelUtils {
    @JvmStatic
    fun <T> update(liveData: LiveData<T>, value: T) = liveData.update(value)

    @JvmStatic
    fun toErrorMessage(error: Throwable): ModalMessage = error.toErrorMessage()
}

/**
 * A MutableLiveData kept in the owner's SavedStateHandle under the property's name, starting at
 * [initialValue].
 */
fun <T> liveState(owner: SavedStateOwner, initialValue: T) = ReadOnlyProperty<Any?, MutableLiveData<T>> { _, property ->
    owner.savedStateHandleFor(owner).getLiveData(property.name, initialValue)
}

/**
 * Runs the job for its effect only: what it emits is dropped. The job ends with the view model.
 */
fun BaseViewModel.observeSilently(observable: Observable<*>) = observable.subscribeObservable()
