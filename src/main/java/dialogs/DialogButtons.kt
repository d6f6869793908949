package dialogs

/**
 * The button of a dialog that was clicked: the top one (positive, the default when there is only
 * one) or the bottom one (negative).
 */
enum class DialogButton {
    TOP,
    BOTTOM,
}

/**
 * The kind of a dialog, handed back with its clicked button, and the names its callers compare
 * buttons with.
 */
open class DialogButtons {
    companion object {
        @JvmField
        val TOP = DialogButton.TOP

        @JvmField
        val BOTTOM = DialogButton.BOTTOM

        @JvmField
        val POSITIVE = TOP

        @JvmField
        val DEFAULT = TOP

        @JvmField
        val Generic = TOP

        @JvmField
        val NEGATIVE = BOTTOM
    }
}

/**
 * The buttons of a request-error dialog.
 */
class ErrorDialogButtons : DialogButtons()
