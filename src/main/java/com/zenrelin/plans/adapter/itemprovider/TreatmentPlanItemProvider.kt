/*
 * Renders one treatment plan row of the plan list and routes taps on it to the plans screen. bind
 * casts the item to a plan, fills the header, and marks the row active when its id matches
 * state.currentPlan. Both buttons keep the plan in their tag and use this provider as their click
 * listener. onClick reads that tag back and calls onPlanSelected on the parent of state.listener
 * when that parent is a MyPlanNavigator.
 */
package com.zenrelin.plans.adapter.itemprovider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import adapters.PlanListAdapter
import com.zenrelin.china.R
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.plans.databinding.ItemTreatmentPlanBinding
import navigator.MyPlanNavigator
import provider.ItemProvider
import viewholder.ItemViewHolder

/**
 * Binds one plan of the plan list: its name, its length, the active-plan label on the current
 * plan; a tap opens the plan through the plans screen.
 */
class TreatmentPlanItemProvider(private val context: Context) : ItemProvider(), View.OnClickListener {

    /**
     * Its currentPlan picks the row with the active label and its listener leads to the navigator;
     * both are read at each bind or tap.
     */
    val state = PlanListAdapter.State()

    override val viewType = -1336245066

    override val inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTreatmentPlanBinding
        get() = ItemTreatmentPlanBinding::inflate

    override fun bind(holder: ItemViewHolder<*>, data: Any, position: Int) {
        val plan = data as TreatmentPlanRepoModel
        with(holder.binding as ItemTreatmentPlanBinding) {
            with(layoutTreatmentPlanHeaderComponent) {
                txtPlanName.text = plan.name
                // The day count picks the plural form and is also the number put into it.
                txtPlanInfoDescription.text =
                    context.resources.getQuantityString(R.plurals.plurals_treatment_plan_days, plan.days.size, plan.days.size)
                vgPlanActivePlanLabel.txtFloatingLabel.setText(R.string.treatment_plan_active_plan)
                // Visible only on the plan whose id equals the current plan's; with no current
                // plan, no row shows it.
                vgPlanActivePlanLabel.root.isVisible = plan.id == state.currentPlan?.id
            }
            btnItemPlan.tag = plan
            btnItemPlan.setOnClickListener(this@TreatmentPlanItemProvider)
            btnItemPlanSeeDetails.tag = plan
            btnItemPlanSeeDetails.setOnClickListener(this@TreatmentPlanItemProvider)
        }
    }

    override fun onClick(view: View?) {
        val plan = view?.tag as? TreatmentPlanRepoModel ?: return
        ((state.listener as? Fragment)?.parentFragment as? MyPlanNavigator)?.onPlanSelected(plan, null)
    }
}
