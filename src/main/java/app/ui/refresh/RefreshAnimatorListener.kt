/*
 * Listener that acts on a SmartRefreshLayout when an animation ends. Mode 0 passes the loading
 * flag to setStateDirectLoading, and any other mode stores the current time and passes
 * RefreshState.Refreshing to the layout.
 */
package app.ui.refresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class RefreshAnimatorListener(val mode: Int, val layout: SmartRefreshLayout, val loading: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        when (mode) {
            // Both branches run only when the animation is null or has a nonzero duration, so a
            // zero-length animation ending does nothing.
            0 -> if (animation == null || animation?.duration != 0L) layout.setStateDirectLoading(loading)
            else -> if (animation == null || animation?.duration != 0L) {
                layout.V2 = System.currentTimeMillis()
                layout.s(RefreshState.Refreshing)
                // With w2 set, onRefresh runs only when loading is true; with w2 null, n(3000,
                // true, false) is called instead.
                layout.w2?.let {
                    if (loading) it.onRefresh(layout)
                } ?: layout.n(3000, true, false)
                layout.N2?.let {
                    // Below 10 the rate is a multiple of the header height, otherwise an absolute height
                    val ds = (if (layout.I2 < 10) layout.I2 * layout.C2 else layout.I2).toInt()
                    it.h(layout, layout.C2, ds)
                }
            }
        }
    }

}
