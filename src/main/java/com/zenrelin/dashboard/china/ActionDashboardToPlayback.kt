/*
 * Navigation action from the dashboard to playback carrying a required treatment, an optional
 * treatment plan and an optional list of treatment IDs to autoplay. getArguments packs all three
 * into a Bundle for the action ID.
 */
package com.zenrelin.dashboard.china

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

import java.io.Serializable
import java.util.Arrays

public data class ActionDashboardToPlayback(
    public val treatment: TreatmentRepoModel,
    public val treatmentPlan: TreatmentPlanRepoModel? = null,
    public val autoplayTreatmentIds: Array<String>? = null
) : NavDirections {
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // The required treatment must be Parcelable or Serializable, otherwise building the
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(TreatmentRepoModel::class.java)) {
                result.putParcelable("treatment", this.treatment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TreatmentRepoModel::class.java)) {
                result.putSerializable("treatment", this.treatment as Serializable)
            } else {
                throw UnsupportedOperationException(TreatmentRepoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            // Unlike the treatment, the plan has no else branch: if its type is neither, the key
            // is left out. A null plan is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
                result.putParcelable("treatmentPlan", this.treatmentPlan as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
                result.putSerializable("treatmentPlan", this.treatmentPlan as Serializable?)
            }
            result.putStringArray("autoplayTreatmentIds", this.autoplayTreatmentIds)
            return result
    }

    public override fun getActionId(): Int = R.id.action_dashboardFragment_to_playbackFragment

    /**
     * Arrays.toString prints the IDs themselves; the data-class equals still compares the array by
     * reference.
     */
    public override fun toString(): String =
        "ActionDashboardFragmentToPlaybackFragment(treatment=$treatment, treatmentPlan=$treatmentPlan" +
                ", autoplayTreatmentIds=${Arrays.toString(autoplayTreatmentIds)})"
}
