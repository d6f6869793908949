package com.zenrelin.login

import io.reactivex.functions.Consumer

/**
 * A consumer that hands each value of an account task to [block]; [kind] tells the tasks apart.
 */
class LoginTaskWrapper<T>(val kind: Int, private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = block(value)
}
