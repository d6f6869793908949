/*
 * Wraps a one-argument lambda as a LiveData observer that forwards each value to it, and counts as
 * equal to any observer adapter whose function delegate equals that same lambda.
 */
package com.zenrelin.plans.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class FunctionObserver(val kind: Int, function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    /**
     * The cast throws ClassCastException at construction when the function is not a Lambda
     * subclass.
     */
    val function: Lambda<*> = function as Lambda<*>

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }

    override fun getFunctionDelegate(): Function1<*, *> {
        return function as Function1<*, *>
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
