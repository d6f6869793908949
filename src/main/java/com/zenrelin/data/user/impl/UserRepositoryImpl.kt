/*
 * Keeps the signed-in user, the chosen device and the treatment plan in local storage, and returns
 * them as plain values or Rx streams of repository models. refreshUser reads the stored user,
 * fetches it again from the user service by its id, maps the response back to a repository model
 * and passes it to withNetErrors with syncUser as the callback. syncUser is the write path. It
 * saves or clears the local user, then updates Mixpanel identity and people properties and calls
 * into the OneSignal package. Last, it stores a missed-day candidate for the current plan day in
 * shared preferences, and sends a "Plan - Day Missed" event when the same candidate was stored on
 * an earlier check.
 */
package com.zenrelin.data.user.impl

import com.bumptech.glide.d_2
import com.onesignal.g1_2
import com.zenrelin.data.login.LambdaWrapper
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.user.local.model.analytic.TreatmentPlanMissedDayCandidateDataLocalModel
import com.zenrelin.data.user.local.FtueStorage
import com.zenrelin.data.user.local.source.UserLocalSource
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanDayRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.ext.withNetErrors
import io.reactivex.internal.operators.observable.g_2
import io.reactivex.internal.operators.observable.v_2
import io.reactivex.internal.operators.observable.x_2
import io.reactivex.internal.operators.single.b_2
import api.ApiResponse
import com.zenrelin.commonKotlin.model.Response
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import localmapper.UserLocalMapper
import com.mixpanel.android.util.MPLog
import netmapper.UserNetMapper
import planmapper.TreatmentPlanLocalMapper
import user.UserRepository
import shared.PredicateWrapper
import com.zenrelin.analytics.Analytics
import userservice.UserService
import java.util.Date

class UserRepositoryImpl(
  private val userLocalSource: UserLocalSource,
  private val userService: UserService,
  private val netMapper: UserNetMapper,
  private val localMapper: UserLocalMapper,
  private val treatmentPlanLocalMapper: TreatmentPlanLocalMapper,
  private val analytics: Analytics,
  private val computationScheduler: Scheduler
) : UserRepository {

  var signOutResult: Response<*>? = null

  val localSource: UserLocalSource
    get() = userLocalSource

  /**
   * Built on first access and wraps the same preferences object that userLocalSource uses.
   */
  val ftueStorage by lazy { FtueStorage(userLocalSource.preferences) }

  /**
   * Only the getter is synchronized; once refreshUser has set this, every later call returns that
   * same stream.
   */
  @get:Synchronized
  var refreshUserObservable: Observable<Response<UserRepoModel>>? = null

  override fun getDevice(): ZiipDevice = userLocalSource.readDevice()

  /**
   * Parses the raw stored JSON with userV3Adapter. The result is null when nothing is stored,
   * parsing yields null, or the stored user has no plan.
   */
  override fun getTreatmentPlan(): TreatmentPlanRepoModel? {
      val json = userLocalSource.preferences.storedUserData
      val localModel = if (json != null) {
        userLocalSource.userV3Adapter.fromJson(json)?.treatmentPlan
      } else {
        null
      }
      return localModel?.let { treatmentPlanLocalMapper.toTreatmentPlanRepoModel(it) }
    }

  /**
   * An empty optional stays empty; only a present local plan is mapped.
   */
  override fun getCurrentTreatmentPlanObservable(): Observable<ApiResponse<TreatmentPlanRepoModel>> =
    userLocalSource.currentTreatmentPlanSingle().map { optional ->
      optional.map { localModel ->
        treatmentPlanLocalMapper.toTreatmentPlanRepoModel(localModel)
      }
    }

  override fun getUser(): UserRepoModel? {
    return userLocalSource.userLocal()?.let(localMapper::toUserRepoModel)
  }

  override fun getUserDataObservable(): Observable<ApiResponse<UserRepoModel>> =
    userLocalSource.userDataSingle().map { optional ->
      optional.map { localModel -> localMapper.toUserRepoModel(localModel) }
    }

  /**
   * Returns false when the key has never been written.
   */
  override fun isDeviceRegistered(): Boolean =
    userLocalSource.preferences.sharedPreferences.getBoolean(
      userLocalSource.preferences.initialDeviceSelectedKey,
      false
    )

  /**
   * The predicate lets only present optionals through and the next lambda unwraps them. An empty
   * local store therefore never reaches userService.getUser.
   */
  override fun refreshUser(): Observable<Response<UserRepoModel>> {
    var observable = refreshUserObservable
    if (observable == null) {
      // Builds the refresh stream once and keeps it for later calls
      val presentUser = x_2(g_2(getUserDataObservable(), 2), PredicateWrapper { optional -> optional.isPresent() }, 2)
      val storedUser = x_2(presentUser, LambdaWrapper(1) { optional -> optional.get() }, 3)
      val fetchedUser = b_2(
        v_2(storedUser),
        FunctionWrapper(23) { user: UserRepoModel -> userService.getUser(user.id) },
        0
      )
      val mappedUser = b_2(
        fetchedUser,
        FunctionWrapper(24) { response -> localMapper.toUserRepoModel(netMapper.toUserLocalModel(response)) },
        1
      )
      observable = mappedUser.c().i().withNetErrors { user -> syncUser(user) }
      refreshUserObservable = observable
    }
    return observable
  }

  /**
   * Stores only the device name; commit writes synchronously and its result is ignored.
   */
  override fun saveDevice(value: ZiipDevice) {
    val editor = userLocalSource.preferences.sharedPreferences.edit()
    editor.putString(userLocalSource.preferences.currentDeviceKey, value.name)
    editor.commit()
  }

  /**
   * Signing out on the device is storing no user.
   */
  override fun deleteUser(): Single<Unit> = Single.fromCallable { syncUser(null) }

  /**
   * Saving runs first, so a null user clears local storage before any analytics work.
   */
  override fun syncUser(user: UserRepoModel?) {
    val localModel = user?.let(localMapper::toUserLocalModel)

    userLocalSource.saveUser(localModel)

    // Read here only to report it as the "ZIIP Device" people property.
    val device = getDevice()

    analytics.apply {
      if (user != null) {
        if (!initialized) {
          initialize()
        }

        // Switching users resets Mixpanel first. If user B syncs while A's id is the distinct id,
        // A's identity is dropped before B is identified.
        if (mixpanelApi.persistentIdentity.eventsDistinctId() != user.id) {
          mixpanelApi.reset()
          mixpanelApi.identify(user.id, true)
        }

        mixpanelApi.people.apply {
          // Identify User telemetry for segmentation
          // 세분화를 위한 식별 사용자 원격 분석
          val id = user.id
          val api = owner
          // When tracking is opted out, the identify step is skipped but the properties below are
          // still set.
          if (!api.hasOptedOutTracking()) {
            MPLog.w(
              "MixpanelAPI.API",
              "People.identify() is deprecated and calling it is no longer necessary, please use MixpanelAPI.identify() and set 'usePeople' to true instead"
            )
            if (id == null) {
              MPLog.e("MixpanelAPI.API", "Can't identify with null distinct_id.")
            } else if (id != api.persistentIdentity.eventsDistinctId()) {
              MPLog.w(
                "MixpanelAPI.API",
                "Identifying with a distinct_id different from the one being set by MixpanelAPI.identify() is not supported."
              )
            } else {
              identifyPeople(id)
            }
          }

          //User telemetry for segmentation
          setUserProperty(user.id, "User ID")

          //Mixpanel telemetry key names
          setUserProperty(user.firstName, "\$first_name")
          setUserProperty(user.lastName, "\$last_name")
          setUserProperty(user.email, "\$email")
          setUserProperty(user.id, "\$phone")

          // User telemetry for segmentation
          user.birthday?.let { setUserProperty(it, "birthday") }
          user.gender?.let { setUserProperty(it, "gender") }

          setUserProperty(device, "ZIIP Device")
        }
      } else {
        // On sign-out, reset runs only if analytics was ever initialized.
        if (initialized) {
          mixpanelApi.reset()
        }
      }
    }

    // Passes the user's id and email to g1_2.
    if (user != null) {
      g1_2.R(user.id)
      g1_2.Q(user.email)
    } else if (!g1_2.T("removeExternalUserId()")
      && !g1_2.T("removeExternalUserId()")
    ) {
      // Clears the external user id
      g1_2.R("")
    }

    // Null when the user has no plan or the plan is completed.
    val firstRemainingTreatmentPlan = user?.treatmentPlan?.takeUnless { it.isCompleted }

    // Keeps only a target day with nothing done: rest days, completed non-empty days and days with
    // any completed treatment all become null.
    val targetTreatmentPlanDay = firstRemainingTreatmentPlan?.targetDay?.takeUnless {
      it.isRestDay || it.isNonEmptyAndCompleted || !it.completedTreatments.isNullOrEmpty()
    }

    fun sendTreatmentPlanDayMissedEventIfNeeded(
      user: UserRepoModel?,
      treatmentPlan: TreatmentPlanRepoModel?,
      targetDay: TreatmentPlanDayRepoModel?
    ) {
      // Nothing is read or written unless a user, an unfinished plan and an untouched target day
      // all exist.
      if (user != null && treatmentPlan != null && targetDay != null) {
        // Monitor missed days
        // 모니터링 누락된 일
        val lastCompletedNonEmptyDay = treatmentPlan.lastCompletedNonEmptyDay
        val lastCompletedTreatmentTime = lastCompletedNonEmptyDay?.lastCompletedTreatmentInfo?.time

        // True only when a last completion time exists and d_2.s accepts it.
        val wasCompletedToday =
          lastCompletedTreatmentTime != null && d_2.s(lastCompletedTreatmentTime)

        // A day was already completed today and the target has moved on to another day
        val completedTodayOnAnotherDay = wasCompletedToday &&
          targetDay != lastCompletedNonEmptyDay

        // Returns before the candidate is saved, so the stored candidate stays as it was.
        if (completedTodayOnAnotherDay) return

        // Milliseconds from d_2.m for now. A stored candidate counts as missed only when this
        // value is larger than the stored one.
        val checkDayDate = d_2.m(Date()).time

        val json = userLocalSource.preferences.sharedPreferences
          .getString("TREATMENT_PLAN_MISSED_DAY_CANDIDATE_DATA", null)
        // runCatching turns unreadable JSON into null, and that candidate is then simply
        // overwritten below.
        val persistedTreatmentPlanCandidate = if (json != null) {
          runCatching { userLocalSource.treatmentPlanMissedDayCandidateData.fromJson(json) }.getOrNull()
        } else {
          null
        }

        // The same plan day was a candidate on an earlier day, so it has been missed
        if (persistedTreatmentPlanCandidate != null
          && persistedTreatmentPlanCandidate.userId == user.id
          && persistedTreatmentPlanCandidate.planId == treatmentPlan.id
        ) {
          // Example: day 3 stored with checkDayDate A. A later sync with the same user, plan,
          // start date and day 3 and checkDayDate B > A fires the event; B == A does not. Without
          // a start date, both sides fall back to d_2.m(Date()).
          if (persistedTreatmentPlanCandidate.planStartDate ==
            (treatmentPlan.startDate?.time ?: d_2.m(Date()).time)
            && persistedTreatmentPlanCandidate.day == targetDay.day
            && checkDayDate > persistedTreatmentPlanCandidate.checkDayDate
          ) {
            // The day number is sent as an integer string, e.g. "3".
            analytics.trackEvent(
              "Plan - Day Missed",
              mapOf(
                "Plan ID" to treatmentPlan.id,
                "Plan Name" to treatmentPlan.name,
                "Plan Day" to targetDay.day.toInt().toString()
              )
            )
          }
        }

        // Save the candidate for monitoring missed day
        // 모니터링을 누락한 하루를 위해 캔디드를 저장합니다.
        val treatmentPlanCandidateAtMissedDay =
          TreatmentPlanMissedDayCandidateDataLocalModel(
            userId = user.id,
            planId = treatmentPlan.id,
            planStartDate = (treatmentPlan.startDate ?: d_2.m(Date())).time,
            day = targetDay.day,
            checkDayDate = checkDayDate
          )
        val candidateJson =
          userLocalSource.treatmentPlanMissedDayCandidateData.toJson(treatmentPlanCandidateAtMissedDay)
        val editor = userLocalSource.preferences.sharedPreferences.edit()
        // A null JSON removes the key instead of storing an empty value.
        if (candidateJson == null) {
          editor.remove("TREATMENT_PLAN_MISSED_DAY_CANDIDATE_DATA")
        } else {
          editor.putString("TREATMENT_PLAN_MISSED_DAY_CANDIDATE_DATA", candidateJson)
        }
        editor.commit()
      }
    }

    // Called with nullable arguments; the guard inside decides whether anything happens.
    sendTreatmentPlanDayMissedEventIfNeeded(user, firstRemainingTreatmentPlan, targetTreatmentPlanDay)
  }
}
