package deeplinkresult

import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel

/**
 * The result of a deep link that no screen handles: its whole link data.
 */
interface UnhandledLinkResultHandler : DeepLinkResultHandler<DeepLinkDataRepoModel>
