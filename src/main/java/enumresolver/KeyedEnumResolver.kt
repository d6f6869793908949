package enumresolver

import keyedenum.KeyedEnum

/**
 * Finds the entry of an enum by its key; an unknown or missing key gives the default entry.
 */
open class KeyedEnumResolver<E>(private val type: Class<E>, private val default: E) where E : Enum<E>, E : KeyedEnum<*> {

    fun fromKey(key: Any?): E = type.enumConstants.firstOrNull { it.key == key } ?: default
}
