package events

import androidx.lifecycle.Observer

/**
 * Hands each [Event]'s content to [onEvent] once; events already handled, and null, are skipped.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        if (value == null || value.hasBeenHandled) return
        value.hasBeenHandled = true
        onEvent(value.content)
    }
}
