// Short (minified) name in Timber's package, kept as BaseApplication names it; the caller uses no
// result of k(), and nothing here needs it to do anything.
package Eb

object a_2 {
    @JvmStatic
    fun k() {
    }
}
