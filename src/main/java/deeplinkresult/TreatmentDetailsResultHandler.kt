package deeplinkresult

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

/**
 * The result of a deep link to a treatment's details: the treatment, or none when it could not be
 * loaded.
 */
interface TreatmentDetailsResultHandler : DeepLinkResultHandler<TreatmentRepoModel>
