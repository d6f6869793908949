/*
 * Backs a screen that lists treatment plans. refreshContent clears the list and the error,
 * refreshes the user and fetches the plans together, then posts either the plans or the failure.
 * treatmentPlansState feeds treatmentPlansLiveData through a mediator. errorLiveData drives
 * contentStateLiveData, so a failure shows the error page and the next refresh, by nulling the
 * error, shows content again.
 */
package com.zenrelin.plans.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Y_2
import androidx.lifecycle.j_2
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import com.zenrelin.ui.viewModels.setValueOnMain
import io.reactivex.Observable
import io.reactivex.Scheduler
import result.AccountResult
import states.ContentState
import states.ErrorState
import states.ViewState
import user.UserRepository

class PlanListViewModel(
    savedStateHandle: SavedStateHandle,
    private val treatmentPlanRepository: TreatmentPlanRepository,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val userRepository: UserRepository,
) : SavedStateArgsViewModel(savedStateHandle) {
    val errorLiveData = MutableLiveData<Throwable?>(null)
    val treatmentPlansState = MutableLiveData<List<TreatmentPlanRepoModel>>(emptyList())
    /**
     * A missing plan and a completed plan both come out as null, so observers see only a plan
     * still in progress.
     */
    val nonCompletedCurrentTreatmentPlanLiveData =
        j_2.n(
            j_2.n(
                Y_2(treatmentPlanRepository.getCurrentTreatmentPlanObservable()),
                { optional -> optional.unwrap() }
            ),
            { plan -> plan?.takeIf { !it.isCompleted } }
        )
    /**
     * Copies every value of treatmentPlansState, but refreshContent also sets it directly when
     * clearing.
     */
    val treatmentPlansLiveData = MediatorLiveData<List<TreatmentPlanRepoModel>>().apply {
        addSource(treatmentPlansState) { value = it }
    }
    val refreshingLiveData = MutableLiveData<Boolean?>()
    val selectedPlanLiveData = MutableLiveData<TreatmentPlanRepoModel?>()
    val contentStateLiveData =
        MediatorLiveData<ViewState>().apply {
            // A null error means content and any non-null error means the error page, which
            // carries the error so it can be shown.
            addSource(errorLiveData) { error ->
                value = if (error == null) ContentState else ErrorState(error)
            }
        }

    /**
     * Clearing first keeps stale plans and a stale error page from showing while the new load
     * runs.
     */
    fun refreshContent() {
        treatmentPlansLiveData.setValueOnMain(emptyList())
        errorLiveData.value = null
        treatmentPlansState.value = emptyList()

        treatmentPlanRepository.run {
            val userObservable = userRepository.refreshUser()
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)

            // This resolves on treatmentPlanRepository through the enclosing run block.
            val treatmentPlansObservable = getTreatmentPlans()
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)

            // After both sources have emitted once, each new emission from either one re-emits the
            // latest plans. The user value is dropped, so the user refresh only gates and
            // re-triggers the list.
            Observable.combineLatest(
                userObservable,
                treatmentPlansObservable
            ) { _, treatmentPlans -> treatmentPlans }
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)
        }
            .also {
                // Results arrive on the computation scheduler, so values are posted rather than
                // set.
                it.subscribeObservable(
                    "refresh_treatment_plans"
                ) { treatmentPlans ->
                    when (treatmentPlans) {
                        is AccountResult.Success<*> -> treatmentPlansState.postValue(treatmentPlans.value as List<TreatmentPlanRepoModel>)
                        is AccountResult.Failure -> errorLiveData.postValue(treatmentPlans.error)
                    }
                }
            }
    }
}
