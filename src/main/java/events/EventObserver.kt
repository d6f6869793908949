package events

import androidx.lifecycle.Observer

/**
 * Observes one-shot [Event]s: hands each content to [onEvent] the first time it is seen.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        if (event != null && !event.hasBeenHandled) {
            event.hasBeenHandled = true
            onEvent(event.content)
        }
    }
}
