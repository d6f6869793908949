package com.zenrelin.ftue

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.ui.UiModule
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class FtueWalkThroughTest {

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(
            FtueKoinModule.ftueModule, UiModule.uiModule, coreNetModule, httpLoggingModule, schedulersModule, analyticsModule,
            mixpanelModule, userDataModule,
            module {
                single(named("SCHEDULER_WORK")) { Schedulers.trampoline() }
                single { ApplicationTargetType.CHINA }
                single(named("CLIENT_ID")) { "ziip-android-1-china" }
                single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
            },
        )
    }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun pagesAdvanceThenTheLastOneMarksTheWalkThroughDoneAndLeavesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.graph_ftue)
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val button = view.requireViewById<TextView>(R.id.btnFtueGetStarted)

        repeat(3) { button.performClick() }
        assertEquals(3, view.requireViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("Get started", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preferences = (koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
        assertTrue(preferences.sharedPreferences.getBoolean(preferences.ftueCompletedKey, false))
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
    }
}
