package util

/**
 * The text without carriage returns and line feeds, so that it stays on one line wherever it is
 * written (a log line, a list row).
 */
fun String?.noCRLF(): String? = this?.replace("\r", "")?.replace("\n", "")
