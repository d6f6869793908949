/*
 * Koin module providing one MixpanelApi, wrapping a Mixpanel instance created with the token read
 * from string resources.
 */
package com.zenrelin.analytics.di

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zenrelin.china.R
import mixpanel.MixpanelApi
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val mixpanelModule = module {
    // Opted out until Analytics.initialize(); no automatic events.
    single {
        MixpanelApi(MixpanelAPI.getInstance(androidContext(), androidContext().getString(R.string.mixpanel_token), true, false))
    }
}
