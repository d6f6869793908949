/*
 * Starts Koin with the app's UI, network, analytics and user-data modules plus test bindings, then
 * reads the launch destination in three states. With no user it is LOGIN, after a user is synced
 * it is FTUE, and once the walk-through flag is stored it is HOME. Each read asks Koin for the
 * view model and idles the main looper before taking the value.
 */
package com.zenrelin.ui.viewModels

import android.os.Looper
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.ui.UiModule
import com.zenrelin.ui.viewModels.LaunchDestinationViewModel.LaunchDestination
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class LaunchDestinationViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Koin starts in a field initializer, so once per test instance, and stopKoin afterwards lets
     * the next test start it again rather than fail on an already started Koin.
     */
    private val koin: Koin = startKoin {
        androidContext(context)
        modules(
            UiModule.uiModule, coreNetModule, httpLoggingModule, schedulersModule, analyticsModule, mixpanelModule,
            userDataModule,
            module {
                // Runs the view model's streams at once, in the test's thread.
                single(named("SCHEDULER_WORK")) { Schedulers.trampoline() }
                // As the app's own module gives them.
                single { ApplicationTargetType.CHINA }
                single(named("CLIENT_ID")) { "ziip-android-1-china" }
                // The logout callback does nothing here.
                single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
            },
        )
    }.koin

    @After
    fun stop() = stopKoin()

    private fun destination(): Any? {
        val viewModel = koin.get<LaunchDestinationViewModel>()
        // Idling runs work posted to the main thread so the destination has been set before it is
        // read; value is null until it is.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.destinationLiveData.value?.content
    }

    @Test
    fun signedOutGoesToLoginSignedInToTheWalkThroughUntilItIsDoneThenHome() {
        assertEquals(LaunchDestination.LOGIN, destination())

        val repository = koin.get<UserRepository>() as UserRepositoryImpl
        // Storing a user is what moves the destination from LOGIN to FTUE.
        repository.syncUser(UserRepoModel("u1", "ann@example.com", "Ann", "Lee"))
        assertEquals(LaunchDestination.FTUE, destination())

        val preferences = repository.localSource.preferences
        // commit() makes the flag readable by the very next destination() call.
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
        assertEquals(LaunchDestination.HOME, destination())
    }
}
