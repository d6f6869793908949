// Short (minified) name kept as the app's view models name it (SavedStateArgsViewModel.navArgs): a
// property kept in a SavedStateHandle under the given key, or the property's name when the key is
// null; it reads the default until a value is set.
package androidx.navigation

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class h_2<T>(
    private val key: String?,
    private val handle: SavedStateHandle,
    private val default: T?,
) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (handle.get<T>(key ?: property.name) ?: default) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        handle.set(key ?: property.name, value)
    }
}
