package com.zenrelin.plans.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Y_2
import androidx.lifecycle.j_2
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import com.zenrelin.ui.viewModels.setValueOnMain
import io.reactivex.Observable
import io.reactivex.Scheduler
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
     * An empty Optional and a completed plan both map to null, so observers see null whenever no
     * plan is still in progress.
     */
    private val nonCompletedCurrentTreatmentPlanLiveData =
        j_2.n(
            j_2.n(
                Y_2((treatmentPlanRepository.userRepositoryImpl as UserRepositoryImpl).getCurrentTreatmentPlanObservable().n()),
                { optional -> optional.orElse(null) }
            ),
            { plan -> plan?.takeIf { !it.isCompleted } }
        )
    val treatmentPlansLiveData = MediatorLiveData<List<TreatmentPlanRepoModel>>().apply {
        addSource(treatmentPlansState) { value = it }
    }
    val refreshingLiveData = MutableLiveData<Boolean?>()
    val selectedPlanLiveData = MutableLiveData<TreatmentPlanRepoModel?>()
    val contentStateLiveData =
        MediatorLiveData<Pair<ContentState, Throwable?>>().apply {
            // A null error means CONTENT and any non-null error means ERROR; the error travels in
            // the pair so it can be shown.
            addSource(errorLiveData) { error ->
                value = (if (error == null) ContentState.CONTENT else ContentState.ERROR) to error
            }
        }

    /**
     * Call this on the main thread: errorLiveData and treatmentPlansState are written with .value,
     * which LiveData allows only there.
     */
    fun refreshContent() {
        treatmentPlansLiveData.setValueOnMain(emptyList())
        errorLiveData.value = null
        treatmentPlansState.value = emptyList()

        treatmentPlanRepository.run {
            val userObservable = (userRepositoryImpl as UserRepositoryImpl).getRefreshUserObservable2()
                .m(ioScheduler)
                .h(computationScheduler)

            val treatmentPlansObservable = fetchTreatmentPlans()
                .m(ioScheduler)
                .h(computationScheduler)

            // The combiner drops the user result, so only the plan list reaches
            // treatmentPlansState.
            Observable.o(
                userObservable,
                treatmentPlansObservable
            ) { _, treatmentPlans -> treatmentPlans }
                .m(ioScheduler)
                .h(computationScheduler)
        }
            .also {
                it.subscribeObservable(
                    "refresh_treatment_plans"
                ) { treatmentPlans -> treatmentPlansState.postValue(treatmentPlans) }
            }
    }
}
