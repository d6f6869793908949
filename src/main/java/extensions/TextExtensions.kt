package extensions

/**
 * Spaces and dashes that people type between digits.
 */
val ignoredCharactersRegex = Regex("[\\s-]")

fun CharSequence?.toStringOrEmpty(): String = this?.toString() ?: ""

fun String?.orEmptyString(): String = this ?: ""
