package com.zenrelin.ui.dialog

import android.view.View
import com.zenrelin.china.R
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment
import binding.ItemBinding
import button.DialogButton
import button.DialogButtons

open class RegularDialogFragment<Data> :
    SimpleDialogFragment<
        Data,
        DialogButtons,
        DialogButton,
        SimpleDialogFragment.SimpleDialogBuilder,
        ItemBinding,
    >() {

    private var result: Any? = null
    /**
     * buttons always returns defaultButtons, so subclasses change the buttons by overriding this.
     */
    open val defaultButtons: DialogButtons = DialogButtons()

    override val buttons: DialogButtons
        get() = defaultButtons

    override fun getResult(): Any? = result

    override fun setResult(value: Any?) {
        result = value
    }

    /**
     * Only the top and bottom button ids map to a button; any other clicked view throws
     * NotImplementedError.
     */
    final override fun resolveButton(view: View): DialogButton {
        return when (view.id) {
            R.id.btnDialogTop -> DialogButtons.TOP
            R.id.btnDialogBottom -> DialogButtons.BOTTOM
            else -> throw NotImplementedError("handle another dialog button types")
        }
    }

    companion object {

        const val DEFAULT_ID = 0

    }

}
