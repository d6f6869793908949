package mg

import com.zenrelin.ui.state.ModalMessage

/** An error message for the screen to show once. */
data class ErrorEvent(val message: ModalMessage)
