// Short (minified) name for Koin's Android logger, kept as the app's start names it: it logs Koin's
// errors to the device log. (At INFO and below this Koin times its work with a kotlin.time class
// that the Kotlin here no longer has, so errors only.)
package kb

import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level

class a_2(unused: Int) : org.koin.core.logger.Logger(Level.ERROR) {
    private val android = AndroidLogger(Level.ERROR)

    override fun log(level: Level, msg: String) = android.log(level, msg)
}
