/*
 * Shows the user's current treatment plan and reacts to its progress. onViewReadyEarly wires the
 * click, scroll, layout and retry listeners and asks the view model for the plan, while
 * onViewReadyLate observes the view model's LiveData to pick the visible state, bind the plan,
 * toggle the loading overlay and show completion dialogs. Completing the whole plan also queues a
 * network-bound background job that deletes it. The shared PlansViewModel links this page to its
 * parent: it carries page switches to ALL_PLANS, refresh requests and scroll resets. Navigation
 * goes through the parent fragment when it implements MyPlanNavigator.
 */
package com.zenrelin.plans.myplan

import navigator.MyPlanNavigator
import logging.Logger
import com.zenrelin.ui.dialog.RegularDialogFragment as ModalDialogFactory
import dialogs.DialogButton
import dialogs.DialogButtons
import com.zenrelin.treatment.playback.FunctionObserver
import states.ContentState
import states.EmptyState
import states.ErrorState
import states.LoadingState
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zenrelin.china.R
import com.zenrelin.data.plans.impl.worker.TreatmentPlanDeletionWorker
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.plans.PlansViewModel
import com.zenrelin.plans.adapter.page.PlanPagerAdapter.Page
import com.zenrelin.plans.databinding.FragmentMyPlanBinding
import com.zenrelin.plans.view.OnTreatmentPlanViewClickListener
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.addOnLayoutChangeListenerAdapter
import com.zenrelin.ui.ext.resetScroll
import com.zenrelin.ui.ext.setClickListeners
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.androidx.viewmodel.scope.emptyState

class MyPlanFragment :
    BaseViewBindingFragment<FragmentMyPlanBinding>(),
    OnTreatmentPlanViewClickListener,
    View.OnClickListener,
    PopupMenu.OnMenuItemClickListener {

    override val viewBinding: FragmentMyPlanBinding by ViewBindingDelegate(
        this,
        FragmentMyPlanBinding::class
    ) { inflater, group, attachToParent ->
        FragmentMyPlanBinding.inflate(inflater, group, attachToParent)
    }

    /**
     * Used both to show the plan-completed dialog and to recognise it in onDialogAction; the
     * day-completed dialog is shown without a tag, so closing it never switches pages.
     */
    private val completedPlanDialogTag = "completedTreatmentPlanDialogTag"

    // Shared with the parent fragment, or with the activity when there is no parent
    private val sharedViewModel: PlansViewModel
            by sharedViewModel(owner = { ViewModelOwner.from(parentFragment ?: requireActivity(), this) })

    val viewModel: MyPlanViewModel
            by stateViewModel(state = emptyState())

    override fun onDialogAction(
        fragment: DialogFragment,
        dialogType: DialogButtons,
        button: DialogButton,
        data: Any?
    ) {
        super.onDialogAction(fragment, dialogType, button, data)

        // Only the plan-completed dialog moves the pager to ALL_PLANS; any other dialog action
        // stops after the super call.
        if (fragment.tag == completedPlanDialogTag) {
            sharedViewModel.currentPageLiveData.value = Page.ALL_PLANS
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnMyPlanAction -> {
                // Does nothing when the plan view has no target day or the parent is not a
                // MyPlanNavigator.
                val targetDay = viewBinding.tpvMyPlan.targetDay ?: return
                val navigator = parentFragment as? MyPlanNavigator ?: return
                // The rest-day screen is shown both on rest days and on any day the view reports
                // as not completable; a missing plan or next treatment ends the click silently,
                // with no rest-day fallback.
                if (!targetDay.isRestDay && viewBinding.tpvMyPlan.canComplete) {
                    val currentPlan = viewModel.currentTreatmentPlan ?: return
                    val nextTreatment = viewBinding.tpvMyPlan.nextTreatment ?: return
                    navigator.startTreatment(currentPlan, nextTreatment)
                }
                else
                    navigator.showRestDay()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns false only for a null item; every other item is reported as handled, including
        // unknown ids and the details item when no plan or navigator is available.
        item ?: return false
        when(item.itemId) {
            R.id.menu_restart_plan -> viewModel.restartCurrentTreatmentPlan()
            R.id.menu_cancel_plan -> viewModel.cancelCurrentTreatmentPlan()
            R.id.menu_see_details -> {
                val currentTreatmentPlan = viewModel.currentTreatmentPlan ?: return true
                val navigator = parentFragment as? MyPlanNavigator ?: return true
                navigator.showPlanDetails(currentTreatmentPlan)
            }
        }
        return true
    }

    override fun onViewReadyEarly() {
        viewBinding.applyClickEvent()
        viewBinding.applyScrollListener()
        viewBinding.applyTreatmentPlanViewClickEvent()
        viewBinding.applyLayoutListener()
        viewBinding.applyOnRetryClickEvent()
        viewBinding.applyButtonClick()

        // Runs after the listeners are attached, so the retry and empty-state buttons are already
        // wired if the load fails or finds no plan.
        viewModel.refreshCurrentPlan()
    }

    override fun onViewReadyLate() {

        viewModel.apply {

            contentStateLiveData.observe(viewLifecycleOwner) { contentState ->
                viewBinding.vfMyPlan.displayedChild = when (contentState) {
                    is LoadingState -> 0
                    is ContentState -> 1
                    is ErrorState -> 2
                    is EmptyState -> 3
                }
            }

            currentTreatmentPlanWithTreatmentsLiveData.observe(viewLifecycleOwner) { (plan, treatments) ->
                viewBinding.tpvMyPlan.apply {
                    // An empty list leaves the view's treatments as they were; a non-empty one is
                    // added to whatever the view already holds.
                    if (treatments.isNotEmpty())
                        this.treatments.addAll(treatments)

                    this.treatmentPlan = plan

                    plan?.let {
                        // Collects the treatment ids used across all days, e.g. days [[1,2],[2,3]]
                        // give {1,2,3}; with treatment data ids [1,2] the id 3 is missing and the
                        // warning is logged, nothing else is changed here.
                        val planTreatmentIds = it.days.flatMap { treatmentPlanDay -> treatmentPlanDay.treatments }.toSet()
                        val treatmentDtoIds = treatments.map { dto -> dto.id }
                        if (!treatmentDtoIds.containsAll(planTreatmentIds)) {
                            Logger.warn("Treatment Plan has treatments that is not listed in treatment data list, thus will be skipped in order to prevent mapping crash")
                        }
                    }

                    // Called last so the view binds with both the treatments and the plan already
                    // set.
                    bindPlan()
                }
            }

            shouldShowLoadingOverlayLiveData.observe(viewLifecycleOwner) { overlayLoading ->
                viewBinding.loading.apply {
                    setLoading(overlayLoading)
                }
            }

            shouldShowCompletedTreatmentPlanDayModalEventLiveData.observe(viewLifecycleOwner, FunctionObserver {
                // Reads the plan from the repository, not from the view model, to decide between
                // the plan-completed and the day-completed dialog.
                if (treatmentPlanRepository.getCurrentTreatmentPlan()?.isCompleted == true) {
                    ModalDialogFactory.newInstance {
                        title = getString(R.string.treatment_plan_complete_plan_title)
                        description = getString(R.string.treatment_plan_complete_plan_description)
                        topButtonTextRes = R.string.ok
                        cancelable = false
                        paddingTop = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                        paddingBottom = resources.getDimensionPixelOffset(R.dimen.default_margin)
                    }.show(childFragmentManager, completedPlanDialogTag)
                    // Marked before the user and plan ids are checked, so the dialog counts as
                    // shown even when no deletion job is queued.
                    viewModel.markCompletedDayModalShown()

                    // Requires userRepository to be a UserRepositoryImpl; any other type makes the
                    // cast throw.
                    val user = (userRepository as UserRepositoryImpl).getUser()
                    // A missing user or plan id ends the handler after the dialog with no deletion
                    // job.
                    val userId = user?.id ?: return@FunctionObserver null
                    val planId = treatmentPlanRepository.getCurrentTreatmentPlan()?.id ?: return@FunctionObserver null

                    // Deletes the completed plan once a network connection is available
                    val context = treatmentPlanDeletionWorker.scope.androidContext()
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val deletionRequest = OneTimeWorkRequest.Builder(TreatmentPlanDeletionWorker::class.java)
                        .setConstraints(constraints)
                        .setInputData(workDataOf("KEY_USER_ID" to userId, "KEY_TREATMENT_ID" to planId))
                        .build()
                    // The unique name combines the user id's hash and the plan id; REPLACE means a
                    // second request for the same user and plan replaces the one already queued,
                    // so there is at most one queued deletion per pair.
                    WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                        "KEY_DELETE_TREATMENT_PLAN_" + userId.hashCode() + "_" + planId,
                        ExistingWorkPolicy.REPLACE,
                        deletionRequest
                    )
                }
                else if (currentTreatmentPlan != null) {
                    ModalDialogFactory.newInstance {
                        title = getString(R.string.treatment_plan_completed_day_treatments_title)
                        description = getString(R.string.treatment_plan_completed_day_treatments_description)
                        topButtonTextRes = R.string.ok
                        cancelable = false
                        paddingTop = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
                        paddingBottom = resources.getDimensionPixelOffset(R.dimen.default_margin)
                    }.show(childFragmentManager, null)
                    viewModel.markCompletedDayModalShown()
                }
            })

            sharedViewModel.apply {

                refreshEvent.observe(viewLifecycleOwner, FunctionObserver {
                    // The parent can ask this page to reload through the shared event.
                    viewModel.refreshCurrentPlan()
                })

                myPlanPageEvent.observe(viewLifecycleOwner, FunctionObserver {
                    // Scrolls back to the top when the parent reports that this page was selected.
                    viewBinding.nsvMyPlan.resetScroll()
                })
            }
        }
    }

    private fun FragmentMyPlanBinding.applyClickEvent() {
        setClickListeners(
            this@MyPlanFragment,
            btnMyPlanAction
        )
    }

    private fun FragmentMyPlanBinding.applyOnRetryClickEvent() {
        // Prefers the retry action carried by the current ErrorState; when the state is not an
        // error or has no action, it reloads the plan.
        evMyPlan.setOnButtonClickListener {
            (viewModel.contentStateLiveData.value as? ErrorState)
                ?.onRetry
                ?.invoke()
                ?: viewModel.refreshCurrentPlan()
        }
    }

    private fun FragmentMyPlanBinding.applyScrollListener() {
        // Activates the divider whenever the content can scroll up, which means it is no longer at
        // the top.
        nsvMyPlan.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            dividerMyPlan.isActivated = nsvMyPlan.canScrollVertically(-1)
        })
        // Also checked after layout changes, since new content can change whether the view can
        // scroll up without any scroll event.
        nsvMyPlan.addOnLayoutChangeListenerAdapter {
            dividerMyPlan.isActivated = nsvMyPlan.canScrollVertically(-1)
        }
    }

    private fun FragmentMyPlanBinding.applyLayoutListener() = vgMyPlanButtonContainer.addOnLayoutChangeListenerAdapter {
        // Keeps the plan view's bottom margin equal to the button container's height
        if (((tpvMyPlan.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != vgMyPlanButtonContainer.height) {
            tpvMyPlan.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = vgMyPlanButtonContainer.height
            }
        }
    }

    private fun FragmentMyPlanBinding.applyButtonClick() {
        // The empty state's button sends the user to the list of all plans.
        pvMyPlanEmpty.setOnButtonClickListener {
            sharedViewModel.currentPageLiveData.value = Page.ALL_PLANS
        }
    }

    /**
     * The plan view reports its clicks to this fragment through OnTreatmentPlanViewClickListener.
     */
    private fun FragmentMyPlanBinding.applyTreatmentPlanViewClickEvent() = tpvMyPlan.setOnTreatmentPlanViewClickListener(this@MyPlanFragment)
}
