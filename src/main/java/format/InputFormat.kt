package format

/**
 * The typed text without surrounding whitespace; null gives "".
 */
fun normalizeInput(value: CharSequence?): String = value?.toString()?.trim() ?: ""

/**
 * Only the digits of a phone number, so "(555) 123-4567" gives "5551234567".
 */
fun normalizePhone(value: String): String = value.filter { it.isDigit() }
