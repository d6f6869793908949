/*
 * The user in repository form, with the plan as TreatmentPlanRepoModel rather than the server's
 * model.
 */
package com.zenrelin.data.user.model.user

import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import java.io.Serializable

data class UserRepoModel(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val birthday: String? = null,
    val gender: String? = null,
    val phone: String? = null,
    val treatmentPlan: TreatmentPlanRepoModel? = null,
) : Serializable {
    /**
     * An empty part still leaves the space. For example, "Ann" with an empty last name gives "Ann
     * ".
     */
    val fullName: String get() = "$firstName $lastName"

    val hasTreatmentPlan: Boolean get() = treatmentPlan != null

    /** The treatment the user completed last in the plan, if any. */
    val lastTreatmentId: String? get() = treatmentPlan?.days?.mapNotNull { it.lastCompletedTreatmentInfo }?.maxByOrNull { it.time }?.id
}
