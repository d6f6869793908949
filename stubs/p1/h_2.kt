// Short (minified) name for WorkManager's WorkSpec, kept as BaseApplication names it: h the
// interval, i the flex (both in milliseconds), j the constraints; s is WorkManager's log tag for it.
package p1

import androidx.work.c_2

class h_2 {
    @JvmField var h = 0L
    @JvmField var i = 0L
    @JvmField var j = c_2(0)

    companion object {
        @JvmField
        val s = "WorkSpec"
    }
}
