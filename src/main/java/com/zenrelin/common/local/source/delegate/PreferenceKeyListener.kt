/*
 * Bridges SharedPreferences change callbacks to a stream: when the watched key changes, it
 * recomputes the value with the predicate and emits it, unless subject.b() returns true.
 */
package com.zenrelin.common.local.source.delegate

import W7.g_2
import android.content.SharedPreferences

class PreferenceKeyListener<T>(
    private val key: String,
    private val subject: g_2<T>,
    private val predicate: (SharedPreferences, String) -> T
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == this.key && !subject.b())
            subject.f(predicate.invoke(sharedPreferences!!, key!!))
    }
}
