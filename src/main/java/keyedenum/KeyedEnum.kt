package keyedenum

/**
 * An enum entry known by a key, such as the value a link or a server sends for it.
 */
interface KeyedEnum<out K> {
    val key: K
}
