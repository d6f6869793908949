// Short name for androidx.swiperefreshlayout's CircularProgressDrawable, kept as the app's code names
// it, with its ring's colours reachable as ring.colors.
package progress

import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class ProgressSpinnerDrawable(view: View) : CircularProgressDrawable(view.context) {
    val ring = Ring()

    inner class Ring {
        var colors: IntArray = intArrayOf()
            set(value) {
                field = value
                setColorSchemeColors(*value)
            }
        var colorIndex = 0
        var currentColor = 0
    }
}
