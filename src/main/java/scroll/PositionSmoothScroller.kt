package scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth-scrolls a list to its target position [speedFactor] times as fast as the default.
 */
class PositionSmoothScroller(context: Context, private val speedFactor: Int) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
        super.calculateSpeedPerPixel(displayMetrics) / speedFactor
}
