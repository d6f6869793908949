package deeplinklocal

/**
 * A deep link as stored on the device: the link texts, the click time in epoch milliseconds and
 * the parameters as text.
 */
data class DeepLinkLocalModel(
    val deepLink: String,
    val dynamicLink: String?,
    val clickTimestamp: Long,
    val minimumAppVersion: Int,
    val extensions: Map<String, String>,
    val utmParameters: Map<String, String>
)
