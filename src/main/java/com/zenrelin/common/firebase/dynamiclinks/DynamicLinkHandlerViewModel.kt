package com.zenrelin.common.firebase.dynamiclinks

import androidx.lifecycle.SavedStateHandle
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.ui.viewModels.BaseViewModel
import dynamiclinkhelper.DynamicLinkHelper
import io.reactivex.Scheduler

/**
 * Holds the deep link that opened the app until its screen has handled it, and loads the treatment
 * that a treatment link points at.
 */
internal class DynamicLinkHandlerViewModel(
    private val treatmentRepository: TreatmentRepository,
    private val workScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    dynamicLinkHelper: DynamicLinkHelper,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val pendingDynamicLinkData = PendingDynamicLinkData(dynamicLinkHelper, savedStateHandle)

    fun getTreatmentDetail(id: String, onSuccess: (TreatmentRepoModel) -> Unit, onFailure: (Throwable) -> Unit) {
        subscribeObservable(
            treatmentRepository.fetchTreatment(id)
                .filter { it !is Response.Loading }
                .take(1)
                .subscribeOn(workScheduler)
                .observeOn(uiScheduler),
            tag = id,
            onError = { onFailure(it) },
        ) { response ->
            when (response) {
                is Response.Success -> onSuccess(response.data)
                is Response.Failure -> onFailure(response.throwable)
                else -> Unit
            }
        }
    }

    /**
     * The pending deep link, taken from the helper and kept in the saved state, so that a
     * recreated screen still finds it until it is cleared.
     */
    class PendingDynamicLinkData(private val helper: DynamicLinkHelper, private val handle: SavedStateHandle) {
        val value: DeepLinkDataRepoModel?
            get() = handle.get<DeepLinkDataRepoModel>(KEY) ?: helper.deepLink()?.also { handle.set(KEY, it) }

        fun clear() {
            handle.remove<DeepLinkDataRepoModel>(KEY)
            helper.clearDeepLink()
        }

        private companion object {
            const val KEY = "pendingDynamicLinkData"
        }
    }
}
