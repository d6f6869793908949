package logging

import timber.log.Timber

/**
 * The app's Timber tree for the device log; a non-null tag replaces the one Timber derives from
 * the calling class.
 */
class LogTree(private val tag: String?) : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, this.tag ?: tag, message, t)
    }
}
