package com.zenrelin.plans.myplan

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Y_2
import androidx.lifecycle.j_2
import com.zenrelin.data.plans.impl.TreatmentPlanDeletionWorker2
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.time.ZonedDateTime
import java.util.Date
import java.util.Optional
import user.UserRepository

class MyPlanViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val treatmentPlanRepository: TreatmentPlanRepository,
    private val treatmentRepository: TreatmentRepository,
    private val treatmentPlanDeletionWorker: TreatmentPlanDeletionWorker2,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : SavedStateArgsViewModel(savedStateHandle) {

    /**
     * Despite the name, this holds a list; refreshCurrentPlan resets it to an empty one.
     */
    val refreshingLiveData: MutableLiveData<List<MyPlanItem>?> = MutableLiveData(emptyList())

    /**
     * An empty Optional and a completed plan both become null here, so observers cannot tell the
     * two apart.
     */
    val nonCompletedCurrentTreatmentPlanLiveData: MediatorLiveData<TreatmentPlanRepoModel?> =
        j_2.n(
            j_2.n(
                Y_2((treatmentPlanRepository.userRepositoryImpl as UserRepositoryImpl).getCurrentTreatmentPlanObservable().n()),
                { optional -> optional.orElse(null) }
            ),
            { plan -> plan?.takeIf { !it.isCompleted } }
        )

    val currentTreatmentPlanWithTreatmentsLiveData: MediatorLiveData<TreatmentPlanRepoModel?> =
        MediatorLiveData<TreatmentPlanRepoModel?>().apply {
            addSource(nonCompletedCurrentTreatmentPlanLiveData) { value = it }
        }

    val cancelingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val restartingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val errorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    val deletingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val completedDayModalLiveData: MutableLiveData<CompletedPlanDayModalData?> = MutableLiveData()

    val shouldShowLoadingOverlayLiveData = MediatorLiveData<Boolean?>().apply {
        // A null loading value counts as false, so the overlay shows only for an explicit true.
        addSource(loadingLiveData) { value = it == true }
    }

    val shouldShowCompletedTreatmentPlanDayModalEventLiveData =
        Y_2(
            treatmentPlanRepository
                .observeCurrentTreatmentPlan()
                .m(ioScheduler)
                .h(computationScheduler)
                .n()
        ).let { source ->
            j_2.n(
                // Only lets present values through
                MediatorLiveData<Optional<TreatmentPlanRepoModel>>().apply {
                    // Empty Optionals are dropped rather than forwarded, which keeps
                    // optional.get() below from throwing NoSuchElementException.
                    addSource(source) { if (it.isPresent) value = it }
                },
                { optional -> optional.get() }
            )
        }

    val contentStateLiveData = MediatorLiveData<Pair<ContentState, Throwable?>>().apply {
        addSource(errorLiveData) { error ->
            value = (if (error == null) ContentState.CONTENT else ContentState.ERROR) to error
        }
    }

    fun cancelCurrentTreatmentPlan() {
        treatmentPlanRepository
            .cancelTreatmentPlan()
            .m(ioScheduler)
            .h(computationScheduler)
            .also {
                // The callback only resets cancelingLiveData to false; nothing in this class sets
                // it to true.
                it.subscribeObservable(
                    "cancel_treatment_plan"
                ) { cancelingLiveData.postValue(false) }
            }
    }

    /**
     * Returns null both when there is no current plan and when it is completed.
     */
    fun getCurrentTreatmentPlan(): TreatmentPlanRepoModel? =
        treatmentPlanRepository.currentTreatmentPlan()?.takeIf {
            !it.isCompleted
        }

    fun refreshCurrentPlan() {
        refreshingLiveData.postValue(emptyList())

        treatmentPlanRepository.run {
            val userObservable = (userRepositoryImpl as UserRepositoryImpl).getRefreshUserObservable2()
                .m(ioScheduler)
                .h(computationScheduler)

            val treatmentsObservable = treatmentRepository.loadAllTreatments()
                .m(ioScheduler)
                .h(computationScheduler)

            Observable.o(
                userObservable,
                treatmentsObservable
            ) { user, treatments -> user to treatments }
                .m(ioScheduler)
                .h(computationScheduler)
        }
            .also {
                // The user and treatments pair is never read; each emission only resets
                // loadingLiveData to false.
                it.subscribeObservable(
                    "refresh_current_plan"
                ) { loadingLiveData.postValue(false) }
            }
    }

    fun restartCurrentTreatmentPlan() {
        // Does nothing when there is no current plan or it has no id. ZonedDateTime.now() takes
        // the system default zone.
        treatmentPlanRepository.currentTreatmentPlan()?.also {
            it.id?.run {
                treatmentPlanRepository
                    .restartTreatmentPlan(this, ZonedDateTime.now())
                    .m(ioScheduler)
                    .h(computationScheduler)
                    .also {
                        it.subscribeObservable(
                            "set_treatment_plan"
                        ) { restartingLiveData.postValue(false) }
                    }
            }
        }
    }

    fun markCompletedDayModalShown() {
        treatmentPlanRepository
            .currentTreatmentPlan()
            ?.also { currentTreatmentPlan ->
                currentTreatmentPlan.lastCompletedNonEmptyDay?.let {
                    // Throws NullPointerException if a plan that has a completed non-empty day has
                    // no id.
                    val treatmentPlanId = currentTreatmentPlan.id!!
                    val day = it.day
                    val date = Date()
                    // Stored as "<plan id> <day> <timestamp>"
                    val editor = treatmentPlanRepository.treatmentPlanLocalSource.sharedPreferences.edit()
                    // Example: plan id 42, day 3 and date.time 1000 (epoch milliseconds) store "42
                    // 3 1000".
                    editor.putString(
                        "KEY_LAST_SHOWN_COMPLETED_TREATMENT_PLAN_DAY_MODAL_INFO",
                        "$treatmentPlanId $day ${date.time}"
                    )
                    // commit writes to disk before returning, blocking the calling thread until
                    // then.
                    editor.commit()
                }
            }
    }
}
