/*
 * Extension helpers for views, fragments, keyboard, navigation, theme colours and system bars.
 * onLayoutChanged wraps the platform layout-change listener, and onSizeChanged builds on it. The
 * observe functions keep their previous dimensions in closure variables or Ref.ObjectRef holders,
 * so a listener fires only when a computed value changes. Navigation helpers hide the keyboard
 * before calling the NavController.
 */
package com.zenrelin.ui.ext

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import kotlin.jvm.internal.Ref

/**
 * Keeps only the view from the nine listener arguments; each call adds another listener and
 * nothing here removes it.
 */
fun View.onLayoutChanged(listener: (View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        listener.invoke(view)
    }
}

/**
 * The size at registration is the baseline: registered at 100x50, a layout to 100x80 calls
 * listener(view, 100, 80), and a later layout still at 100x80 calls nothing.
 */
fun View.onSizeChanged(listener: (View, Int, Int) -> Unit) {
    var oldWidth = width
    var oldHeight = height
    onLayoutChanged { view ->
        val newWidth = view.width
        val newHeight = view.height
        if (oldWidth != newWidth || oldHeight != newHeight) {
            oldWidth = newWidth
            oldHeight = newHeight
            listener.invoke(view, newWidth, newHeight)
        }
    }
}

/**
 * Combines the views' sizes per strategy; an empty array gives 0 for SUM and null then 0 for
 * SMALLEST or LARGEST. The listener gets the old values before the refs are overwritten, and a
 * null old value is reported as 0.
 */
fun updateDimensions(
    widthStrategy: DependantDimensionStrategy,
    views: Array<out View>,
    heightStrategy: DependantDimensionStrategy,
    oldWidth: Ref.ObjectRef<Int?>,
    oldHeight: Ref.ObjectRef<Int?>,
    listener: (Int, Int, Int, Int) -> Unit
) {
    val newWidth = when (widthStrategy) {
        DependantDimensionStrategy.SUM -> views.sumOf { it.width }
        DependantDimensionStrategy.SMALLEST -> views.minByOrNull { it.width }?.width
        DependantDimensionStrategy.LARGEST -> views.maxByOrNull { it.width }?.width
    } ?: 0
    val newHeight = when (heightStrategy) {
        DependantDimensionStrategy.SUM -> views.sumOf { it.height }
        DependantDimensionStrategy.SMALLEST -> views.minByOrNull { it.height }?.height
        DependantDimensionStrategy.LARGEST -> views.maxByOrNull { it.height }?.height
    } ?: 0
    // On the first call the refs hold null, which never equals an Int, so the listener fires even
    // when every size is 0.
    if (oldWidth.element != newWidth || oldHeight.element != newHeight) {
        listener.invoke(oldWidth.element ?: 0, newWidth, oldHeight.element ?: 0, newHeight)
        oldWidth.element = newWidth
        oldHeight.element = newHeight
    }
}

/**
 * Uses SUM for both axes but forwards only heights, so a width-only change still calls the
 * listener with equal old and new heights. Views of heights 40 and 60 give listener(0, 100) right
 * away.
 */
fun observeHeightChanges(vararg views: View, listener: (Int, Int) -> Unit) {
    val heightStrategy = DependantDimensionStrategy.SUM
    // The callbacks read from this copy, not from the caller's array.
    val viewsCopy = views.copyOf()
    val heightListener: (Int, Int, Int, Int) -> Unit = { _, _, oldHeight, newHeight ->
        listener.invoke(oldHeight, newHeight)
    }
    val oldWidth = Ref.ObjectRef<Int?>()
    val oldHeight = Ref.ObjectRef<Int?>()
    val callback: (View) -> Unit = {
        updateDimensions(heightStrategy, viewsCopy, heightStrategy, oldWidth, oldHeight, heightListener)
    }

    viewsCopy.forEach { it.onLayoutChanged(callback) }
    // The immediate call seeds the refs and reports the starting total before any layout pass.
    updateDimensions(heightStrategy, viewsCopy, heightStrategy, oldWidth, oldHeight, heightListener)
}

/**
 * Reports the view's size minus the summed size of the dependents. Unlike observeHeightChanges it
 * makes no first call, so the first report comes on the first layout. A view of height 500 with
 * dependents of 120 and 80 gives listener(0, 300).
 */
fun observeHeightDifference(view: View, vararg dependentViews: View, listener: (Int, Int) -> Unit) {
    val heightStrategy = DependantDimensionStrategy.SUM
    val views = dependentViews.copyOf()
    val differenceListener: (Int, Int, Int, Int) -> Unit = { _, _, oldDifference, newDifference ->
        listener.invoke(oldDifference, newDifference)
    }
    val oldWidth = Ref.ObjectRef<Int?>()
    val oldHeight = Ref.ObjectRef<Int?>()
    // Reports how far the view's size differs from the size of its dependent views
    val callback = {
        val dependentWidth = when (heightStrategy) {
            DependantDimensionStrategy.SUM -> views.sumOf { it.width }
            DependantDimensionStrategy.SMALLEST -> views.minByOrNull { it.width }?.width
            DependantDimensionStrategy.LARGEST -> views.maxByOrNull { it.width }?.width
        } ?: 0
        val dependentHeight = when (heightStrategy) {
            DependantDimensionStrategy.SUM -> views.sumOf { it.height }
            DependantDimensionStrategy.SMALLEST -> views.minByOrNull { it.height }?.height
            DependantDimensionStrategy.LARGEST -> views.maxByOrNull { it.height }?.height
        } ?: 0
        val newWidth = view.width - dependentWidth
        val newHeight = view.height - dependentHeight
        if (oldWidth.element != newWidth || oldHeight.element != newHeight) {
            differenceListener.invoke(oldWidth.element ?: 0, newWidth, oldHeight.element ?: 0, newHeight)
            oldWidth.element = newWidth
            oldHeight.element = newHeight
        }
    }

    // Both the view and each dependent are watched, since a layout change in either one can alter
    // the difference.
    view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> callback() }
    views.forEach { it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> callback() } }
}

fun View.setOnClickAction(action: (View) -> Unit) {
    setOnClickListener {
        action.invoke(it)
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * isEnd picks GONE, which frees the layout space, or INVISIBLE, which keeps it, once the 300 ms
 * fade ends. Only the GONE-and-transparent state returns early, so an invisible, transparent view
 * fades again.
 */
fun View.fadeOut(isEnd: Boolean) {
    if (visibility == View.GONE && alpha == 0f) {
        return
    }

    animate()
        .alpha(0f)
        .setDuration(300L)
        .withEndAction {
            visibility = if (isEnd) View.GONE else View.INVISIBLE
        }
}

fun View.fadeIn() {
    if (visibility == View.VISIBLE && alpha == 1f) {
        return
    }

    // The start action makes the view visible before alpha rises, so a hidden view is faded in
    // rather than popping in.
    animate()
        .alpha(1f)
        .setDuration(300L)
        .withStartAction { show() }
}

/**
 * first throws NoSuchElementException when no MeasureMode has the mode bits taken from the spec.
 */
fun measureModeOf(measureSpec: Int): MeasureMode {
    val mode = View.MeasureSpec.getMode(measureSpec)
    return MeasureMode.values().first { it.mode == mode }
}

/**
 * Applies the system-bar bottom inset as the given view's bottom padding and returns the insets
 * unconsumed. requireView throws when the fragment has no view.
 */
fun BaseViewBindingFragment<*>.setWindowInsetsListener(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
        view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment is detached; a new view stands in when nothing has focus.
    activity?.let { activity ->
        val view = activity.currentFocus ?: View(activity)

        view.clearFocus()
        activity.inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun BaseViewBindingFragment<*>.showKeyboard(focusView: View) {
    // Throws when the fragment is not attached to a context.
    val context = requireContext()
    focusView.requestFocus()
    context.inputMethodManager().showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Throws instead of returning null, so callers can use the manager directly.
 */
fun Context.inputMethodManager(): InputMethodManager {
    return ContextCompat.getSystemService(this, InputMethodManager::class.java)
        ?: throw RuntimeException("Received null for system service class ${InputMethodManager::class.java}!")
}

/**
 * An absent key throws NoSuchElementException. A key that is present but null, or not a String,
 * gives null from getString and throws NullPointerException.
 */
fun Fragment.requireStringArgument(key: String): String {
    val arguments = requireArguments()
    if (!arguments.containsKey(key)) {
        throw NoSuchElementException("Fragment ($this) arguments is missing key: $key")
    }
    return arguments.getString(key)
        ?: throw NullPointerException("Fragment ($this) argument is null: $key")
}

/**
 * Opens the system details screen for this app's own package in a new task, through the fragment's
 * startActivity.
 */
fun Fragment.openAppSettings() {
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:${requireContext().packageName}"),
    )
        .addCategory(Intent.CATEGORY_DEFAULT)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .also(::startActivity)
}

/**
 * Each navigation helper hides the keyboard first so it does not stay open over the next screen.
 */
fun Fragment.navigateTo(@IdRes destinationId: Int) {
    hideKeyboard()
    findNavController().navigate(destinationId, null, null)
}

fun Fragment.navigateTo(directions: NavDirections) {
    hideKeyboard()
    findNavController().navigate(directions)
}

fun Fragment.navigateBack() {
    hideKeyboard()
    findNavController().popBackStack()
}

fun Fragment.navigateUp() {
    hideKeyboard()
    findNavController().navigateUp()
}

/**
 * Margins count as 0 when the layout params are not MarginLayoutParams. A width of 200 with 16 and
 * 16 margins gives 232.
 */
@Px
fun View.getWidthWithMargins(): Int {
    val marginStart = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    val marginEnd = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    return width + marginStart + marginEnd
}

@Px
fun View.getHeightWithMargins(): Int {
    val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    return height + topMargin + bottomMargin
}

/**
 * The TypedArray is recycled on both the throwing and the returning path, so it is released either
 * way.
 */
@ColorInt
fun Context.getThemeColor(@AttrRes id: Int): Int {
    val attributes = obtainStyledAttributes(intArrayOf(id))

    // Throws when the theme does not define the attribute, so the 0 default below is not returned
    // for a missing attribute.
    if (attributes.hasValue(0).not()) {
        attributes.recycle()
        throw IllegalArgumentException("Attribute not defined in set.")
    }

    return attributes.getColor(0, 0).also { attributes.recycle() }
}

fun RecyclerView.scrollToTop() {
    // Returns early when there is no adapter or it is empty, since there is no position 0 to
    // reach.
    if ((adapter?.itemCount ?: 0) == 0) {
        return
    }

    val smoothScroller = object : LinearSmoothScroller(context) {
        // SNAP_TO_START lines item 0 up with the top edge instead of stopping once it is merely
        // visible.
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
    smoothScroller.targetPosition = 0
    // Nothing scrolls when no layout manager is set.
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Makes the status bar transparent, then rewrites the decor view's system UI flags; focus chooses
 * dark status-bar icons.
 */
fun BaseViewBindingFragment<*>.setLightStatusBar(focus: Boolean) {
    activity?.window?.setStatusBarColorCompat(Color.TRANSPARENT)

    val currentFlags = activity?.window?.decorView?.systemUiVisibility ?: 0
    // Lay out behind the system bars and drop any immersive / fullscreen flags
    var flags = orFlags(
        currentFlags,
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
    ) and orFlags(
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
        View.SYSTEM_UI_FLAG_FULLSCREEN,
    ).inv()

    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions keep the
    // flags from the step above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        flags = if (focus) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    // Has no effect when the fragment has no activity.
    activity?.window?.decorView?.systemUiVisibility = flags
}
