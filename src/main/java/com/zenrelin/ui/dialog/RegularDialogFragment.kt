/*
 * Two-button dialog fragment: the top and bottom buttons are mapped from their view ids, whatever
 * restoreData receives is returned as data through an unchecked cast, and newInstance stores a
 * configured builder in the arguments bundle.
 */
package com.zenrelin.ui.dialog

import android.os.Bundle
import android.view.View
import com.zenrelin.china.R
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment
import androidx.viewbinding.ViewBinding
import dialogs.DialogButton
import dialogs.DialogButtons

open class RegularDialogFragment<Data> :
    SimpleDialogFragment<
        Data,
        DialogButtons,
        DialogButton,
        SimpleDialogFragment.SimpleDialogBuilder,
        ViewBinding,
    >() {

    /**
     * Null until restoreData runs; a wrong runtime type only fails where the data is used as a
     * concrete type.
     */
    private var result: Any? = null
    /**
     * dialogType always returns defaultButtons, so subclasses change the buttons by overriding this.
     */
    open val defaultButtons: DialogButtons = DialogButtons()

    override val dialogType: DialogButtons
        get() = defaultButtons

    @Suppress("UNCHECKED_CAST")
    override val data: Data
        get() = result as Data

    override fun restoreData(arguments: Any?) {
        result = arguments
    }

    final override fun resolveButton(view: View): DialogButton {
        // Any other clicked view id throws NotImplementedError.
        return when (view.id) {
            R.id.btnDialogTop -> DialogButtons.TOP
            R.id.btnDialogBottom -> DialogButtons.BOTTOM
            else -> throw NotImplementedError("handle another dialog button types")
        }
    }

    companion object {

        const val DEFAULT_ID = 0

        /**
         * A dialog with the content that the builder sets.
         */
        @JvmStatic
        fun newInstance(builder: SimpleDialogBuilder.() -> Unit): RegularDialogFragment<Any?> {
            return RegularDialogFragment<Any?>().apply {
                arguments = Bundle().apply {
                    // The caller's lambda runs on a fresh builder before the builder is stored.
                    putParcelable(EXTRA_KEY_BUILDER, SimpleDialogBuilder().apply(builder))
                }
            }
        }

    }

}
