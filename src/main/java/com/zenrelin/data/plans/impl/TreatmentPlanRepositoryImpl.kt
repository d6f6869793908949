/*
 * Serves treatment plans and the user's current plan to callers as Rx streams, wrapping results in
 * AccountResult with a Loading item first and a Failure item on error. The full plan list is
 * fetched from treatmentPlanService once a user is present. It is kept in an in-memory list that a
 * timer on ioScheduler empties ten minutes after each non-empty fetch, which sends the next
 * request back to the network. Deleting or setting a plan writes the returned user into
 * userRepository.userData and sends analytics events that compare the plan held before the call
 * with the new one. The completed-day modal decision combines the last shown modal info from
 * treatmentPlanLocalSource with the current plan stream.
 */
package com.zenrelin.data.plans.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.zenrelin.analytics.Analytics
import com.zenrelin.data.plans.local.source.TreatmentPlanLocalSource
import com.zenrelin.data.plans.net.model.net.request.TreatmentPlanUpdateRequestNetModel
import com.zenrelin.data.plans.net.model.net.response.TreatmentPlansResponseNetModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import com.zenrelin.net.ext.onErrorReturnResult
import dates.isToday
import m7.UserMapper as DeviceRepository
import extensions.orFalse
import logging.AppLog
import api.ApiResponse as Optional
import result.AccountResult
import treatmentplans.TreatmentPlanService
import planmapper.TreatmentPlanLocalMapper as SessionHelper
import user.UserRepository
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * moshi is used only to build dateAdapter and is not kept as a field.
 */
class TreatmentPlanRepositoryImpl constructor(
    private val treatmentPlanService: TreatmentPlanService,
    private val mapper: SessionHelper,
    private val userMapper: DeviceRepository,
    private val userRepository: UserRepository,
    private val treatmentPlanLocalSource: TreatmentPlanLocalSource,
    private val treatmentPlanDeletionWorker: TreatmentPlanDeletionScheduler,
    private val ioScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val analytics: Analytics,
    moshi: Moshi
) : TreatmentPlanRepository {
    /**
     * Subscribers receive a copy of this list, so a later clear() or addAll() does not change
     * what earlier receivers hold.
     */
    private val cachedTreatmentPlans = mutableListOf<TreatmentPlanRepoModel>()
    /**
     * Turns the cancel time in deleteTreatmentPlan into JSON text for the analytics date property.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java)
    /**
     * Handle to the pending ten-minute cache expiry; it is replaced under the cache lock on each
     * non-empty fetch, so at most one expiry stays scheduled.
     */
    private var planRefreshDisposable: Disposable? = null

    /**
     * Each present user emission yields either a fresh load (cache empty) or a snapshot of the
     * cache, wrapped as Success; a user stream that never holds a value leaves subscribers with
     * only Loading.
     */
    override fun getTreatmentPlans(): Observable<AccountResult<List<TreatmentPlanRepoModel>>> {
        return userRepository.userObservable()
            .filter { it.isPresent() }
            .flatMap {
                // The cache is read under its lock because the expiry task clears it from an
                // ioScheduler thread.
                if (synchronized(cachedTreatmentPlans) { cachedTreatmentPlans.isEmpty() }) {
                    loadTreatmentPlans()
                } else {
                    Observable.just<List<TreatmentPlanRepoModel>>(synchronized(cachedTreatmentPlans) { cachedTreatmentPlans.toList() })
                }
            }
            .flatMap { treatmentPlans ->
                Observable.just<AccountResult<List<TreatmentPlanRepoModel>>>(AccountResult.Success(treatmentPlans))
            }
            .startWith(AccountResult.Loading)
            .onErrorReturnResult {
                // Any error from the user stream, the fetch or the mapping ends here as a single
                // Failure item, after the log and the analytics event.
                AppLog.error(it, "Cannot fetch treatment plans")
                analytics.trackEvent(
                    "Treatment Plan - Error",
                    mapOf("message" to "Cannot fetch treatment plans")
                )
                AccountResult.Failure(it)
            }
    }

    /**
     * Subscribes to the user stream again and, for each present user, either calls the service or
     * returns a cache snapshot.
     */
    private fun loadTreatmentPlans(): Observable<List<TreatmentPlanRepoModel>> {
        return userRepository.userObservable()
            .filter { it.isPresent() }
            .flatMap {
                if (synchronized(cachedTreatmentPlans) { cachedTreatmentPlans.isEmpty() }) {
                    // The response data is cast to TreatmentPlansResponseNetModel; any other type
                    // makes the cast throw, and the caller's error branch turns that into Failure.
                    treatmentPlanService.getTreatmentPlans()
                        .map { (it.data as TreatmentPlansResponseNetModel).treatmentPlans }
                        .map { plans -> plans.map(mapper::toTreatmentPlanRepoModel) }
                        .doOnSuccess { plans ->
                            if (plans.isNotEmpty()) synchronized(cachedTreatmentPlans) {
                                // Reached only for a non-empty result, so an empty list is never
                                // cached and the next call fetches again; the old expiry is
                                // cancelled so an older timer cannot empty the list just refilled.
                                planRefreshDisposable?.dispose()
                                cachedTreatmentPlans.run {
                                    clear()
                                    addAll(plans)
                                }
                                // the cached plans expire after ten minutes
                                planRefreshDisposable = ioScheduler
                                    .scheduleDirect(Runnable { synchronized(cachedTreatmentPlans) { cachedTreatmentPlans.clear() } }, 10, TimeUnit.MINUTES)
                            }
                        }
                        .toObservable()
                } else {
                    Observable.just<List<TreatmentPlanRepoModel>>(synchronized(cachedTreatmentPlans) { cachedTreatmentPlans.toList() })
                }
            }
    }

    /**
     * The current plan and the timestamp are taken when this method is called, not when the
     * returned stream is subscribed, so analytics report the plan held before deletion.
     */
    override fun deleteTreatmentPlan(): Observable<AccountResult<UserRepoModel>> {
        val currentTreatmentPlan = getCurrentTreatmentPlan()
        val dateFormatted = dateAdapter.toJson(Date())

        return treatmentPlanService.deleteTreatmentPlan()
            .map<AccountResult<UserRepoModel>> {
                // Stores the user returned by the service as the new userData before emitting
                // Success; the cast throws for any other response type, which becomes Failure.
                val user = userMapper.toUserRepoModel((it.data as UserResponseNetModel).user)
                userRepository.userData = user
                // No cancel event is sent if there was no plan before the call.
                currentTreatmentPlan?.let { plan ->
                    analytics.trackEvent(
                        "Plan - Canceled",
                        Analytics.planProperties(plan.id, plan.name, dateFormatted)
                    )
                }
                AccountResult.Success(user)
            }
            .toObservable()
            .startWith(AccountResult.Loading)
            .onErrorReturnResult {
                AppLog.error(it, "Cannot delete current user treatment plan")
                analytics.trackEvent(
                    "Treatment Plan - Error",
                    mapOf("message" to "Cannot delete current user treatment plan")
                )
                AccountResult.Failure(it)
            }
    }

    /**
     * onTreatmentPlanSet runs immediately when this is called, before and regardless of the
     * network result, and is skipped when no user id is known.
     */
    override fun setTreatmentPlan(planId: String, startDate: ZonedDateTime): Observable<AccountResult<UserRepoModel>> {
        val currentTreatmentPlan = getCurrentTreatmentPlan()
        // ISO local date-time drops the zone offset of startDate from the analytics value.
        val formattedDate = startDate.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        userRepository.userData?.id?.let { userId ->
            treatmentPlanDeletionWorker.onTreatmentPlanSet(userId, planId)
        }

        val request = TreatmentPlanUpdateRequestNetModel(planId, startDate)
        return treatmentPlanService.updateTreatmentPlan(request)
            .map<AccountResult<UserRepoModel>> {
                val user = userMapper.toUserRepoModel((it.data as UserResponseNetModel).user)
                userRepository.userData = user
                val newPlan = user.treatmentPlan
                // No event is sent when the returned user has no plan.
                if (newPlan != null) {
                    when {
                        // Branch order matters: a completed previous plan counts as a fresh start
                        // even if the new plan has the same id. Example: previous A completed and
                        // new A gives Started; previous A active and new A gives Restarted;
                        // previous A active and new B gives Switched.
                        currentTreatmentPlan == null || currentTreatmentPlan.isCompleted.orFalse() -> {
                            analytics.trackEvent(
                                "Plan - Started",
                                Analytics.planProperties(newPlan.id, newPlan.name, formattedDate)
                            )
                        }
                        currentTreatmentPlan.id == newPlan.id -> {
                            analytics.trackEvent(
                                "Plan - Restarted",
                                Analytics.planProperties(newPlan.id, newPlan.name, formattedDate)
                            )
                        }
                        currentTreatmentPlan.id != newPlan.id -> {
                            // Switched carries the old plan's properties, with the new plan's id
                            // and name added as extra keys.
                            val properties = Analytics.planProperties(
                                currentTreatmentPlan.id,
                                currentTreatmentPlan.name,
                                formattedDate
                            ).toMutableMap()
                            properties["New Plan ID"] = newPlan.id
                            properties["New Plan Name"] = newPlan.name
                            analytics.trackEvent("Plan - Switched", properties)
                        }
                    }
                }
                AccountResult.Success(user)
            }
            .toObservable()
            .startWith(AccountResult.Loading)
            .onErrorReturnResult {
                // planId and startDate go into both the log and the analytics message.
                val message =
                    "Cannot set treatment plan ($planId) at date = $startDate"
                AppLog.error(it, message)
                analytics.trackEvent(
                    "Treatment Plan - Error",
                    mapOf("message" to "Cannot set treatment plan ($planId) at date = $startDate")
                )
                AccountResult.Failure(it)
            }
    }

    override fun getCurrentTreatmentPlanObservable(): Observable<Optional<TreatmentPlanRepoModel>> {
        return userRepository.currentTreatmentPlanObservable()
    }

    /**
     * Read synchronously; the delete and set calls use it to capture the plan held before the
     * change.
     */
    override fun getCurrentTreatmentPlan(): TreatmentPlanRepoModel? {
        return userRepository.currentTreatmentPlan
    }

    /**
     * Records the plan id, the last completed non-empty day and the current time, and does nothing
     * if there is no current plan or no completed day; the modal check compares the first two
     * values.
     */
    override fun saveCompletedDayModalInfo() {
        val currentPlan = getCurrentTreatmentPlan() ?: return
        val lastCompletedDay = currentPlan.lastCompletedNonEmptyDay ?: return
        treatmentPlanLocalSource.saveLastShownCompletedTreatmentPlanDayModalInfo(
            currentPlan.id,
            lastCompletedDay.day,
            Date()
        )
    }

    /**
     * Both sources are subscribed on ioScheduler and combined on computationScheduler;
     * combineLatest emits nothing until each has emitted once, then recomputes on every change.
     */
    override fun shouldShowCompletedTreatmentPlanDayModal(): Observable<Boolean> {
        val lastShownModal = treatmentPlanLocalSource
            .getLastShownCompletedTreatmentPlanDayModalInfo()
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)
        val currentPlan = getCurrentTreatmentPlanObservable()
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)

        return Observable.combineLatest(
            lastShownModal,
            currentPlan,
            BiFunction<Optional<Triple<String, Long, Date>>, Optional<TreatmentPlanRepoModel>, Boolean> { lastShownCompletedTreatmentPlanDayModalInfo, currentPlanOptional ->
                val plan = currentPlanOptional.value ?: return@BiFunction false
                // Without a plan or a completed non-empty day the modal is never shown.
                val lastCompletedDay = plan.lastCompletedNonEmptyDay
                    ?: return@BiFunction false
                // Absent stored info means no modal has been recorded, so only the today or ended
                // test decides.
                val lastShownModalInfo = lastShownCompletedTreatmentPlanDayModalInfo.value
                // True only when the completed treatment's time falls on today; a null time counts
                // as false.
                val isTodayCompletedDay = lastCompletedDay.lastCompletedTreatmentInfo
                    ?.time?.isToday().orFalse()
                // Example: plan p1 whose day 3 was completed today, with stored (p1, 3, …), gives
                // false; stored (p1, 2, …) or (p2, 3, …) gives true.
                val hasPlanJustEnded = plan.isCompleted
                // the modal was already shown for this plan day
                val shownModalForCurrentDay = lastShownModalInfo != null &&
                        plan.id == lastShownModalInfo.first &&
                        lastCompletedDay.day == lastShownModalInfo.second
                (isTodayCompletedDay || hasPlanJustEnded) && !shownModalForCurrentDay
            }
        )
    }

    /**
     * True only when userData holds a plan that is not completed; no user or no plan gives false.
     */
    override fun hasActiveTreatmentPlan(): Boolean {
        return userRepository.userData?.treatmentPlan?.let {
            if (!it.isCompleted) it else null
        } != null
    }

    override fun getUserObservable(): Observable<AccountResult<UserRepoModel>> {
        // Only present users are emitted, each as Success; this stream adds no Loading or Failure
        // item.
        return userRepository.userObservable().filter { it.isPresent() }.map { AccountResult.Success(it.get()) }
    }

    override fun clearLocalTreatmentPlans() {
        // Clears only the local source; the in-memory plan list and its expiry timer are
        // untouched.
        treatmentPlanLocalSource.clear()
    }
}
