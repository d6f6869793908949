/*
 * Gathers a dialog's settings in a Builder, then copies them onto RegularDialogFragment's own
 * builder.
 */
package modals

import com.zenrelin.ui.dialog.RegularDialogFragment

/**
 * Builds a plain message dialog with one positive button, as the screens describe it.
 */
object ModalDialogFactory {

    class Builder {
        var titleRes: Int = 0
        var message: CharSequence = ""
        var positiveButtonRes: Int = 0
        var isCancelable: Boolean = true
        /**
         * Null by default; the one value becomes both the start and end padding, so the two sides
         * match.
         */
        var horizontalMarginPx: Int? = null
    }

    fun newInstance(builder: Builder.() -> Unit): RegularDialogFragment<Any?> {
        val modal = Builder().apply(builder)
        return RegularDialogFragment.newInstance {
            titleRes = modal.titleRes
            description = modal.message
            topButtonTextRes = modal.positiveButtonRes
            cancelable = modal.isCancelable
            paddingStart = modal.horizontalMarginPx
            paddingEnd = modal.horizontalMarginPx
        }
    }
}
