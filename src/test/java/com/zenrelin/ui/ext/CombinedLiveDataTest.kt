/*
 * Checks that CombinedLiveData recomputes its value whenever any source changes, and that with its
 * distinct flag set it drops a result equal to the previous one. It also checks that combine
 * yields a flag that follows all of its sources.
 */
package com.zenrelin.ui.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CombinedLiveDataTest {

    private val message = MutableLiveData<String?>()
    private val canShow = MutableLiveData(true)

    /**
     * observeForever keeps the LiveData active with no lifecycle, and on the Robolectric main
     * thread each setValue is delivered at once, so the list holds every emitted value in order.
     */
    private fun <T> LiveData<T>.record() = mutableListOf<T?>().also { values -> observeForever { values += it } }

    @Test
    fun recomputesOnEachSourceAndSkipsEqualResultsWhenDistinct() {
        // Trace: "Required" is emitted, the same value again is skipped, canShow false gives null,
        // and canShow true gives "Required" again.
        val combined = CombinedLiveData(arrayOf<LiveData<*>>(message, canShow), { if (canShow.value == true) message.value else null }, true)
        val values = combined.record()

        message.value = "Required"
        message.value = "Required"
        canShow.value = false
        canShow.value = true

        assertEquals(listOf("Required", null, "Required"), values)
    }

    @Test
    fun setsEveryResultWhenNotDistinct() {
        // With distinct false, both equal "a" results are delivered.
        val combined = CombinedLiveData(arrayOf<LiveData<*>>(message), { message.value }, false)
        val values = combined.record()

        message.value = "a"
        message.value = "a"

        assertEquals(listOf("a", "a"), values)
    }

    @Test
    fun flagFollowsAllSources() {
        val first = MutableLiveData(false)
        val second = MutableLiveData(false)
        // Trace: the initial false is emitted, second true gives true, the next two changes leave
        // the result true and add nothing, and first false gives false.
        val anyVisible = combine(arrayOf<LiveData<*>>(first, second)) { values -> values.any { it == true } }
        val values = anyVisible.record()

        second.value = true
        first.value = true
        second.value = false
        first.value = false

        assertEquals(listOf(false, true, false), values)
    }
}
