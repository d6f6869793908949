package com.zenrelin.testing

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.common.firebase.dynamiclinks.dynamicLinkModule
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.deeplink.impl.deepLinkBuildDependantDataModule
import com.zenrelin.data.deeplink.impl.deepLinkDataModule
import com.zenrelin.data.deeplink.local.impl.deepLinkLocalModule
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.dashboard.china.dashboardModule
import com.zenrelin.data.login.loginChinaDataModule
import com.zenrelin.data.plans.impl.treatmentPlansDataModule
import com.zenrelin.data.treatment.dataTreatmentModule
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.net.repositories.SubscriptionRepository
import com.zenrelin.net.repositories.SubscriptionRepositoryImpl
import com.zenrelin.plans.TreatmentPlansModules
import com.zenrelin.treatments.TreatmentsModules
import com.zenrelin.ui.uiModule
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import user.UserRepository

/**
 * The app's account and treatment data modules (and [extraModules]) against the stub server, for
 * the tests. The app-level definitions are those the app's own module gives.
 */
class AppTestKoin(vararg extraModules: Module) {
    val server: ApiServer = startApiServer()
    val koin: Koin

    init {
        // As ZiipApp's start does: errors that RxJava can no longer deliver (a request cut off by a
        // disposed screen) are dropped, not thrown on the thread, where Mixpanel's handler ends the process.
        RxJavaPlugins.setErrorHandler { }
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                listOf(
                    coreNetModule, httpLoggingModule, schedulersModule, analyticsModule, mixpanelModule,
                    loginChinaDataModule, dataTreatmentModule,
                    module {
                        single<CookiePersistor> { SharedPrefsCookiePersistor(androidContext()) }
                        single(named("CLIENT_ID")) { "ziip-android-1-china" }
                        single { ApplicationTargetType.CHINA }
                        single<SubscriptionRepository> { SubscriptionRepositoryImpl() }
                    },
                ) + extraModules
            )
        }.koin
    }

    fun register(email: String, password: String = "secret1") =
        koin.get<LoginRepository>().register("Ann", "Lee", email, password).blockingLast()

    fun stop() {
        stopKoin()
        stopApiServer(server)
    }

    /** Runs the main looper until [done] holds, for results posted from the work scheduler. */
    fun awaitMain(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

/** Starts the stub API server on a free port and points the app at it. */
fun startApiServer(): ApiServer = ApiServer.start(0).also { System.setProperty("ziip.baseUrl", it.baseUrl()) }

/** Stops [server] and no longer points the app at it. */
fun stopApiServer(server: ApiServer) {
    System.clearProperty("ziip.baseUrl")
    server.stop()
}

/** Enqueues [request] and runs the main looper until the work has finished; gives its end state. */
fun WorkManager.runToEnd(request: WorkRequest): WorkInfo.State {
    enqueue(request).result.get()
    var state = getWorkInfoById(request.id).get().state
    for (attempt in 1..500) {
        if (state.isFinished) break
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        state = getWorkInfoById(request.id).get().state
    }
    return state
}

/** What MainActivity's start, the dashboard, takes besides the data modules: its view model, its tabs and the deep links it hands on. */
val dashboardModules = arrayOf(
    uiModule, dashboardModule, TreatmentsModules.treatmentsModule, treatmentPlansDataModule,
    TreatmentPlansModules.treatmentPlansModule,
    dynamicLinkModule, deepLinkDataModule, deepLinkBuildDependantDataModule, deepLinkLocalModule,
)

/** Registers [email] with the FTUE seen, so that MainActivity stays on the dashboard. */
fun AppTestKoin.signIn(email: String = "ann@example.com") {
    register(email)
    val preferences = (koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
    preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
}
