package listener

/**
 * A screen under the dashboard that shows plans: it reloads them on a refresh and shows messages
 * that its host asks for.
 */
interface PlansListener {
    fun onRefresh()

    fun showErrorMessage(messageId: Int)
}
