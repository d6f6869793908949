/*
 * Shows the treatment plans in a RecyclerView inside a view flipper with loading, content and
 * error pages. onViewReadyEarly wires the adapter, the divider and the retry button, then starts
 * the first load. onViewReadyLate observes the list view model's state, plan list and current
 * plan, and the shared view model's reload and scroll events. The adapter's state holds the plans
 * and the current plan, which the observers update before they notify the adapter.
 */
package com.zenrelin.plans.list

import adapters.PlanListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.plans.PlansViewModel
import com.zenrelin.plans.databinding.FragmentPlanListBinding
import com.zenrelin.ui.ext.addOnLayoutChangeListenerAdapter
import com.zenrelin.ui.ext.fragmentSharedViewModel
import com.zenrelin.ui.ext.scrollToTop
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel as koinStateViewModel
import states.ContentState
import states.ErrorState
import states.LoadingState

class PlanListFragment : BaseViewBindingFragment<FragmentPlanListBinding>() {

    override val viewBinding by viewBindingInflate<FragmentPlanListBinding>()

    private val sharedViewModel by fragmentSharedViewModel<PlansViewModel>()

    private val stateViewModel by koinStateViewModel<PlanListViewModel>()

    private val adapter by inject<PlanListAdapter>()

    override fun onViewReadyEarly() {
        with(viewBinding) {
            adapter.state.listener = this@PlanListFragment
            rvPlans.adapter = adapter
            // The top divider is highlighted while the list is not scrolled to its top
            rvPlans.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    dividerPlans.isActivated = rvPlans.canScrollVertically(-1)
                }
            })
            // The same check runs after each layout change, so the divider also follows changes in
            // content size that come without a scroll.
            rvPlans.addOnLayoutChangeListenerAdapter {
                dividerPlans.isActivated = rvPlans.canScrollVertically(-1)
            }
            // Uses the retry action of the current ErrorState; when the state is not an error or
            // has no retry action, it falls back to a fresh refreshContent.
            evPlans.setOnButtonClickListener {
                ((stateViewModel.contentStateLiveData.value as? ErrorState)?.onRetry ?: {
                    stateViewModel.refreshContent()
                }).invoke()
            }
            // Loading starts while the view is being set up, and its results arrive through the
            // observers that onViewReadyLate registers.
            stateViewModel.refreshContent()
        }
    }

    override fun onViewReadyLate() {
        stateViewModel.apply {
            contentStateLiveData.observe(viewLifecycleOwner) { state ->
                viewBinding.vfPlans.displayedChild = when (state) {
                    is LoadingState -> 0
                    is ContentState -> 1
                    is ErrorState -> 2
                    else -> 0
                }
            }
            treatmentPlansLiveData.observe(viewLifecycleOwner) {
                // The emitted collection is copied into a new ArrayList before it goes to the
                // adapter.
                val plans = arrayListOf<TreatmentPlanRepoModel>().apply { addAll(it) }
                adapter.state.plans.clear()
                adapter.updateItems(plans)
            }
            nonCompletedCurrentTreatmentPlanLiveData.observe(viewLifecycleOwner) {
                val previous = adapter.state.currentPlan
                adapter.state.currentPlan = it
                // Only the rows of the previous and the new current plan are redrawn, each only when
                // that plan is in the list.
                val index =
                    adapter.items.indexOfFirst { item -> (item as? TreatmentPlanRepoModel)?.id == it?.id }
                // For example, when the current plan moves from row 3 to row 5, rows 5 and 3 are
                // redrawn.
                if (index >= 0) adapter.notifyItemChanged(index)
                val previousIndex = if (previous == null) -1 else
                    adapter.items.indexOfFirst { item -> (item as? TreatmentPlanRepoModel)?.id == previous.id }
                // The previous row is skipped when it is the same row as the new one, so it is not
                // notified twice.
                if (previousIndex >= 0 && previousIndex != index) adapter.notifyItemChanged(previousIndex)
            }
        }
        sharedViewModel.apply {
            reloadEvent.observe(viewLifecycleOwner) {
                // A reload request from the shared model reruns the same refresh as the first
                // load.
                stateViewModel.refreshContent()
            }
            allPlansPageEvent.observe(viewLifecycleOwner) {
                // An all-plans page event scrolls the list back to its top.
                viewBinding.rvPlans.scrollToTop()
            }
        }
    }
}
