package texts

/** The text, or an empty one for null. */
fun String?.safeEditableText(): CharSequence = this ?: ""
