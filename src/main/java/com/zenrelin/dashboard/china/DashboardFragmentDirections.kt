/*
 * Builds the navigation actions that leave the dashboard. The plan detail, playback and treatment
 * actions hand their arguments to action classes, while settings and the device selector are bare
 * action ids wrapped in ActionOnlyNavDirections. The private constructor leaves the companion as
 * the only entry point.
 */
package com.zenrelin.dashboard.china

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

/** The dashboard's ways out: a plan's detail, the player, a treatment, settings and the device selector. */
class DashboardFragmentDirections private constructor() {
    companion object {
        fun actionDashboardToPlanDetail(treatmentPlan: TreatmentPlanRepoModel): NavDirections =
            ActionDashboardToPlanDetail(treatmentPlan)

        fun actionDashboardToPlayback(treatment: TreatmentRepoModel): NavDirections = ActionDashboardToPlayback(treatment)

        /**
         * A null planModel is passed on as is.
         */
        fun actionDashboardToTreatment(treatmentId: String, planModel: TreatmentPlanRepoModel?): NavDirections =
            ActionDashboardToTreatment(treatmentId, planModel)

        fun actionDashboardFragmentToSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_settings)

        fun actionDashboardFragmentToDeviceSelectorDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_deviceSelectorDialog)
    }
}
