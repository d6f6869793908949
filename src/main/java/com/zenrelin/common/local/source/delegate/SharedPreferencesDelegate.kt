/*
 * Turns a SharedPreferences key into a stream. A PreferenceKeyListener built for the key feeds
 * each recomputed value to the emitter; it is registered with the preferences in the first lambda
 * and unregistered in the second.
 */
package com.zenrelin.common.local.source.delegate

import W7.f_2
import io.reactivex.Scheduler
import android.content.SharedPreferences
import api.ApiResponse
import io.reactivex.internal.operators.observable.d_2
import io.reactivex.internal.operators.observable.e_2
import java.util.ArrayList

class SharedPreferencesDelegate(
    private val preferences: SharedPreferences,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : LocalSourceDelegate {

    private val listeners = ArrayList<PreferenceKeyListener<*>>()

    override fun <T> getStringFlow(
        key: String,
        predicate: (SharedPreferences, String) -> T
    ): f_2<ApiResponse<T>> {
        // Wraps each computed value in ApiResponse, reusing the listener setup of the state flow.
        return getStringStateFlow(key) { sharedPreferences, stringKey ->
            ApiResponse(predicate.invoke(sharedPreferences, stringKey))
        }
    }

    override fun <T> getStringStateFlow(
        key: String,
        predicate: (SharedPreferences, String) -> T
    ): f_2<T> {
        // Declared outside the lambdas so the cleanup lambda can unregister the same listener. It
        // stays null if no listener was built, and then nothing is unregistered.
        var listener: PreferenceKeyListener<T>? = null
        val subject = e_2(d_2(0) { emitter ->
            listener = PreferenceKeyListener(key, emitter, predicate)
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }, c8.a_2.d) {
            listener?.let { preferences.unregisterOnSharedPreferenceChangeListener(it) }
        }
        return subject
            .m(subscribeScheduler)
            .h(observeScheduler)
    }


}
