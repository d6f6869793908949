/*
 * Walks a view tree to pass window-insets animation work to views that carry a callback holder in
 * a tag. getInsetsAnimationCallback reads that tag, and every dispatch method uses it to decide
 * whether a view has its own handler. Each dispatch method recurses depth-first over ViewGroup
 * children in index order. dispatchCallbackRecursive, dispatchRunningAnimations and dispatchStop
 * do not descend below a view that has a holder, while dispatchApplyInsets stores the insets on
 * every holder it finds and keeps descending. The companion also exposes three shared interpolator
 * instances.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

import com.zenrelin.china.R

import interpolation.CurveInterpolator

/**
 * Adds no state of its own; the interpolator and duration go straight to BaseInsetsAnimation.
 */
class InsetsAnimationDispatcher(
    interpolator: Interpolator?,
    durationMillis: Long
) :
    BaseInsetsAnimation(interpolator, durationMillis) {

    companion object {

        @JvmField
        val overshootInterpolator = PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f)

        @JvmField
        val curveInterpolator = CurveInterpolator(0)

        @JvmField
        val decelerateInterpolator = DecelerateInterpolator()

        /**
         * 对所有内容用设置键盘动画
         *
         * @param view 键盘对应的view
         * @param animation 键盘动画
         */
        @JvmStatic
        fun dispatchCallbackRecursive(view: View, animation: InsetsAnimation) {
            // A view with a holder receives the animation and its subtree is not visited;
            // otherwise each child is tried in turn.
            val holder = getInsetsAnimationCallback(view)
            if (null != holder) {
                holder.j(animation)
            } else if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    dispatchCallbackRecursive(view.getChildAt(index), animation)
                }
            }
        }

        /**
         * 向所有内容发送键盘插入身份
         *
         * @param view 键盘对应的view
         * @param insets 输入法
         * @param childDispatchConsured consumer enable
         */
        @JvmStatic
        fun dispatchApplyInsets(
            view: View,
            insets: WindowInsets?,
            childDispatchConsured: Boolean
        ) {
            var dispatchConsured = childDispatchConsured
            val holder = getInsetsAnimationCallback(view)
            // Descent continues past a holder, so nested holders all get the same insets, and
            // every descendant of the first holder is passed true for the flag.
            if (null != holder) {
                holder.d = insets
                if (!dispatchConsured) {
                    dispatchConsured = true
                }
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    dispatchApplyInsets(view.getChildAt(index), insets, dispatchConsured)
                }
            }
        }

        /**
         * 向子视图分发正在运行的动画，遇到设置了回调的视图即停止
         *
         * @param view 键盘对应的view
         * @param insets 当前插入
         * @param animations 输入法的动画
         */
        @JvmStatic
        fun dispatchRunningAnimations(
            view: View,
            insets: WindowInsetsState,
            animations: List<*>
        ) {
            val holder = getInsetsAnimationCallback(view)
            // Recursion ends at the first view with a holder, and also at any view that is not a
            // ViewGroup.
            if (null != holder) {
                return
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    dispatchRunningAnimations(
                        view.getChildAt(index),
                        insets,
                        animations
                    )
                }
            }
        }

        /**
         * 停止视图动画
         *
         * @param view 键盘对应的view
         */
        @JvmStatic
        fun dispatchStop(
            view: View,
        ) {
            val holder = getInsetsAnimationCallback(view)
            // Uses the same traversal as dispatchRunningAnimations: recursion ends at a view with
            // a holder or at a leaf.
            if (null != holder) {
                return
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    dispatchStop(view.getChildAt(index))
                }
            }
        }

        /**
         * 跳过设置了[OnApplyWindowInsetsListener]的视图，否则交给视图处理插入
         *
         * @param view view
         * @param insets insets
         * @return insets
         */
        @JvmStatic
        fun applyWindowInsetsOrSkip(view: View, insets: WindowInsets?): WindowInsets? {
            // If view has a tag with our OnApplyWindowInsetsListener, don't dispatch an inset
            return if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                insets
            } else {
                // Without the tag, the view's own onApplyWindowInsets result is returned, which
                // may differ from the insets passed in.
                view.onApplyWindowInsets(insets)
            }
        }

        /**
         * @param view 视图
         * @return 视图上保存的键盘动画回调，没有则为 null
         */
        @JvmStatic
        fun getInsetsAnimationCallback(view: View): androidx.navigation.h_2? {
            val key = view.getTag(R.id.tag_window_insets_animation_callback)
            // A missing tag or a tag of any other type gives null, which the dispatch methods
            // treat as having no handler.
            return if (key is InsetsCallbackHolder) {
                key.callback
            } else {
                null
            }
        }

    }
}
