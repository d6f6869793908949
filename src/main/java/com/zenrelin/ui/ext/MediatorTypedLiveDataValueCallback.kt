/*
 * On any source change, recomputes the owner's flag from its current value and its source array
 * through predicate, ignoring the emitted value.
 */
package com.zenrelin.ui.ext

internal class MediatorTypedLiveDataValueCallback(private val owner: CombinedFlagLiveData) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val value = owner.value
        val sources = owner.sources
        val new = owner.predicate(value, sources)
        // When distinct is set, an unchanged flag is not reassigned, so observers are not notified
        // again.
        if (!owner.distinct || owner.value != new) {
            owner.value = new
        }
    }
}
