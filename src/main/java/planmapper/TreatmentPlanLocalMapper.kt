/*
 * Converts a treatment plan between the server-shaped model used for storage and the app's model.
 * Both directions copy the plan's fields and rebuild each day. Each completed-treatment record is
 * rebuilt from its id, name and time, while the treatments and remaining-treatments lists pass
 * through as they are.
 */
package planmapper

import com.zenrelin.data.user.model.treatmentplan.CompletedTreatmentInfoRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanDayRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.data.user.net.model.response.treatmentplan.CompletedTreatmentInfoNetModel
import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanDayNetModel
import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanNetModel

/**
 * Maps the stored treatment plan (kept as the server sends it) to the app's model and back.
 */
class TreatmentPlanLocalMapper {

    /**
     * map keeps list order, so days and completed treatments come out in the order they went in;
     * an empty days list gives an empty one.
     */
    fun toTreatmentPlanRepoModel(plan: TreatmentPlanNetModel) = TreatmentPlanRepoModel(
        id = plan.id,
        name = plan.name,
        startDate = plan.startDate,
        description = plan.description,
        imageUrl = plan.imageUrl,
        days = plan.days.map { day ->
            TreatmentPlanDayRepoModel(
                day = day.day,
                treatments = day.treatments,
                remainingTreatments = day.remainingTreatments,
                completedTreatments = day.completedTreatments.map { CompletedTreatmentInfoRepoModel(it.id, it.name, it.time) }
            )
        }
    )

    /**
     * Mirror of toTreatmentPlanRepoModel; a field added to either model has to be copied in both
     * methods.
     */
    fun toTreatmentPlanLocalModel(plan: TreatmentPlanRepoModel) = TreatmentPlanNetModel(
        id = plan.id,
        name = plan.name,
        startDate = plan.startDate,
        description = plan.description,
        imageUrl = plan.imageUrl,
        days = plan.days.map { day ->
            TreatmentPlanDayNetModel(
                day = day.day,
                treatments = day.treatments,
                remainingTreatments = day.remainingTreatments,
                completedTreatments = day.completedTreatments.map { CompletedTreatmentInfoNetModel(it.id, it.name, it.time) }
            )
        }
    )
}
