/*
 * On any source change, computes the owner's new value from its current one through combiner and
 * ignores the emitted value.
 */
package com.zenrelin.ui.ext

internal class MediatorLiveDataValueCallback(private val owner: CombinedLiveData<Any>) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val new = owner.combiner(owner.value)
        // With distinct set, an equal result is not assigned again, so observers get no duplicate
        // notification.
        if (!owner.distinct || owner.value != new) {
            owner.value = new
        }
    }
}
