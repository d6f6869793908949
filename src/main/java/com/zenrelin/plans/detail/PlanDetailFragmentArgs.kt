/*
 * Rebuilds the plan detail screen's single required argument from a navigation Bundle. fromBundle
 * first points the bundle at this class's class loader so the stored plan can be unmarshalled. It
 * then reads "treatmentPlan" and throws rather than return a null plan.
 */
package com.zenrelin.plans.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

import java.io.Serializable

public data class PlanDetailFragmentArgs(
  public val treatmentPlan: TreatmentPlanRepoModel
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlanDetailFragmentArgs {
      bundle.setClassLoader(PlanDetailFragmentArgs::class.java.classLoader)
      val __treatmentPlan : TreatmentPlanRepoModel?
      if (bundle.containsKey("treatmentPlan")) {
        // Fails with UnsupportedOperationException if the model class is neither Parcelable nor
        // Serializable, while a missing key or a stored null each throw IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TreatmentPlanRepoModel::class.java)) {
          __treatmentPlan = bundle.get("treatmentPlan") as TreatmentPlanRepoModel?
        } else {
          throw UnsupportedOperationException(TreatmentPlanRepoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__treatmentPlan == null) {
          throw IllegalArgumentException("Argument \"treatmentPlan\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatmentPlan\" is missing and does not have an android:defaultValue")
      }
      return PlanDetailFragmentArgs(__treatmentPlan)
    }
  }
}
