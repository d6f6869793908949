/*
 * Navigation action from the dashboard to the treatment screen identified by ID, with an optional
 * treatment plan and an optional autoplay ID list packed into the argument Bundle.
 */
package com.zenrelin.dashboard.china

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zenrelin.china.R
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

import java.io.Serializable
import java.util.Arrays

public data class ActionDashboardToTreatment(
    public val treatmentId: String,
    public val treatmentPlan: TreatmentPlanRepoModel? = null,
    public val autoplayTreatmentIds: Array<String>? = null
) : NavDirections {
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // The ID goes under the snake_case key "treatment_id", while the other arguments use
            // camelCase keys.
            result.putString("treatment_id", this.treatmentId)
            // A plan type that is neither Parcelable nor Serializable is skipped silently. A null
            // plan or null ID array is still written as a null entry.
            if (Parcelable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
                result.putParcelable("treatmentPlan", this.treatmentPlan as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
                result.putSerializable("treatmentPlan", this.treatmentPlan as Serializable?)
            }
            result.putStringArray("autoplayTreatmentIds", this.autoplayTreatmentIds)
            return result
    }

    public override fun getActionId(): Int = R.id.action_dashboardFragment_to_treatmentFragment

    public override fun toString(): String =
        "ActionDashboardFragmentToTreatmentFragment(treatmentId=$treatmentId, treatmentPlan=$treatmentPlan" +
                ", autoplayTreatmentIds=${Arrays.toString(autoplayTreatmentIds)})"
}
