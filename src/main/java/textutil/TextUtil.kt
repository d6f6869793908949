package textutil

/** The plain characters of the text, or an empty string for null. */
fun toPlainString(text: CharSequence?): String = text?.toString() ?: ""

/** The message as it is sent: without leading and trailing blanks. */
fun String?.filterToPublish(): String? = this?.trim()
