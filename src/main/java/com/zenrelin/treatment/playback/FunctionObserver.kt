/*
 * Wraps a one-argument function as a LiveData Observer that passes each value to it. Equality and
 * hash come from the wrapped function, so two wrappers of the same function match.
 */
package com.zenrelin.treatment.playback

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function.invoke(value) }
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function1<Any?, Any?> = function
}
