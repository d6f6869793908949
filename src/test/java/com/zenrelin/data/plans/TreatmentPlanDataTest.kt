/*
 * Tests TreatmentPlanRepository from the AppTestKoin graph extended with treatmentPlansDataModule,
 * always with a freshly registered user. It covers listing the server's plans, starting and
 * deleting the current plan, and TreatmentPlanDeletionWorker. Before the graph is built,
 * WorkManager is replaced by an instance whose executor runs tasks on the calling thread. @After
 * clears that delegate and stops the graph.
 */
package com.zenrelin.data.plans

import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.data.login.loginChinaDataModule
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.plans.impl.treatmentPlansDataModule
import com.zenrelin.data.plans.impl.worker.TreatmentPlanDeletionWorker
import com.zenrelin.data.treatment.dataTreatmentModule
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.net.repositories.SubscriptionRepository
import com.zenrelin.net.repositories.SubscriptionRepositoryImpl
import io.reactivex.Observable
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.AccountResult
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.runToEnd
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class TreatmentPlanDataTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var app: AppTestKoin
    private lateinit var koin: Koin
    private val plans get() = koin.get<TreatmentPlanRepository>()

    @Before
    fun start() {
        val configuration = Configuration.Builder().setExecutor { task -> task.run() }.build()
        // setDelegate makes WorkManager.getInstance return this instance, so the worker in
        // deletionWorkerRemovesOnlyTheUsersCurrentPlan runs on it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        app = AppTestKoin(treatmentPlansDataModule)
        koin = app.koin
        // blockingLast waits for the registration to finish, so every test starts with a signed-in
        // user for the plan calls to act on.
        koin.get<LoginRepository>().register("Ann", "Lee", "ann@example.com", "secret1").blockingLast()
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        app.stop()
    }

    /**
     * Skips Loading and waits at most 10 seconds for the first other result. A hang fails with a
     * timeout instead of blocking the run.
     */
    private fun <T : Any> Observable<AccountResult<T>>.settled() =
        filter { it !is AccountResult.Loading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun theServersPlansAreListed() {
        val listed = (plans.getTreatmentPlans().settled() as AccountResult.Success).value

        assertEquals(listOf("Better Sleep", "Focus Week"), listed.map { it.name })
        // The plans keep the server's order, and the first plan's days are numbered 1 to 3.
        assertEquals(listOf(1L, 2L, 3L), listed[0].days.map { it.day })
    }

    @Test
    fun aStartedPlanIsTheUsersCurrentOneUntilItIsDeleted() {
        // setTreatmentPlan answers with the updated user, whose plan for "p2" is "Focus Week".
        val user = (plans.setTreatmentPlan("p2", ZonedDateTime.now()).settled() as AccountResult.Success).value

        assertEquals("Focus Week", user.treatmentPlan?.name)
        assertEquals(user.treatmentPlan, plans.getCurrentTreatmentPlan())
        assertEquals(listOf("t2"), plans.getCurrentTreatmentPlan()!!.targetDay!!.remainingTreatments)
        assertTrue(plans.hasActiveTreatmentPlan())

        // Deleting answers with a user whose plan is null, and the stored user is cleared the same
        // way.
        assertNull((plans.deleteTreatmentPlan().settled() as AccountResult.Success).value.treatmentPlan)
        assertNull(koin.get<UserRepository>().getUser()!!.treatmentPlan)
        assertFalse(plans.hasActiveTreatmentPlan())
    }

    @Test
    fun deletionWorkerRemovesOnlyTheUsersCurrentPlan() {
        // The worker gets the current user's id and a plan id under these input keys, and runToEnd
        // returns its final state.
        fun runWorker(planId: String): WorkInfo.State {
            val userId = koin.get<UserRepository>().getUser()!!.id
            val request = OneTimeWorkRequestBuilder<TreatmentPlanDeletionWorker>()
                .setInputData(workDataOf("KEY_USER_ID" to userId, "KEY_TREATMENT_ID" to planId))
                .build()
            return WorkManager.getInstance(context).runToEnd(request)
        }
        plans.setTreatmentPlan("p1", ZonedDateTime.now()).settled()

        // A plan id that is not the current plan still lets the worker succeed, but "p1" stays
        // current. Only the matching id clears it.
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker("p2"))
        assertEquals("p1", plans.getCurrentTreatmentPlan()?.id)

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker("p1"))
        assertNull(plans.getCurrentTreatmentPlan())
    }
}
