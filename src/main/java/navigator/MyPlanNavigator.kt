package navigator

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

/**
 * What the plan pages ask of the plans screen that holds them. The My plan page's own requests
 * hand on to the first four.
 */
interface MyPlanNavigator {
    fun onPlanSelected(plan: TreatmentPlanRepoModel, authPlan: TreatmentRepoModel?)

    fun onPlanUpdated(plan: TreatmentPlanRepoModel?)

    fun onPlanAction(plan: TreatmentPlanRepoModel?, authPlan: TreatmentRepoModel?)

    fun onClosed()

    fun startTreatment(plan: TreatmentPlanRepoModel, treatment: TreatmentRepoModel) = onPlanAction(plan, treatment)

    fun showPlanDetails(plan: TreatmentPlanRepoModel) = onPlanSelected(plan, null)

    fun showRestDay() = onClosed()
}
