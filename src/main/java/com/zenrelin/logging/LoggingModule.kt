/*
 * Registers singletons so AppLog resolves to a Crashlytics-backed logger, whose
 * FirebaseCrashlytics comes from the default FirebaseApp when first requested.
 */
package com.zenrelin.logging

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLog
import org.koin.dsl.module
import crashlytics.CrashlyticsAppLog

val loggingModule = module {
    single<AppLog> {
        CrashlyticsAppLog(crashlytics = get())
    }

    single<FirebaseCrashlytics> {
        // Fails loudly rather than injecting null when Crashlytics is absent.
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    }
}
