package extensions

fun Boolean?.isFalse(): Boolean = this == false
