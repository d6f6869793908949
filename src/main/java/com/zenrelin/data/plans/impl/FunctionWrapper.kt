package com.zenrelin.data.plans.impl

import io.reactivex.functions.Function

/**
 * A stream step given as a lambda; the id tells the steps apart, as the minified code numbered them.
 */
class FunctionWrapper<T : Any, R : Any>(val id: Int, private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
