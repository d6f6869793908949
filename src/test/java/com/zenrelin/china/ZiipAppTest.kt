/*
 * Runs the whole app under Robolectric with ZiipApp as the application, so each test gets a fresh
 * Koin graph that the app itself starts. The app talks to a stub API server that the companion
 * starts once for the class. Tests resolve each root definition of the graph and check where
 * MainActivity starts. They drive sign-up, the walk-through, device choice, log-out and log-in
 * through step strings, open a treatment link, and check the unique user-update work that data
 * collection schedules. New accounts carry System.nanoTime() in their email, so each sign-up uses
 * an address not used before in the run.
 */
package com.zenrelin.china

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.data.user.impl.UserRepositoryImpl
import deeplink.DeepLinkRepository
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.AccountResult
import com.zenrelin.testing.drive
import com.zenrelin.testing.settle
import com.zenrelin.testing.shownDialogs
import com.zenrelin.testing.startApiServer
import com.zenrelin.testing.stopApiServer
import stubserver.ApiServer
import user.UserRepository

/**
 * The app's start as a whole: ZiipApp's Koin graph, where MainActivity lands (also from a treatment link), and the work it starts
 * once data collection may begin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZiipApp::class)
class ZiipAppTest {

    @After
    fun stop() {
        // Clears the process-wide WorkManager instance, so a later test does not reuse this test's
        // one.
        WorkManagerImpl.setDelegate(null)
        // ZiipApp started the global Koin graph; stopping it lets the next test's application
        // start its own.
        stopKoin()
    }

    @Test
    @OptIn(KoinInternalApi::class)
    fun everyDefinitionOfTheAppsModulesResolves() {
        val koin = GlobalContext.get()
        val root = koin.scopeRegistry.rootScope.scopeQualifier
        // Takes each distinct definition behind the registered instances and keeps only root-scope
        // ones. Each is resolved by type and qualifier, with a SavedStateHandle and the China
        // target type offered to any that take parameters. A failure is reported as the definition
        // plus the innermost cause, reached by following cause to the end of the chain.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == root }
            .mapNotNull { definition ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle(), ApplicationTargetType.CHINA) } }
                    .exceptionOrNull()?.let { "$definition: ${generateSequence(it) { e -> e.cause }.last()}" }
            }
        // Comparing with an empty list makes the failure message show every failing definition at
        // once.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun aSignedOutStartOpensTheWelcomeScreen() {
        assertEquals(R.id.welcomeFragment, startDestination())
    }

    @Test
    fun aSignedInStartOpensTheWalkThroughUntilItIsDoneThenTheDashboard() {
        // signIn registers a new account and returns the local preferences, so the walk-through
        // flag can then be set directly.
        val preferences = signIn()
        assertEquals(R.id.ftueWalkThroughFragment, startDestination())

        // Once the flag is true, a newly started activity goes straight to the dashboard.
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
        assertEquals(R.id.dashboardFragment, startDestination())
    }

    @Test
    fun aNewUserWhoSignsUpGoesThroughTheWalkThroughOnceThenStaysOnTheDashboard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The step string lists view ids separated by semicolons, with =value after those given a
        // value.
        activity.drive(signUpSteps("new-${System.nanoTime()}@example.com") + walkThroughSteps)
        assertEquals(R.id.dashboardFragment, activity.settledDestination())
    }

    @Test
    fun aNewUserChoosesTheDeviceOnTheDashboardOnceAndDataCollectionThenSchedulesTheMidnightUpdate() {
        // The start-up provider is set up first, so that WorkManager has been initialised for the
        // work check at the end.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrelin.china.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // After the walk-through, the dashboard offers the device choice; the spinner is set to GX
        // and the choice confirmed.
        activity.drive(signUpSteps("device-${System.nanoTime()}@example.com") + walkThroughSteps + "spinnerDeviceSelector=GX;btnConfirmDevice")
        // Lets the work and posts that follow the choice run for a second before the device name
        // is read.
        settle(1000)
        assertEquals("GX", activity.requireViewById<TextView>(R.id.txtDeviceName).text)
        assertTrue(GlobalContext.get().get<UserRepository>().isDeviceRegistered())

        // Going to the profile and back must return to the dashboard with no dialog showing, so
        // the device choice is not asked for again.
        activity.drive("btnProfile;btnToolbarBack")
        assertEquals(R.id.dashboardFragment, activity.settledDestination())
        assertEquals(emptyList<Dialog>(), shownDialogs())
        // UPDATE_USER_WORKER is the unique work name; a single ENQUEUED entry means the work was
        // scheduled once and has not yet run.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("UPDATE_USER_WORKER").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    @Test
    fun aDeviceChosenThroughTheDeviceButtonShowsOnTheDashboardOnceItsDialogCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.drive(signUpSteps("button-${System.nanoTime()}@example.com") + walkThroughSteps + "btnConfirmDevice")
        // Each pass opens the device dialog, picks a container and confirms; GX and then OX shows
        // that the name follows a second change too.
        for ((container, device) in listOf("llZiipGxContainer" to "GX", "llZiipOxContainer" to "OX")) {
            activity.drive("btnDevice;$container;btnConfirmDevice")
            settle(1000)
            assertEquals(device, activity.requireViewById<TextView>(R.id.txtDeviceName).text)
        }
    }

    @Test
    fun loggingInAgainAfterLoggingOutLeadsBackToTheDashboard() {
        val email = "again-${System.nanoTime()}@example.com"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logging out from the profile screen returns to the welcome screen.
        activity.drive(signUpSteps(email) + walkThroughSteps + "btnProfile;sbvLogOut;")
        assertEquals(R.id.welcomeFragment, activity.settledDestination())

        // Logs in with the email and password used at sign-up.
        activity.drive("btnLogin;etxtSignInEmail=$email;pflSignInPassword=secret1;btnLogin")
        assertEquals(R.id.dashboardFragment, activity.settledDestination())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anOpenedTreatmentLinkOpensThatTreatment() {
        // A signed-in user with the walk-through completed, so the start does not stop at the
        // walk-through.
        signIn().run { sharedPreferences.edit().putBoolean(ftueCompletedKey, true).commit() }
        val created = GlobalContext.get().get<DeepLinkRepository>().createOpenTreatmentDetailsDeepLink("t1", null).test()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the main looper lets the link emit; the last value must be a Success that holds
        // the link Uri.
        val link = (created.values().last() as AccountResult.Success).value

        // The link arrives as an ACTION_VIEW intent, the way opening it from outside the app would
        // deliver it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The treatment is fetched on the work scheduler: run the main looper until it has opened.
        val deadline = System.currentTimeMillis() + 30_000
        // Waits up to thirty seconds, idling the main looper and sleeping 20 ms each round,
        // because the fetch answers from another thread and its results reach the main looper only
        // when it is idled.
        while (navController.currentDestination?.id != R.id.treatmentFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(R.id.treatmentFragment, navController.currentDestination?.id)
        // The opened entry carries the link's treatment id as its treatment_id argument.
        assertEquals("t1", navController.currentBackStackEntry?.arguments?.getString("treatment_id"))
    }

    @Test
    fun dataCollectionSchedulesTheMidnightUserUpdateOnce() {
        val app = RuntimeEnvironment.getApplication() as ZiipApp
        // The manifest's start-up provider, which Android runs as the app starts (Robolectric runs none).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrelin.china.androidx-startup")
        app.startDataCollection()
        // A second call must not add the unique work again; the list below must still hold a
        // single entry.
        app.startDataCollection()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPDATE_USER_WORKER").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        // The remote config flag is_dark_theme_force_disabled must read true once data collection
        // has started.
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean("is_dark_theme_force_disabled"))
    }

    /**
     * Registers a new account through the login repository, blocking until its last emission, and
     * hands back the user repository's local preferences.
     */
    private fun signIn() = GlobalContext.get().run {
        get<LoginRepository>().register("Ann", "Lee", "start-${System.nanoTime()}@example.com", "secret1").blockingLast()
        (get<UserRepository>() as UserRepositoryImpl).localSource.preferences
    }

    private fun signUpSteps(email: String) = "btnSignUp;etxtSignUpFirstName=Ann;etxtSignUpLastName=Lee;etxtSignUpEmail=$email;" +
        "pflSignUpPassword=secret1;cbSignUpTermsAndConditions;cbSignUpPrivacyPolicy;btnSignUp;"

    /**
     * Four clicks of the Get Started button take the walk-through to its end.
     */
    private val walkThroughSteps = "btnFtueGetStarted;btnFtueGetStarted;btnFtueGetStarted;btnFtueGetStarted;"

    /** Where the app stands once the screens' work and posts have had a second to run. */
    private fun Activity.settledDestination(): Int? {
        settle(1000)
        return ((this as MainActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .navController.currentDestination?.id
    }

    private fun startDestination(): Int? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fresh activity, idled once, shows the destination chosen at start.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    companion object {
        /**
         * One server serves the whole class; it is lateinit because startServer sets it before any
         * test runs.
         */
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startApiServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = stopApiServer(server)
    }
}
