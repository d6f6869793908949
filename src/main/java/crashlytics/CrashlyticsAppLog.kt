package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLog

/**
 * Sends the app's log to crash reporting: errors as non-fatal reports, debug lines as breadcrumbs.
 */
class CrashlyticsAppLog(private val crashlytics: FirebaseCrashlytics) : AppLog {
    override fun error(throwable: Throwable, message: String) {
        crashlytics.log(message)
        crashlytics.recordException(throwable)
    }

    override fun debug(message: String) = crashlytics.log(message)
}
