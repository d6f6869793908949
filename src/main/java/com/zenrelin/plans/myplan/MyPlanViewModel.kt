/*
 * Drives the screen for the user's plan in progress. It exposes the current non-completed plan and
 * its treatments, loading and error flags, and a one-shot prompt shown when a plan day is
 * completed. refreshCurrentPlan refreshes the user and loads all treatments together, feeding
 * treatmentsLiveData, which currentTreatmentPlanWithTreatmentsLiveData pairs with the current
 * plan. cancelCurrentTreatmentPlan and restartCurrentTreatmentPlan run repository calls on the io
 * scheduler and post false to their own flags when they emit. contentStateLiveData derives the
 * page from the error and the plan, and markCompletedDayModalShown records that the prompt was
 * seen.
 */
package com.zenrelin.plans.myplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Y_2
import androidx.lifecycle.j_2
import com.zenrelin.data.plans.impl.TreatmentPlanDeletionScheduler
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import api.ApiResponse as Optional
import io.reactivex.Observable
import io.reactivex.Scheduler
import com.zenrelin.commonKotlin.model.Response
import java.time.ZonedDateTime
import states.ContentState
import states.EmptyState
import states.ErrorState
import states.ViewState
import user.UserRepository

class MyPlanViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val treatmentPlanRepository: TreatmentPlanRepository,
    private val treatmentRepository: TreatmentRepository,
    val treatmentPlanDeletionWorker: TreatmentPlanDeletionScheduler,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : SavedStateArgsViewModel(savedStateHandle) {

    val refreshingLiveData: MutableLiveData<List<Any>?> = MutableLiveData(emptyList())

    /**
     * Null both when there is no current plan and when it is completed.
     */
    val nonCompletedCurrentTreatmentPlanLiveData: LiveData<TreatmentPlanRepoModel?> =
        j_2.n(
            j_2.n(
                Y_2(treatmentPlanRepository.getCurrentTreatmentPlanObservable()),
                { optional -> optional.unwrap() }
            ),
            { plan -> plan?.takeIf { !it.isCompleted } }
        )

    /**
     * Only refreshCurrentPlan writes this, and it starts as an empty list, so the paired value has
     * no treatments until the first load succeeds.
     */
    private val treatmentsLiveData = MutableLiveData<List<TreatmentRepoModel>>(emptyList())

    /**
     * Whenever either source changes, the pair is rebuilt from that source's new value and the
     * other source's latest value.
     */
    val currentTreatmentPlanWithTreatmentsLiveData: MediatorLiveData<Pair<TreatmentPlanRepoModel?, List<TreatmentRepoModel>>> =
        MediatorLiveData<Pair<TreatmentPlanRepoModel?, List<TreatmentRepoModel>>>().apply {
            // orEmpty keeps the list side of the pair non-null even if treatmentsLiveData holds
            // null.
            addSource(nonCompletedCurrentTreatmentPlanLiveData) { value = it to treatmentsLiveData.value.orEmpty() }
            addSource(treatmentsLiveData) { value = nonCompletedCurrentTreatmentPlanLiveData.value to it }
        }

    val cancelingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val restartingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val errorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    val deletingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val completedDayModalLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * True only when loadingLiveData holds true. Both false and null hide the overlay.
     */
    val shouldShowLoadingOverlayLiveData = MediatorLiveData<Boolean>().apply {
        addSource(loadingLiveData) { value = it == true }
    }

    /**
     * Emits the current plan each time the repository signals that the completed-day modal should
     * show. False signals are filtered out before the plan is looked up, and a null plan is
     * wrapped rather than dropped here.
     */
    val shouldShowCompletedTreatmentPlanDayModalEventLiveData =
        Y_2(
            treatmentPlanRepository
                .shouldShowCompletedTreatmentPlanDayModal()
                .filter { it }
                .map { Optional(treatmentPlanRepository.getCurrentTreatmentPlan()) }
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)
        ).let { source ->
            j_2.n(
                // Only lets present values through
                MediatorLiveData<Optional<TreatmentPlanRepoModel>>().apply {
                    // An absent plan leaves the previous value in place, so the get() mapping
                    // below only ever receives a present Optional.
                    addSource(source) { if (it.isPresent()) value = it }
                },
                { optional -> optional.get() }
            )
        }

    val contentStateLiveData = MediatorLiveData<ViewState>().apply {
        // An error shows the error page; with no plan in progress, the empty page.
        val update = { _: Any? ->
            val error = errorLiveData.value
            value = when {
                // The error is checked first, so an error wins even while a plan is in progress:
                // with an error set and a plan present, the state is ErrorState.
                error != null -> ErrorState(error)
                nonCompletedCurrentTreatmentPlanLiveData.value == null -> EmptyState
                else -> ContentState
            }
        }
        // Both sources share one update lambda, so a change to either recomputes the state from
        // both current values.
        addSource(errorLiveData, update)
        addSource(nonCompletedCurrentTreatmentPlanLiveData, update)
    }

    /**
     * Deletes the current plan and posts false to cancelingLiveData when the deletion emits.
     */
    fun cancelCurrentTreatmentPlan() {
        treatmentPlanRepository
            .deleteTreatmentPlan()
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)
            .also {
                it.subscribeObservable(
                    "cancel_treatment_plan"
                ) { cancelingLiveData.postValue(false) }
            }
    }

    /**
     * Read straight from the repository on each access, not from the LiveData, but with the same
     * rule that a completed plan reads as null.
     */
    val currentTreatmentPlan: TreatmentPlanRepoModel?
        get() = treatmentPlanRepository.getCurrentTreatmentPlan()?.takeIf {
            !it.isCompleted
        }

    fun refreshCurrentPlan() {
        refreshingLiveData.postValue(emptyList())

        treatmentPlanRepository.run {
            val userObservable = userRepository.refreshUser()
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)

            val treatmentsObservable = treatmentRepository.loadAllTreatments()
                .m(ioScheduler)
                .h(computationScheduler)

            // Only the treatments half of the pair is used. A treatments result that is a
            // Response.Success replaces the list, while any other result keeps the old list but
            // still clears loadingLiveData.
            Observable.combineLatest(
                userObservable,
                treatmentsObservable
            ) { user, treatments -> user to treatments }
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)
        }
            .also {
                // Each emission resets loadingLiveData to false and hands the loaded treatments
                // on to the plan.
                it.subscribeObservable(
                    "refresh_current_plan"
                ) { pair ->
                    loadingLiveData.postValue(false)
                    ((pair as Pair<*, *>).second as? Response.Success<*>)?.let { treatmentsLiveData.postValue(it.data as List<TreatmentRepoModel>) }
                }
            }
    }

    /**
     * Does nothing without a current plan. A completed plan is not filtered out, so it can be
     * restarted: its own id is set again with the current time, and restartingLiveData gets false
     * on emission.
     */
    fun restartCurrentTreatmentPlan() {
        treatmentPlanRepository.getCurrentTreatmentPlan()?.also {
            it.id.run {
                treatmentPlanRepository
                    .setTreatmentPlan(this, ZonedDateTime.now())
                    .subscribeOn(ioScheduler)
                    .observeOn(computationScheduler)
                    .also {
                        it.subscribeObservable(
                            "set_treatment_plan"
                        ) { restartingLiveData.postValue(false) }
                    }
            }
        }
    }

    fun markCompletedDayModalShown() {
        // Stores the plan id, the last completed day and the time, so the modal is not shown again
        // for that day.
        treatmentPlanRepository.saveCompletedDayModalInfo()
    }
}
