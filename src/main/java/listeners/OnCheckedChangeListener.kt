package listeners

import android.view.View

/**
 * Told when a checkable view's checked state changes.
 */
fun interface OnCheckedChangeListener {
    fun onCheckedChanged(view: View, isChecked: Boolean)
}
