/*
 * Tests TreatmentRepository from the AppTestKoin graph after registering a user. It covers the
 * treatment catalogue, answering from the cache once app.server is stopped, forgetting the cache
 * on log-out, and LoadFeaturedIdsFromCache recomputing the featured ids after a plan treatment is
 * completed. Each test builds a fresh graph in @Before and stops it in @After.
 */
package com.zenrelin.data.treatment

import api.ApiResponse
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.LogOutHelper
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.data.login.loginChinaDataModule
import com.zenrelin.data.treatment.model.client.TreatmentResponseRepoModel
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.data.user.model.treatmentplan.CompletedTreatmentInfoRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanDayRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.net.repositories.SubscriptionRepository
import com.zenrelin.net.repositories.SubscriptionRepositoryImpl
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.zenrelin.testing.AppTestKoin

@RunWith(RobolectricTestRunner::class)
class TreatmentDataTest {

    private lateinit var app: AppTestKoin
    private lateinit var koin: Koin
    private val repository get() = koin.get<TreatmentRepository>()

    @Before
    fun start() {
        app = AppTestKoin()
        koin = app.koin
        koin.get<LoginRepository>().register("Ann", "Lee", "ann@example.com", "secret1").blockingLast()
    }

    @After
    fun stop() {
        app.stop()
    }

    /**
     * Skips Loading and waits at most 10 seconds for the first other result, so a hang fails
     * instead of blocking.
     */
    private fun <T : Any> Observable<Response<T>>.settled() =
        filter { it !is Response.Loading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun catalogueGivesTheUsersTreatmentsAndTheFeaturedOnesInTheServersOrder() {
        // The false argument is passed unchanged. The answer keeps the server's order for
        // treatments, filters and featured labels.
        val answer = (repository.fetchFeaturedAndTreatmentList(false).settled() as Response.Success<TreatmentResponseRepoModel>).data

        assertEquals(listOf("t2", "t1"), answer.treatments.map { it.id })
        assertEquals(listOf("Relax", "Focus", "Sleep"), answer.filters)
        assertEquals(listOf("New" to "Night Reset", "Popular" to "Morning Calm"), answer.featured.map { it.label to it.treatment.name })
    }

    @Test
    fun aLoadedTreatmentIsFoundInTheCacheWhenTheServerIsDown() {
        // Loading all three treatments fills the cache. Once the server is stopped, "t2" is still
        // found, while the uncached "t9" fails with IllegalArgumentException.
        assertEquals(3, (repository.loadAllTreatments().settled() as Response.Success).data.size)
        app.server.stop()

        assertEquals("Deep Focus", (repository.fetchTreatment("t2").settled() as Response.Success).data.name)
        assertTrue((repository.fetchTreatment("t9").settled() as Response.Failure).throwable is IllegalArgumentException)
    }

    @Test
    fun withNothingCachedAndTheServerDownTheLoadFails() {
        // With the server stopped before any load, nothing is cached and the load fails.
        app.server.stop()

        assertTrue(repository.loadAllTreatments().settled() is Response.Failure)
    }

    @Test
    fun logOutForgetsTheCachedTreatments() {
        repository.loadAllTreatments().settled()

        koin.get<LogOutHelper>().logOut().timeout(10, TimeUnit.SECONDS).blockingFirst()

        // After log-out the featured ids fall back to an empty list.
        assertEquals(emptyList<Any>(), repository.featuredIdsSubject.value)
    }

    @Test
    fun featuredIdsAreFetchedAgainOnceATreatmentOfAPartlyDoneDayIsCompleted() {
        // Day 1 lists "t1" and has it completed. Day 2 lists "t2" and "t3", puts "t3" in the third
        // argument, and takes its completions from the parameter.
        val doneDay = TreatmentPlanDayRepoModel(1, listOf("t1"), emptyList(), listOf(CompletedTreatmentInfoRepoModel("t1", "Morning Calm", Date(1000))))
        fun user(secondDayDone: List<CompletedTreatmentInfoRepoModel>) = UserRepoModel("u1", "ann@example.com", "Ann", "Lee",
            treatmentPlan = TreatmentPlanRepoModel("p1", "Better Sleep", null, listOf(doneDay, TreatmentPlanDayRepoModel(2, listOf("t2", "t3"), listOf("t3"), secondDayDone))))
        // The cache is seeded with "t9", and the current user has completed nothing on day 2.
        repository.treatmentIdsSubject.onNext(listOf(FeaturedNetModel("t9", "Cached")))
        repository.currentUser = user(emptyList())

        val newUser = user(listOf(CompletedTreatmentInfoRepoModel("t2", "Deep Focus", Date(2000))))
        // The new user has completed "t2" on day 2. The ids returned are "t3" then "t1", not the
        // cached "t9", so the completion on the partly done day caused a fresh result.
        val ids = LoadFeaturedIdsFromCache(repository, false).invoke(ApiResponse(newUser)).timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertEquals(listOf("t3", "t1"), ids.map { it.treatment_id })
    }
}
