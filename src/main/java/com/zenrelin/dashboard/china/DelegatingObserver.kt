/*
 * Adapts a lambda to LiveData's Observer interface while exposing it through FunctionAdapter.
 * Every method branches on kind, and each branch casts target to a one-argument function and uses
 * it. onChanged invokes it with the value, and equality, hashing and getFunctionDelegate all go by
 * target alone.
 */
package com.zenrelin.dashboard.china

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

// Observer that forwards each value to a wrapped observer lambda; kind tells which call site created it.
@Suppress("UNCHECKED_CAST")
class DelegatingObserver(val target: Lambda<*>, val kind: Int) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit)(value)
            1 -> (target as (Any?) -> Unit)(value)
            2 -> (target as (Any?) -> Unit)(value)
            else -> (target as (Any?) -> Unit)(value)
        }
    }

    /**
     * Another observer is equal when it is also a FunctionAdapter whose delegate equals target, so
     * two wrappers around the same lambda match even with different kinds.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> return other is Observer<*> && other is FunctionAdapter &&
                (target as (Any?) -> Unit) == other.getFunctionDelegate()
            1 -> return other is Observer<*> && other is FunctionAdapter &&
                    (target as (Any?) -> Unit) == other.getFunctionDelegate()
            2 -> return other is Observer<*> && other is FunctionAdapter &&
                    (target as (Any?) -> Unit) == other.getFunctionDelegate()
            else -> return other is Observer<*> && other is FunctionAdapter &&
                    (target as (Any?) -> Unit) == other.getFunctionDelegate()

        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> target as (Any?) -> Unit
        1 -> target as (Any?) -> Unit
        2 -> target as (Any?) -> Unit
        else -> target as (Any?) -> Unit
    }

    /**
     * Hash follows target so it agrees with equals.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (target as (Any?) -> Unit).hashCode()
        1 -> (target as (Any?) -> Unit).hashCode()
        2 -> (target as (Any?) -> Unit).hashCode()
        else -> (target as (Any?) -> Unit).hashCode()
    }
}
