/*
 * Bundles the arguments for the navigation action from the plan detail screen to the treatment
 * screen. These are a required treatment id, an optional plan and an optional array of ids to
 * autoplay. The same instance supplies the action id and the argument Bundle, and equality and
 * hashing compare the array by its contents.
 */
package com.zenrelin.plans.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zenrelin.china.R
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

import java.io.Serializable

public data class ActionPlanDetailFragmentToTreatmentFragment(
  public val treatmentId: String,
  public val treatmentPlan: TreatmentPlanRepoModel?,
  public val autoplayTreatmentIds: Array<String>?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_planDetailFragment_to_treatmentFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("treatment_id", this.treatmentId)
      // The plan is written as a Parcelable if its class implements Parcelable, otherwise as a
      // Serializable; if it implements neither, no "treatmentPlan" key is written.
      if (Parcelable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
        result.putParcelable("treatmentPlan", this.treatmentPlan as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
        result.putSerializable("treatmentPlan", this.treatmentPlan as Serializable?)
      }
      // A null array is stored as a null value under the key.
      result.putStringArray("autoplayTreatmentIds", this.autoplayTreatmentIds)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionPlanDetailFragmentToTreatmentFragment

    if (treatmentId != other.treatmentId) return false
    if (treatmentPlan != other.treatmentPlan) return false
    // contentEquals compares elements, and two null arrays count as equal, whereas reference
    // comparison would make equal copies unequal.
    if (!autoplayTreatmentIds.contentEquals(other.autoplayTreatmentIds)) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash mirrors equals, and each null field contributes 0.
    var result = treatmentId.hashCode()
    result = 31 * result + (treatmentPlan?.hashCode() ?: 0)
    result = 31 * result + (autoplayTreatmentIds?.contentHashCode() ?: 0)
    return result
  }
}
