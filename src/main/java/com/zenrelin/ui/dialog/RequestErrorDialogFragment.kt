package com.zenrelin.ui.dialog

import com.zenrelin.china.R
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment.SimpleDialogBuilder
import button.DialogButtons
import button.ErrorDialogButtons

open class RequestErrorDialogFragment<Data> :
    RegularDialogFragment<Data>() {

    /**
     * The result is kept here, so the parent's result field is never read or written for this
     * dialog.
     */
    private var result2: Any? = null
    private val errorButtons = ErrorDialogButtons()

    final override fun getResult(): Any? = result2

    final override val defaultButtons: DialogButtons
        get() = errorButtons

    final override fun setResult(value: Any?) {
        result2 = value
    }

    final override val buttons: DialogButtons
        get() = errorButtons

    companion object {
        /**
         * Default content: the request_error text, OK on the right button, and the title shown.
         */
        val defaultDialogBuilder: SimpleDialogBuilder.() -> Unit = {
            text = R.string.request_error
            buttonRightText = R.string.ok
            showTitle = true
        }

    }
}
