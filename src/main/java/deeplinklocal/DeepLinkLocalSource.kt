package deeplinklocal

/**
 * Keeps the deep link waiting to be handled on the device.
 */
interface DeepLinkLocalSource {
    var deepLinkData: DeepLinkLocalModel?
}
