/*
 * Converts a user between the stored model and the app's model. Both directions copy the same
 * seven plain fields and hand the optional treatment plan to TreatmentPlanLocalMapper in the
 * matching direction, so a field added on one side needs adding in both.
 */
package localmapper

import com.zenrelin.data.user.local.model.user.UserLocalModel
import com.zenrelin.data.user.model.user.UserRepoModel
import planmapper.TreatmentPlanLocalMapper

/**
 * Maps the stored user to the app's model and back.
 */
class UserLocalMapper(private val treatmentPlanLocalMapper: TreatmentPlanLocalMapper) {

    /**
     * A null stored plan stays null; only a plan that is present gets mapped.
     */
    fun toUserRepoModel(user: UserLocalModel) = UserRepoModel(
        id = user.id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName,
        birthday = user.birthday,
        gender = user.gender,
        phone = user.phone,
        treatmentPlan = user.treatmentPlan?.let(treatmentPlanLocalMapper::toTreatmentPlanRepoModel)
    )

    fun toUserLocalModel(user: UserRepoModel) = UserLocalModel(
        id = user.id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName,
        birthday = user.birthday,
        gender = user.gender,
        phone = user.phone,
        treatmentPlan = user.treatmentPlan?.let(treatmentPlanLocalMapper::toTreatmentPlanLocalModel)
    )
}
