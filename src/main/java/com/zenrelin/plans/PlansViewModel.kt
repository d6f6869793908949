/*
 * Holds which plans page is shown and exposes one-shot events that tell observers to refresh,
 * reload or switch pages. The starting page is derived once from the current treatment plan, and a
 * change to the current page may log analytics.
 */
package com.zenrelin.plans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged

import com.zenrelin.analytics.Analytics
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.plans.adapter.page.PlanPagerAdapter
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import com.zenrelin.ui.viewModels.liveState
import com.zenrelin.ui.viewModels.postValueSafely
import events.Event

class PlansViewModel(
    treatmentPlanRepository: TreatmentPlanRepository,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : SavedStateArgsViewModel(savedStateHandle) {

    /**
     * Computed once at construction: a current plan that is not completed gives MY_PLAN, while no
     * plan or a completed one gives ALL_PLANS.
     */
    val defaultPage: PlanPagerAdapter.Page = run {
        val nextPlan = treatmentPlanRepository.getCurrentTreatmentPlan()
        if (nextPlan == null || nextPlan.isCompleted) {
            PlanPagerAdapter.Page.ALL_PLANS
        } else {
            PlanPagerAdapter.Page.MY_PLAN
        }
    }

    val currentPageLiveData: MutableLiveData<PlanPagerAdapter.Page> by liveState(this, defaultPage)

    val refreshEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val myPlanPageEvent = MutableLiveData<Event<Unit>>()
    val allPlansPageEvent = MutableLiveData<Event<Unit>>()

    init {
        // distinctUntilChanged stops a repeated MY_PLAN from logging twice. ALL_PLANS logs
        // nothing, and neither does MY_PLAN when the repository has no current plan.
        observe(currentPageLiveData.distinctUntilChanged()) { page ->
            when (page) {
                PlanPagerAdapter.Page.MY_PLAN -> treatmentPlanRepository.getCurrentTreatmentPlan()?.let {
                    analytics.logPlanViewed(it)
                }
                PlanPagerAdapter.Page.ALL_PLANS -> {
                }
            }
        }
    }

    fun refreshPlans() {
        // Each call posts a new Event on both streams.
        refreshEvent.postValueSafely(Event(Unit))
        reloadEvent.postValueSafely(Event(Unit))
    }

    fun selectPage(page: PlanPagerAdapter.Page) {
        // The when expression picks the LiveData for the page, and a new Event is posted on it.
        when (page) {
            PlanPagerAdapter.Page.MY_PLAN -> myPlanPageEvent
            PlanPagerAdapter.Page.ALL_PLANS -> allPlansPageEvent
        }.postValueSafely(Event(Unit))
    }
}
