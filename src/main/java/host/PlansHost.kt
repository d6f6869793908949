package host

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

/**
 * The screen that holds the plans screen: it opens a plan's detail, a plan's treatment, the
 * treatment player and the treatments tab.
 */
interface PlansHost {
    fun onPlanClicked(planRepoModel: TreatmentPlanRepoModel)

    fun onPlanAction(plan: TreatmentPlanRepoModel, upsell: TreatmentRepoModel)

    fun onTreatmentAction(model: TreatmentPlanRepoModel, upsell: TreatmentRepoModel)

    fun showTreatments()
}
