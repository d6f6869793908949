package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends Timber's log to crash reporting: every line as a breadcrumb, and the throwable of a
 * warning or error as a non-fatal report.
 */
class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(message)
        if (t != null && priority >= Log.WARN) {
            crashlytics.recordException(t)
        }
    }
}
