package shared

import io.reactivex.functions.Predicate

/**
 * A filter test given as a lambda.
 */
class PredicateWrapper<T : Any>(private val test: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean = test.invoke(t)
}
