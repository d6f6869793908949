// Short (minified) name for Koin's Android logger, kept as the app's start names it: the argument is
// the ordinal of the lowest Koin level that is logged.
package kb

import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level

class a_2(level: Int) : org.koin.core.logger.Logger(Level.values()[level]) {
    private val android = AndroidLogger(Level.values()[level])

    override fun log(level: Level, msg: String) = android.log(level, msg)
}
