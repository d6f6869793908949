package com.zenrelin.china

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.data.user.impl.UserRepositoryImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubserver.ApiServer
import user.UserRepository

/**
 * The app's start as a whole: ZiipApp's Koin graph, where MainActivity lands, and the work it starts
 * once data collection may begin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZiipApp::class)
class ZiipAppTest {

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        stopKoin()
    }

    @Test
    @OptIn(KoinInternalApi::class)
    fun everyDefinitionOfTheAppsModulesResolves() {
        val koin = GlobalContext.get()
        val root = koin.scopeRegistry.rootScope.scopeQualifier
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == root }
            .mapNotNull { definition ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle(), ApplicationTargetType.CHINA) } }
                    .exceptionOrNull()?.let { "$definition: ${generateSequence(it) { e -> e.cause }.last()}" }
            }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun aSignedOutStartOpensTheWelcomeScreen() {
        assertEquals(R.id.welcomeFragment, startDestination())
    }

    @Test
    fun aSignedInStartWithTheWalkThroughDoneOpensTheDashboard() {
        val koin = GlobalContext.get()
        koin.get<LoginRepository>().register("Ann", "Lee", "start-${System.nanoTime()}@example.com", "secret1").blockingLast()
        val preferences = (koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()

        assertEquals(R.id.dashboardFragment, startDestination())
    }

    @Test
    fun dataCollectionSchedulesTheMidnightUserUpdateOnce() {
        val app = RuntimeEnvironment.getApplication() as ZiipApp
        // As the start-up provider that the manifest names does on a device (Robolectric runs no providers).
        val configuration = Configuration.Builder().setExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        app.startDataCollection()
        app.startDataCollection()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPDATE_USER_WORKER").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean("is_dark_theme_force_disabled"))
    }

    private fun startDestination(): Int? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("ziip.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("ziip.baseUrl")
            server.stop()
        }
    }
}
