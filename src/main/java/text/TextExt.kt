package text

/** The text, or an empty one for null. */
fun String?.fromNullable(): String = this ?: ""
