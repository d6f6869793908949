package com.zenrelin.data.user.local

import com.zenrelin.common.local.source.delegate.SharedPreferencesDelegate
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Whether the first-run walk-through is completed, as stored under the preferences' FTUE key: the
 * flow gives the stored flag first, then each change.
 */
class FtueStorage(private val preferences: UserLocalPreferencesV2) {
    private val delegate = SharedPreferencesDelegate(
        preferences.sharedPreferences, Schedulers.trampoline(), Schedulers.trampoline()
    )

    fun getFtueFlow(): Observable<Boolean> = delegate
        .getStringStateFlow(preferences.ftueCompletedKey) { prefs, key -> prefs.getBoolean(key, false) }
        .startWith(Observable.fromCallable { preferences.sharedPreferences.getBoolean(preferences.ftueCompletedKey, false) })
}
