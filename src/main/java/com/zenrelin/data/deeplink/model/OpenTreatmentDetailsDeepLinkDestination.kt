/*
 * Deep link destination for opening treatment details.
 */
package com.zenrelin.data.deeplink.model

class OpenTreatmentDetailsDeepLinkDestination(deepLinkData: DeepLinkDataRepoModel) :
  DeepLinkDestination(deepLinkData = deepLinkData) {

  /**
   * Read once on first access; a missing parameter gives an empty string.
   */
  val treatmentId: String by lazy { deepLinkData.deepLinkUri.getQueryParameter("treatment_id").orEmpty() }
}
