/*
 * Dispatches view layout-change callbacks by key, reading payload and anchor as different objects
 * for each key. Several branches detach the listener on their first useful callback, so they act
 * once: password field padding, the treatment header minimum height and list-detail back handling.
 * The header height may take two steps, since the container branch registers a second listener on
 * the divider while the divider is not laid out, and that listener finishes the job. The one-time
 * branch stays attached until its callback returns true, and the list branches post runnables to
 * the RecyclerView on each layout.
 */
package app.treatment.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.f0_2
import androidx.slidingpanelayout.widget.h_2
import com.zenrelin.china.R
import com.zenrelin.treatment.databinding.FragmentTreatmentBinding
import com.zenrelin.treatment.detail.TreatmentFragment
import com.zenrelin.ui.databinding.PasswordFieldLayoutBinding
import com.zenrelin.ui.view.PasswordFieldLayout
import com.zenrelin.ui.view.ToolbarView
import touch.AssistantTouchListener

/**
 * 通用布局改变监听器，按 key 区分行为。
 */
@Suppress("UNCHECKED_CAST")
class LayoutChangeListener(
    val key: Int,
    val payload: Any?,
    val anchor: Any?
) : View.OnLayoutChangeListener {

    // 参数顺序与主构造函数相反：先 anchor，后 payload
    constructor(key: Int, anchor: Any?, payload: Any?, swapped: Boolean) : this(key, payload, anchor)

    /**
     * Builds a key 5 listener with the scroll view as payload and the callback as anchor, the
     * order the one-time branch reads them.
     */
    constructor(listener: (View) -> Boolean, scrollView: NestedScrollView) :
            this(KEY_ONE_TIME_LISTENER, scrollView, listener)

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (key) {
            KEY_PATIENT_PASSWORD_ICON -> {
                // Detached before any work, so only the first layout sets the end padding to the
                // reveal button's width plus the quarter-margin dimension, keeping start, top and
                // bottom.
                v!!.removeOnLayoutChangeListener(this)
                val binding = anchor as PasswordFieldLayoutBinding
                val layout = payload as PasswordFieldLayout
                val t = binding.passwordEditText
                val s = t.paddingStart
                val td = t.paddingTop
                val e = binding.passwordRevealButton.width +
                        layout.resources.getDimensionPixelSize(R.dimen.default_margin_0_25x)
                val b = t.paddingBottom
                t.setPaddingRelative(s, td, e, b)
            }

            KEY_TREATMENT_HEADER_CONTAINER -> {
                // A zero-size callback returns early and leaves the listener attached until a real
                // size arrives.
                if (v!!.width == 0 || v.height == 0) return
                v.removeOnLayoutChangeListener(this)
                val header = v as ToolbarView
                val binding = payload as FragmentTreatmentBinding
                val divider = (anchor as TreatmentFragment).requireBinding().dividerTreatmentDetail
                // The new listener gets header as payload and binding as anchor through the main
                // constructor, matching the divider branch's reads.
                if (!divider.isLaidOut || divider.isLayoutRequested || divider.width <= 0 || divider.height <= 0) {
                    // 分割线尚未完成布局，等其布局后再计算
                    divider.addOnLayoutChangeListener(
                        LayoutChangeListener(
                            KEY_TREATMENT_HEADER_DIVIDER,
                            header,
                            binding
                        )
                    )
                } else {
                    // Header height plus divider height, e.g. 56 px and 1 px give a minimum of 57.
                    binding.vgTreatmentDetailHeader.minimumHeight =
                        header.height + divider.height
                }
            }

            KEY_TREATMENT_HEADER_DIVIDER -> {
                if (v!!.width == 0 || v.height == 0) return
                v.removeOnLayoutChangeListener(this)
                val binding = anchor as FragmentTreatmentBinding
                val header = payload as ToolbarView
                // Here v is the divider itself, now with a nonzero size.
                binding.vgTreatmentDetailHeader.minimumHeight =
                    header.height + v.height
                return
            }

            KEY_LIST_DETAIL_PANE -> {
                v!!.removeOnLayoutChangeListener(this)
                // c must be non-null or !! throws; the callback is enabled only when n and d() on
                // the pane are both true.
                val backPressedCallback = (anchor as AbstractListDetailFragment).c!!
                val slidingPane = payload as h_2
                backPressedCallback.setEnabled(slidingPane.n && slidingPane.d())
                return
            }

            KEY_TREATMENT_LIST_ITEM -> {
                // 布局变矮且目标位置是最后一项时，交给 RecyclerView 延后处理
                if (bottom < oldBottom) {
                    val holder = payload as ListHolder
                    // Matches only the last adapter position, e.g. 5 items and position 4.
                    if ((anchor as f0_2).itemCount - 1 == holder.position) {
                        (holder.recycler as RecyclerView).post(ScrollableLayoutRunnable(1, 0, holder))
                    }
                }
            }

            KEY_TREATMENT_DETAIL_ITEM -> {
                ((payload as ListHolder).recycler as RecyclerView).post(ScrollableLayout(this, oldTop, top))
            }

            KEY_ONE_TIME_LISTENER -> {
                if (v == null) return
                val listener = anchor as (View) -> Boolean
                // True detaches from the scroll view; false keeps the listener for the next
                // layout.
                if (listener.invoke(v)) {
                    val scrollView = payload as NestedScrollView
                    scrollView.removeOnLayoutChangeListener(this)
                }
            }

            else -> {
                // 其余 key：视图可见时通知触摸监听器
                val view = anchor as View
                // Nothing is detached here, so each layout reports again while the view is
                // visible.
                if (view.visibility == View.VISIBLE) {
                    (payload as AssistantTouchListener).onViewVisible(view)
                }
            }
        }
    }

    /**
     * Keys 0 to 6 select branches; key is a plain Int, so any other value reaches the else branch.
     */
    companion object {
        private const val KEY_TREATMENT_LIST_ITEM = 0
        private const val KEY_TREATMENT_DETAIL_ITEM = 1
        private const val KEY_LIST_DETAIL_PANE = 2
        private const val KEY_TREATMENT_HEADER_CONTAINER = 3
        private const val KEY_TREATMENT_HEADER_DIVIDER = 4
        private const val KEY_ONE_TIME_LISTENER = 5
        private const val KEY_PATIENT_PASSWORD_ICON = 6
    }
}
