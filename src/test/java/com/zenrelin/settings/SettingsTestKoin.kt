package com.zenrelin.settings

import android.os.Looper
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.validator.di.validatorModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.data.login.loginChinaDataModule
import com.zenrelin.data.treatment.dataTreatmentModule
import com.zenrelin.net.repositories.SubscriptionRepository
import com.zenrelin.net.repositories.SubscriptionRepositoryImpl
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * The app's account modules against the stub server, with a registered user signed in, for the
 * settings screens' tests.
 */
class SettingsTestKoin {
    val server: ApiServer = ApiServer.start(0)
    val koin: Koin

    init {
        System.setProperty("ziip.baseUrl", server.baseUrl())
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                coreNetModule, httpLoggingModule, schedulersModule, analyticsModule, mixpanelModule, userDataModule,
                validatorModule, loginChinaDataModule, dataTreatmentModule, SettingsModule.settingsModule,
                module {
                    single<CookiePersistor> { SharedPrefsCookiePersistor(androidContext()) }
                    single(named("CLIENT_ID")) { "ziip-android-1-china" }
                    single { ApplicationTargetType.CHINA }
                    single<SubscriptionRepository> { SubscriptionRepositoryImpl() }
                    listOf("TERM_AND_CONDITIONS_URL", "PRIVACY_POLICY_URL", "PATENTS_URL", "FAQ_URL")
                        .forEach { name -> single(named(name)) { "https://example.com/$name" } }
                },
            )
        }.koin
    }

    fun register(email: String, password: String = "secret1") =
        koin.get<LoginRepository>().register("Ann", "Lee", email, password).blockingLast()

    fun stop() {
        stopKoin()
        System.clearProperty("ziip.baseUrl")
        server.stop()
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
