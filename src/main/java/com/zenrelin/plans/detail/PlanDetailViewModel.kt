/*
 * Holds state for the plan detail screen: the loaded plan, its treatments, scroll positions and
 * description and expansion settings declared through saved-state delegates, and flags for
 * loading, refreshing, starting and errors. Derived LiveData are built with mergeLiveData, each
 * computed from the current values of its sources. refreshContent reloads all treatments.
 * startTreatmentPlan marks the loaded plan as started at the current time and emits a one-shot
 * event when that succeeds.
 */
package com.zenrelin.plans.detail

import io.reactivex.Scheduler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.zenrelin.china.R
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel as Treatment
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.ui.ext.mergeLiveData
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import com.zenrelin.ui.viewModels.liveState as savedStateProperty
import events.Event
import result.AccountResult
import states.ContentState
import states.ErrorState
import states.LoadingState

import java.time.ZonedDateTime

internal class PlanDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val treatmentPlanRepository: TreatmentPlanRepository,
    private val treatmentRepository: TreatmentRepository,
    private val ioScheduler: Scheduler,
    private val computationScheduler: Scheduler,
) : SavedStateArgsViewModel(savedStateHandle) {

    var appBarScrollOffset: Int by navArgs(0, null)
    var nestedScrollViewScrollY: Int by navArgs(0, null)
    /**
     * The description starts limited to 4 lines.
     */
    val descriptionMaxLineCountLiveData: MutableLiveData<Int> by savedStateProperty(this, initialValue = 4)

    val treatmentPlanLiveData = MutableLiveData<TreatmentPlanRepoModel>()
    private val treatmentsLiveData = MutableLiveData<List<Treatment>>(emptyList())
    /**
     * These Unit flags only matter as null versus non-null in the merged states below.
     */
    private val isLoadingLiveData = MutableLiveData<Unit>()
    private val errorLiveData = MutableLiveData<Unit>()

    val isRefreshingLiveData = MutableLiveData<Boolean>()
    /**
     * Non-null while a start request is pending; it is set to true and cleared back to null, never
     * to false.
     */
    private val isStartingLiveData = MutableLiveData<Boolean>()
    /**
     * For example, refreshing true with loading set gives false, while refreshing unset with
     * loading set gives true.
     */
    val shouldShowLoadingOverlayLiveData = mergeLiveData(isRefreshingLiveData, isLoadingLiveData) {
        // When a user scrolls down and refreshes, do not show a loading overlay.
        // When this is the initial load, this should show a blocking loading overlay.
        isRefreshingLiveData.value != true && isLoadingLiveData.value != null
    }

    val isTreatmentsExpandedLiveData: LiveData<Boolean> by savedStateProperty(this, initialValue = false)

    val treatmentPlanWithTreatmentsLiveData = mergeLiveData(
        treatmentPlanLiveData,
        treatmentsLiveData
    ) {
        // Stays null until a plan arrives. The plan comes with the separately loaded treatments,
        // and a null list becomes empty.
        treatmentPlanLiveData.value?.let { it to treatmentsLiveData.value.orEmpty() }
    }

    val messageLiveData = MutableLiveData<Int>()
    val treatmentPlanStartedLiveData = MutableLiveData<Event<Unit>>()
    val contentStateLiveData = mergeLiveData(
        isLoadingLiveData,
        isStartingLiveData,
        errorLiveData
    ) {
        // Loading or starting takes precedence over an error, so a pending start still shows
        // LoadingState; ContentState appears only when all three flags are null.
        when {
            isLoadingLiveData.value != null || isStartingLiveData.value != null -> {
                LoadingState
            }
            errorLiveData.value != null -> {
                ErrorState(null)
            }
            else -> {
                ContentState
            }
        }
    }

    init {
        observe(isTreatmentsExpandedLiveData) { }
    }

    fun refreshContent() {
        // Results arrive on the computation scheduler, hence postValue. Any response ends the
        // refresh indicator, but only Response.Success replaces the list, so a failure keeps the
        // previous treatments.
        treatmentRepository.loadAllTreatments()
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)
            .subscribeObservable("fetch_treatment") {
                isRefreshingLiveData.postValue(false)
                (it as? Response.Success<*>)?.let { treatmentsLiveData.postValue(it.data as List<Treatment>) }
            }
    }

    fun startTreatmentPlan() {
        // Does nothing until a plan has been loaded, or while a start is already in progress.
        if (this.isStartingLiveData.value != null) return
        val treatmentPlanId = this.treatmentPlanLiveData.value?.id ?: return
        // Set synchronously before subscribing, so a repeated call returns at the guard above, and
        // the content state switches to LoadingState at once.
        this.isStartingLiveData.value = true
        val now: ZonedDateTime = ZonedDateTime.now()
        treatmentPlanRepository.setTreatmentPlan(treatmentPlanId, now)
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)
            .subscribeObservable("set_treatment_plan") {
                // Cleared on any result so another start can be tried, while only
                // AccountResult.Success emits the started event.
                this.isStartingLiveData.postValue(null)
                if (it is AccountResult.Success<*>) treatmentPlanStartedLiveData.postValue(Event(Unit))
            }
    }
}
