package lifecycleutil

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty

/**
 * A MutableLiveData owned by [owner], starting at [initialValue].
 */
fun <T> liveDataProperty(@Suppress("UNUSED_PARAMETER") owner: Any, initialValue: T): ReadOnlyProperty<Any?, MutableLiveData<T>> {
    val liveData = MutableLiveData(initialValue)
    return ReadOnlyProperty { _, _ -> liveData }
}
