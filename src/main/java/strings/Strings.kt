package strings

/**
 * The text as a String, empty for null.
 */
fun toSafeString(text: CharSequence?): String = text?.toString() ?: ""
