package com.zenrelin.data.deeplink.model

/**
 * The screen a deep link leads to, with the link data it was made from.
 */
abstract class DeepLinkDestination(val deepLinkData: DeepLinkDataRepoModel)
