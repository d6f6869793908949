package logging

/**
 * The app's log under the names the account and local-store code use; hands on to AppLog.
 */
object Logger {
    fun error(throwable: Throwable) = AppLog.error(throwable, throwable.message.orEmpty())

    fun inf(throwable: Throwable, message: String) = AppLog.error(throwable, message)

    /** The log itself, as the firmware screen reaches it. */
    val instance get() = this

    fun logException(throwable: Throwable, message: String) = AppLog.error(throwable, message)

    fun logMessage(message: String) = AppLog.debug(message)
    fun warn(message: String) = AppLog.debug(message)
}

object Log {
    val log = Logger
}
