package com.zenrelin.plans

import adapters.PlanListAdapter
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.data.plans.impl.treatmentPlansDataModule
import com.zenrelin.plans.adapter.itemprovider.TreatmentPlanListEmptyItemProvider
import com.zenrelin.plans.adapter.page.PlanPagerAdapter
import com.zenrelin.plans.detail.PlanDetailViewModel
import com.zenrelin.plans.list.PlanListViewModel
import com.zenrelin.plans.myplan.MyPlanViewModel
import com.zenrelin.testing.AppTestKoin
import io.reactivex.Observable
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.AccountResult
import states.ContentState
import states.EmptyState

@RunWith(RobolectricTestRunner::class)
class PlansScreensTest {

    private val app = AppTestKoin(
        treatmentPlansDataModule, TreatmentPlansModules.treatmentPlansModule, module { factory { SavedStateHandle() } },
    )
    private val plans = app.koin.get<TreatmentPlanRepository>()

    init {
        val configuration = Configuration.Builder().setExecutor { task -> task.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        app.register("ann@example.com")
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        app.stop()
    }

    private fun <T : Any> Observable<AccountResult<T>>.settled() =
        filter { it !is AccountResult.Loading }.timeout(10, TimeUnit.SECONDS).blockingFirst()

    /** Observes [data] and runs the main looper until [done] holds, for at most about five seconds. */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean) {
        data.observeForever { }
        val end = System.currentTimeMillis() + 5000
        while (!done(data.value)) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePlanListShowsTheServersPlans() {
        val list = app.koin.get<PlanListViewModel>()

        list.refreshContent()

        await(list.treatmentPlansLiveData) { it.orEmpty().isNotEmpty() }
        assertEquals(listOf("Better Sleep", "Focus Week"), list.treatmentPlansLiveData.value!!.map { it.name })
        assertEquals(PlanPagerAdapter.Page.ALL_PLANS, app.koin.get<PlansViewModel>().defaultPage)
    }

    @Test
    fun theListShowsTheEmptyRowWhenThereAreNoPlans() {
        val adapter = app.koin.get<PlanListAdapter>()

        adapter.updateItems(emptyList())

        assertEquals(listOf<Any>(TreatmentPlanListEmptyItemProvider.INSTANCE), adapter.items)
        assertEquals(TreatmentPlanListEmptyItemProvider.emptyItemType, adapter.getItemViewType(0))
    }

    @Test
    fun aPlansDetailShowsItsDaysAndStartingItMakesItMyPlan() {
        val plan = (plans.getTreatmentPlans().settled() as AccountResult.Success).value.first { it.id == "p1" }
        val detail = app.koin.get<PlanDetailViewModel>()
        detail.treatmentPlanLiveData.value = plan

        detail.refreshContent()

        await(detail.treatmentPlanWithTreatmentsLiveData) { it?.second.orEmpty().isNotEmpty() }
        val (shown, treatments) = detail.treatmentPlanWithTreatmentsLiveData.value!!
        assertEquals(listOf(1L, 2L, 3L), shown.days.map { it.day })
        assertEquals("Night Reset", treatments.first { it.id == shown.days[0].treatments[0] }.name)

        detail.startTreatmentPlan()

        await(detail.treatmentPlanStartedLiveData) { it != null }
        assertEquals("p1", plans.getCurrentTreatmentPlan()?.id)
        assertEquals(PlanPagerAdapter.Page.MY_PLAN, app.koin.get<PlansViewModel>().defaultPage)
    }

    @Test
    fun myPlanShowsTodaysTreatmentsAndLeavingItEmptiesMyPlan() {
        plans.setTreatmentPlan("p2", ZonedDateTime.now()).settled()
        val myPlan = app.koin.get<MyPlanViewModel>()

        myPlan.refreshCurrentPlan()

        await(myPlan.currentTreatmentPlanWithTreatmentsLiveData) { it?.second.orEmpty().isNotEmpty() && it?.first != null }
        val (plan, treatments) = myPlan.currentTreatmentPlanWithTreatmentsLiveData.value!!
        val today = plan!!.targetDay!!
        assertEquals(1L, today.day)
        assertEquals(listOf("Deep Focus"), today.treatments.map { id -> treatments.first { it.id == id }.name })
        await(myPlan.contentStateLiveData) { it == ContentState }

        myPlan.cancelCurrentTreatmentPlan()

        await(myPlan.contentStateLiveData) { it == EmptyState }
        assertNull(plans.getCurrentTreatmentPlan())
    }
}
