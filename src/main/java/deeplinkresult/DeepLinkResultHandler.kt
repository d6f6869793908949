package deeplinkresult

import android.os.Bundle

/**
 * Carries what a deep link resolved to as a fragment result: the key it is set under, and the
 * conversions between the value and the result's Bundle.
 */
interface DeepLinkResultHandler<T : Any> {

    fun key(): String

    fun parseResult(): (Bundle) -> T?

    fun prepareResult(): (T) -> Bundle

    val requestKey: String get() = key()

    /**
     * The result for the value; no value gives an empty Bundle, which parses as none.
     */
    fun map(value: T?): Bundle = value?.let(prepareResult()) ?: Bundle()
}
