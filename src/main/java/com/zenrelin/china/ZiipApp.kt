/*
 * The application class starts a global Koin context from a fixed list of 38 modules. On create it
 * assigns a static field on com.bumptech.glide.c_2 and hands a LogTree to Eb.c_2.a before logging
 * that the app was created. The *Inject classes in com.zenrelin.common.app resolve their types
 * from this same container, so every type they request must be defined in one of these modules.
 */
package com.zenrelin.china

import androidx.navigation.dynamicfeatures.h_2
import com.zenrelin.common.app.ZiipApplication
import com.zenrelin.addresslist.addressListModule
import com.zenrelin.analytics.AnalyticsModule
import com.zenrelin.cardlist.cardListModule
import com.zenrelin.checkout.info.checkoutInfoModule
import com.zenrelin.analytics.di.MixpanelModule
import com.zenrelin.china.di.AppChinaModules
import com.zenrelin.china.di.AppChinaVariantModules
import com.zenrelin.commonBle.di.BleDiModule
import com.zenrelin.common.firebase.dynamiclinks.dynamicLinkModule
import com.zenrelin.commonKotlin.di.SchedulersDiModule
import com.zenrelin.common.validator.di.ValidatorModules
import com.zenrelin.dashboard.china.DashboardDiModule
import com.zenrelin.data.config.DataConfigDiModule
import com.zenrelin.data.deeplink.impl.deepLinkBuildDependantDataModule
import com.zenrelin.data.deeplink.impl.deepLinkDataModule
import com.zenrelin.data.deeplink.local.impl.deepLinkLocalModule
import com.zenrelin.data.login.LoginDataDiModule
import com.zenrelin.data.treatment.DataTreatmentModule
import com.zenrelin.data.user.impl.UserDataModule
import com.zenrelin.data.user.local.UserLocalModule
import com.zenrelin.data.user.net.UserNetModule
import com.zenrelin.data.plans.impl.TreatmentPlansDataDiModule
import com.zenrelin.data.plans.net.TreatmentPlansNetModule
import com.zenrelin.data.plans.local.TreatmentPlansLocalModule
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportDataModule
import com.zenrelin.ftue.FtueKoinModule
import com.zenrelin.net.CoreNetModules
import com.zenrelin.order.orderModule
import com.zenrelin.net.HttpLoggingModules
import com.zenrelin.logging.LoggingModules
import com.zenrelin.login.LoginModules
import com.zenrelin.plans.TreatmentPlansModules
import com.zenrelin.settings.SettingsModule
import com.zenrelin.support.SupportModules
import com.zenrelin.treatment.TreatmentModules
import com.zenrelin.treatments.TreatmentsModules
import com.zenrelin.ui.UiModule
import com.zenrelin.zendesk.ZendeskModule
import kb.a_2
import logging.LogTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ZiipApp : ZiipApplication() {

    /**
     * Koin modules loaded on startup.
     */
    val modules = listOf(
        AnalyticsModule.analyticsModule,
        BleDiModule.module,
        AppChinaModules.appChinaModule,
        AppChinaVariantModules.appChinaVariantModule,
        CoreNetModules.coreNetModule,
        DashboardDiModule.module,
        LoginDataDiModule.module,
        DataConfigDiModule.module,
        DataTreatmentModule.module,
        FtueKoinModule.ftueModule,
        HttpLoggingModules.httpLoggingModule,
        LoggingModules.loggingModule,
        LoginModules.loginModule,
        MixpanelModule.mixpanelModule,
        SchedulersDiModule.module,
        SettingsModule.settingsModule,
        TreatmentModules.treatmentModule,
        TreatmentsModules.treatmentsModule,
        UiModule.uiModule,
        UserDataModule.module,
        UserLocalModule.module,
        UserNetModule.module,
        ValidatorModules.validatorModule,
        TreatmentPlansDataDiModule.module,
        TreatmentPlansNetModule.module,
        TreatmentPlansLocalModule.module,
        TreatmentPlansModules.treatmentPlansModule,
        ZendeskModule.module,
        ZendeskSupportDataModule.module,
        SupportModules.supportModule,
        orderModule,
        cardListModule,
        addressListModule,
        checkoutInfoModule,
        deepLinkDataModule,
        deepLinkBuildDependantDataModule,
        deepLinkLocalModule,
        dynamicLinkModule,
    )

    override fun initializeKoin() {
        // startKoin sets the global context, and Koin throws if it has already been started, so
        // this must run only once per process.
        startKoin {
            logger(a_2(0))
            // Registers this application as the Android context so module definitions can call
            // androidContext().
            androidContext(this@ZiipApp)
            modules(this@ZiipApp.modules)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The lambda ignores the Throwable it receives.
        com.bumptech.glide.c_2.a = h_2(2, { _: Throwable -> })

        val tree = LogTree(null)

        // The tree is passed to j before the first message below, so that message is issued after
        // it.
        Eb.c_2.a.j(tree)

        Eb.c_2.a.a("Application created")
    }
}
