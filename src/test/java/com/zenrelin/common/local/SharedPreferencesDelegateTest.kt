/*
 * Checks that the string flow from SharedPreferencesDelegate emits only for changes to the key it
 * watches, and stops emitting once disposed. Both schedulers are trampoline schedulers, so each
 * commit's emission arrives before the next statement runs, and the whole sequence can be checked
 * at the end without waiting.
 */
package com.zenrelin.common.local

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.zenrelin.common.local.source.delegate.SharedPreferencesDelegate
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesDelegateTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)
    private val delegate = SharedPreferencesDelegate(preferences, Schedulers.trampoline(), Schedulers.trampoline())

    @Test
    fun flowEmitsTheWatchedKeyOnChangeOnlyAndStopsWhenDisposed() {
        // The lambda reads the watched key. Emissions are wrapped, so the final assert unwraps
        // each one, and a removed key comes through as null.
        val observer = delegate.getStringFlow("key") { prefs, key -> prefs.getString(key, null) }.test()

        observer.assertNoValues()
        // Expected trace: the write to "other" gives nothing, "a" gives "a", the removal gives
        // null, and the write after dispose gives nothing, so the values are exactly ["a", null].
        preferences.edit().putString("other", "x").commit()
        preferences.edit().putString("key", "a").commit()
        preferences.edit().remove("key").commit()
        observer.dispose()
        preferences.edit().putString("key", "b").commit()

        assertEquals(listOf("a", null), observer.values().map { it.unwrap() })
    }
}
