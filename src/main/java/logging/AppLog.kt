package logging

import timber.log.Timber

/**
 * The app's error and debug log. Calls on AppLog itself go to the planted Timber trees; an
 * instance (CrashlyticsAppLog) sends to crash reporting.
 */
interface AppLog {
    fun error(throwable: Throwable, message: String)

    fun debug(message: String)

    companion object : AppLog {
        override fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

        override fun debug(message: String) = Timber.d(message)
    }
}
