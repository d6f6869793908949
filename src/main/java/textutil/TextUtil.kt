package textutil

/** The plain characters of the text, or an empty string for null. */
fun toPlainString(text: CharSequence?): String = text?.toString() ?: ""
