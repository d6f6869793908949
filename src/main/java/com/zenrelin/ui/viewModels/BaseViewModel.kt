/*
 * A base view model that ties Rx subscriptions and forever-observers to the view model's life, and
 * turns errors into dialog messages. A subscription started through the subscribe helpers may
 * carry a tag. Before a new job is stored under a tag, disposeJob is called for that tag, and the
 * new job then replaces the earlier one in the tag map. Observers registered through observe are
 * remembered by weak reference for each live data. onCleared empties the tag map and removes those
 * observers that are still reachable.
 */
package com.zenrelin.ui.viewModels

import com.zenrelin.ui.state.ModalMessage
import com.zenrelin.ui.state.ModalMessage as ErrorMessage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.I_2
import com.zenrelin.china.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import network.ApiErrors
import java.lang.ref.WeakReference

abstract class BaseViewModel : ViewModel() {

    /**
     * Holds the latest job for each tag; untagged jobs are never entered here.
     */
    private val jobsByTag = mutableMapOf<Any, Disposable>()
    private val disposables = Y7.a_2(0)
    /**
     * Observers are held weakly. An observer that has already been collected is skipped in
     * onCleared.
     */
    private val observersByOwner: MutableMap<LiveData<Any>, MutableSet<WeakReference<Observer<Any>>>> = mutableMapOf()

    /** The screen's state, which ObservingViewBindingFragment follows. */
    val stateLiveData = MutableLiveData<Any>()

    /** Messages that the screen shows in a dialog. */
    val modalMessage = MutableLiveData<ModalMessage>()

    /** Starts loading the screen's data, once the screen observes the state. */
    open fun loadData() {
    }

    /** Shows the message for the error in the screen's dialog. */
    fun showError(error: Throwable) {
        modalMessage.postValue(toErrorUiState(error))
    }

    fun LiveData<Any>.observeWithoutDuplicates(observer: Observer<Any>) {
        val set = observersByOwner.getOrPut(this) { mutableSetOf<WeakReference<Observer<Any>>>() }
        // Passing the same observer again for the same live data does nothing, so observeForever
        // is not called twice for it through this path.
        if (set.isEmpty() || set.none { it.get() == observer }) {
            observeForever(observer)
            set += WeakReference(observer)
        }
    }

    fun disposeJob(tag: Any?) {
        if(tag != null) {
            // An unknown tag, or a job already disposed, is left alone. Its map entry stays until
            // it is replaced or onCleared runs.
            jobsByTag[tag]?.let {
                if (!it.isDisposed) disposables.k(it)
            }
        }
    }

    fun io.reactivex.internal.operators.completable.a_2.subscribeCompletable(tag: Any? = null, onComplete: Action): CallbackCompletableObserver {
        // Runs before the new job is stored, so the lookup still finds the previous job for this
        // tag.
        disposeJob(tag)
        val job = C(onComplete)
        disposables.c(job)
        if (tag != null) {
            jobsByTag[tag] = job
        }
        return job
    }

    fun Observable<*>.subscribeObservable(tag: Any? = null, onNext: Consumer<Any?> = I_2(18)) {
        disposeJob(tag)
        val job = subscribe(onNext)
        disposables.c(job)
        if (tag != null) {
            jobsByTag[tag] = job
        }
    }

    /**
     * Subscribes to [observable] as a job under [tag], handing its values to [onNext] and its
     * error, when [onError] is given, to [onError].
     */
    fun <T> subscribeObservable(
        observable: Observable<T>,
        tag: Any? = null,
        onError: Consumer<Throwable>? = null,
        onNext: Consumer<in T> = I_2(18),
    ) {
        disposeJob(tag)
        // With no onError, the one-argument subscribe is used, so none of the caller's error
        // consumers is attached.
        val job = if (onError == null) observable.subscribe(onNext) else observable.subscribe(onNext, onError)
        disposables.c(job)
        if (tag != null) {
            jobsByTag[tag] = job
        }
    }

    /** Observes [liveData] until the view model is cleared. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) =
        (liveData as LiveData<Any>).observeWithoutDuplicates(observer as Observer<Any>)

    /** The live data that the form view models publish their state in. */
    val formStateKey: LiveData<Any> get() = stateLiveData

    /**
     * Posts rather than sets, so it may be called from any thread. The value reaches observers
     * later, on the main thread.
     */
    fun updateLiveData(liveData: LiveData<Any>, value: Any?) = liveData.postValueSafely(value)

    @JvmName("observeKeyWithoutDuplicates")
    fun observeWithoutDuplicates(liveData: LiveData<Any>, observer: Observer<Any>) =
        liveData.observeWithoutDuplicates(observer)

    /** Reports the screen to analytics when it is shown. */
    open fun trackScreenView() {
    }

    public override fun onCleared() {
        jobsByTag.clear()
        disposables.e()

        // remove all observers registered with observeForever
        observersByOwner.forEach { entry ->
            val owner = entry.key
            // Only observers that are still reachable are removed from their live data.
            entry.value
                .mapNotNull { it.get() }
                .filterIsInstance<Observer<Any>>()
                .forEach {
                    owner.removeObserver(it)
                }
        }

        super.onCleared()
    }

    companion object {
        /**
         * Both helpers cast to MutableLiveData, so any other LiveData type throws
         * ClassCastException. The value setter must run on the main thread, while postValue may
         * run on any thread.
         */
        fun LiveData<Any>.setValueOnMain(newValue: Any?) {
            (this as MutableLiveData<Any>).value = newValue
        }
        fun LiveData<Any>.postValueSafely(newValue: Any?) {
            (this as MutableLiveData<Any>).postValue(newValue)
        }
        fun toErrorUiState(error: Throwable): ErrorMessage {
            // A network error gets the network title and text, with isNetworkError true. Any other
            // throwable gets the generic pair, with isNetworkError false.
            return if (ApiErrors.isNetworkError(error)) {
                ErrorMessage(
                    message = R.string.network_error_description,
                    title = R.string.network_error_title,
                    isNetworkError = true
                )
            } else {
                ErrorMessage(
                    message = R.string.generic_error_description,
                    title = R.string.generic_error_title,
                    isNetworkError = false
                )
            }
        }
    }

}
