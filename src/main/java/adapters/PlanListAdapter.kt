package adapters

import android.content.Context
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.plans.adapter.itemprovider.TreatmentPlanItemProvider
import com.zenrelin.plans.adapter.itemprovider.TreatmentPlanListEmptyItemProvider
import com.zenrelin.ui.adapter.list.MultiItemBaseAdapter

/**
 * The plans one can start, or the empty row when there are none.
 */
class PlanListAdapter(
    val context: Context,
    val itemProvider: TreatmentPlanItemProvider,
    val emptyItemProvider: TreatmentPlanListEmptyItemProvider
) : MultiItemBaseAdapter<Any>(itemProvider, emptyItemProvider) {

    /** The list's listener (the fragment), its plans and the user's current plan. */
    class State {
        var listener: Any? = null
        val plans = arrayListOf<TreatmentPlanRepoModel>()
        var currentPlan: TreatmentPlanRepoModel? = null
    }

    val state get() = itemProvider.state

    override fun getItemViewType(position: Int) =
        if (items[position] is TreatmentPlanRepoModel) itemProvider.viewType else emptyItemProvider.viewType

    override fun updateItems(data: List<Any>) = super.updateItems(data.ifEmpty { listOf(emptyItemProvider) })
}
