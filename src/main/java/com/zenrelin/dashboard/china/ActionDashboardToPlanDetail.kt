/*
 * Navigation action from the dashboard to the plan detail screen that packs its single treatment
 * plan into the argument Bundle under "treatmentPlan".
 */
package com.zenrelin.dashboard.china

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zenrelin.china.R
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

import java.io.Serializable

public data class ActionDashboardToPlanDetail(
    public val treatmentPlan: TreatmentPlanRepoModel
) : NavDirections {
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, checked against the declared type at
            // runtime. A type implementing neither makes getArguments throw rather than drop the
            // required plan.
            if (Parcelable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
                result.putParcelable("treatmentPlan", this.treatmentPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
                result.putSerializable("treatmentPlan", this.treatmentPlan as Serializable)
            } else {
                throw UnsupportedOperationException(TreatmentPlanRepoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            return result
    }

    /**
     * Resource ID of the navigation action this direction triggers.
     */
    public override fun getActionId(): Int = R.id.action_dashboardFragment_to_planDetailFragment

    public override fun toString(): String =
        "ActionDashboardFragmentToPlanDetailFragment(treatmentPlan=$treatmentPlan)"
}
