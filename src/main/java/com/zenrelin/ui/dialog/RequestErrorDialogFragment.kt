/*
 * Error dialog fragment that keeps its own restored data and reports the same ErrorDialogButtons
 * instance as both its default buttons and its dialog type.
 */
package com.zenrelin.ui.dialog

import com.zenrelin.china.R
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment.SimpleDialogBuilder
import dialogs.DialogButtons
import dialogs.ErrorDialogButtons

open class RequestErrorDialogFragment<Data> :
    RegularDialogFragment<Data>() {

    /**
     * The restored arguments are held here because the parent's result field is private; data and
     * restoreData are both overridden to use this field.
     */
    private var result2: Any? = null
    private val errorButtons = ErrorDialogButtons()

    @Suppress("UNCHECKED_CAST")
    final override val data: Data
        get() = result2 as Data

    final override val defaultButtons: DialogButtons
        get() = errorButtons

    final override fun restoreData(arguments: Any?) {
        result2 = arguments
    }

    final override val dialogType: DialogButtons
        get() = errorButtons

    companion object {
        /**
         * Default content: the request_error text as the title, and OK on the top button.
         */
        val defaultDialogBuilder: SimpleDialogBuilder.() -> Unit = {
            titleRes = R.string.request_error
            topButtonTextRes = R.string.ok
        }

    }
}
