/*
 * Deep link destination adding no members; it only forwards the link data.
 */
package com.zenrelin.data.deeplink.model

class UndefinedDeepLinkDestination(deepLinkData: DeepLinkDataRepoModel) :
  DeepLinkDestination(deepLinkData = deepLinkData)
