package events

/**
 * A value delivered once: whoever handles it sets [hasBeenHandled].
 */
class Event<out T>(val content: T) {
    var hasBeenHandled = false
}
