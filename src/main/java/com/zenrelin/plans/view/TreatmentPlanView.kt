package com.zenrelin.plans.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupMenu
import com.bumptech.glide.Glide
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanDayRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.plans.databinding.ItemTreatmentPlanRestDayBinding
import com.zenrelin.plans.databinding.ItemTreatmentPlanTreatmentBinding
import com.zenrelin.plans.databinding.ViewCurrentTreatmentPlanBinding

/**
 * The running plan: its name and progress, and the treatments of the day to do next (or that it
 * is a rest day). The options button opens the plan's menu.
 */
class TreatmentPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewCurrentTreatmentPlanBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnTreatmentPlanViewClickListener? = null

    /** The treatments the plan's days refer to by id. */
    val treatments = mutableListOf<TreatmentRepoModel>()

    var treatmentPlan: TreatmentPlanRepoModel? = null

    /** The day to do next; null when the plan is done or there is none. */
    val targetDay: TreatmentPlanDayRepoModel? get() = treatmentPlan?.targetDay

    /** Whether the day to do next still has treatments left. */
    val canComplete: Boolean get() = targetDay?.remainingTreatments?.isNotEmpty() == true

    /** The first treatment left on the day to do next. */
    val nextTreatment: TreatmentRepoModel?
        get() = targetDay?.remainingTreatments?.firstOrNull()?.let { id -> treatments.firstOrNull { it.id == id } }

    init {
        binding.layoutTreatmentPlanHeaderComponent.btnPlanMoreOptions.setOnClickListener { button ->
            PopupMenu(context, button).apply {
                inflate(R.menu.menu_my_plan)
                setOnMenuItemClickListener(listener)
            }.show()
        }
    }

    fun setOnTreatmentPlanViewClickListener(listener: OnTreatmentPlanViewClickListener?) {
        this.listener = listener
    }

    fun bindPlan() {
        val plan = treatmentPlan ?: return
        val day = targetDay
        with(binding.layoutTreatmentPlanHeaderComponent) {
            txtPlanName.text = plan.name
            txtPlanInfoDescription.text = context.getString(
                R.string.format_treatment_plan_day_of, day?.day ?: plan.days.size.toLong(), plan.days.size
            )
            vgPlanActivePlanLabel.txtFloatingLabel.setText(R.string.treatment_plan_active_plan)
        }
        binding.txtCurrentPlanDayTitle.text = day?.let { context.getString(R.string.format_treatment_plan_day, it.day) }
        val container = binding.vgCurrentPlanDayContainer
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        if (day == null || day.isRestDay) {
            ItemTreatmentPlanRestDayBinding.inflate(inflater, container, true)
                .txtItemRestDayDescription.setText(R.string.treatment_plan_this_is_a_rest_day)
            return
        }
        day.treatments.forEach { id ->
            val treatment = treatments.firstOrNull { it.id == id } ?: return@forEach
            with(ItemTreatmentPlanTreatmentBinding.inflate(inflater, container, true)) {
                root.tag = treatment
                root.setOnClickListener(listener)
                Glide.with(ivTreatmentImage).load(treatment.thumbnailUrl).centerCrop().into(ivTreatmentImage)
                txtTreatmentName.text = treatment.name
                txtTreatmentDuration.text = treatment.duration
                tivTreatmentIntensity.setTreatmentIntensity(treatment.intensity.key)
            }
        }
    }
}
