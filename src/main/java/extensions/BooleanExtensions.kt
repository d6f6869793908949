package extensions

fun Boolean?.isFalse(): Boolean = this == false

fun Boolean?.orFalse(): Boolean = this ?: false

/** True only for a Boolean true; null and any other value count as not true. */
val Any?.isTrue: Boolean get() = this == true
