/*
 * Drives a treatment detail screen. refreshContent fetches the treatment and publishes its data,
 * loading and error values, which contentStateLiveData folds into one screen state.
 * createOpenTreatmentDetailsDeepLink then builds a share link from the loaded treatment and
 * reports its own loading, error and result. Both loading flags feed shouldShowLoadingLiveData.
 * args must be assigned before either call, because the treatment id is read from it.
 */
package com.zenrelin.treatment.detail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zenrelin.analytics.Analytics
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.deeplink.model.DeepLinkSocialData
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.ui.ext.intersect
import com.zenrelin.ui.ext.mediatorLiveData
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import com.zenrelin.ui.viewModels.liveState
import com.zenrelin.ui.viewModels.updateValue
import deeplink.DeepLinkRepository
import events.Event as ErrorEvent
import extensions.isTrue
import io.reactivex.Scheduler
import result.AccountResult
import results.Failure
import state.ViewEvent

class TreatmentViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val treatmentRepository: TreatmentRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val scheduler: Scheduler,
    private val analytics: Analytics,
    applicationTargetType: ApplicationTargetType
) : SavedStateArgsViewModel(savedStateHandle) {

    lateinit var args: TreatmentFragmentArgs

    /**
     * Reading this before args is assigned throws UninitializedPropertyAccessException, because
     * args is lateinit.
     */
    private val treatmentStableId: String
        get() = args.treatmentId

    val treatmentLiveData = MutableLiveData<TreatmentRepoModel>()

    private val isLoadingLiveData = MutableLiveData<Boolean?>()

    private val errorLiveData = MutableLiveData<ErrorEvent<*>?>()

    val deepLinkLoadingLiveData = MutableLiveData<Boolean?>()

    val deepLinkErrorLiveData = MutableLiveData<ErrorEvent<Failure>?>()

    /**
     * True while either load runs; for example, a finished fetch (false) plus a pending deep link
     * (true) still gives true.
     */
    val shouldShowLoadingLiveData = intersect(isLoadingLiveData, deepLinkLoadingLiveData) { _, sources -> sources.any { source -> source.value.isTrue } }

    val deepLinkLiveData = MutableLiveData<ErrorEvent<Uri>>()

    /**
     * Both scroll positions default to 0, so they can be re-applied when the view is rebuilt.
     */
    var appBarScrollOffset: Int by navArgs(0, null)
    var nestedScrollViewScrollY: Int by navArgs(0, null)
    /**
     * Starts at 4, so the description begins limited to four lines.
     */
    val descriptionMaxLineCountLiveData: MutableLiveData<Int> by liveState(this, 4)

    fun createOpenTreatmentDetailsDeepLink() {
        // Returns without doing anything until a fetch has stored a treatment, so a share link can
        // only follow a successful refreshContent.
        val treatment = treatmentLiveData.value ?: return
        subscribeObservable(
            deepLinkRepository.createOpenTreatmentDetailsDeepLink(
                treatment.id,
                DeepLinkSocialData(
                    treatment.name,
                    treatment.description,
                    treatment.thumbnailUrl
                )
            )
                .subscribeOn(scheduler)
                .observeOn(scheduler),
            treatmentStableId
        ) { result ->
            when (result) {
                is AccountResult.Loading -> {
                    // Clears an earlier failure so it is not shown alongside the new loading
                    // state.
                    deepLinkErrorLiveData.updateValue(null)
                    deepLinkLoadingLiveData.updateValue(true)
                }
                is AccountResult.Success -> {
                    deepLinkErrorLiveData.updateValue(null)
                    deepLinkLoadingLiveData.updateValue(false)
                    deepLinkLiveData.updateValue(ErrorEvent(result.value))
                }
                is AccountResult.Failure -> {
                    // Only the error is wrapped here, while the fetch path wraps the whole
                    // Response.Failure.
                    deepLinkErrorLiveData.updateValue(ErrorEvent(Failure(result.error)))
                    deepLinkLoadingLiveData.updateValue(false)
                }
            }
        }
    }

    // An error wins over loading; with neither, the content is shown.
    val contentStateLiveData = mediatorLiveData<ViewEvent<Unit>>(arrayOf(isLoadingLiveData, errorLiveData)) {
        // The error state carries a retry action that calls refreshContent again.
        val error = errorLiveData.value?.let { event -> ViewEvent.Error(event) { refreshContent() } }
        val state: ViewEvent<Unit> = error
            ?: if (isLoadingLiveData.value.isTrue) ViewEvent.Loading else ViewEvent.Content(Unit)
        // Skips the assignment when the state is unchanged, because LiveData notifies observers on
        // every set, even with an equal value.
        if (state != it.value) {
            it.value = state
        }
    }

    fun refreshContent() {
        subscribeObservable(
            treatmentRepository.fetchTreatment(treatmentStableId)
                .subscribeOn(scheduler)
                .observeOn(scheduler),
            treatmentStableId
        ) { result ->
            when (result) {
                is Response.Loading -> {
                    // Clears any earlier error first, so a retry moves from Error to Loading.
                    errorLiveData.updateValue(null)
                    isLoadingLiveData.updateValue(true)
                }
                is Response.Success -> {
                    // The data is stored before the flags are cleared, so it is already present
                    // when the state switches to Content.
                    treatmentLiveData.updateValue(result.data)
                    errorLiveData.updateValue(null)
                    isLoadingLiveData.updateValue(false)
                    // Fires on every successful fetch, including retries, as "Page View - "
                    // followed by the treatment name.
                    analytics.trackEvent("Page View - " + result.data.name, null)
                }
                is Response.Failure -> {
                    errorLiveData.updateValue(ErrorEvent(result))
                    isLoadingLiveData.updateValue(false)
                }
            }
        }
    }
}
