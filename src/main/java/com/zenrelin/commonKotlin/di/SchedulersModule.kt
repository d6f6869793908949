/*
 * Registers Koin singletons: two values under named qualifiers, plus an AndroidSchedulerProvider
 * built from the Context.
 */
package com.zenrelin.commonKotlin.di

import android.content.Context
import org.koin.core.qualifier.named
import org.koin.dsl.module
import xe.AndroidSchedulerProvider

val schedulersModule =
    module {
        single(named("SCHEDULER_COMPUTATION")) { fh.a_2.b }

        single(named("SCHEDULER_WORK")) { fh.a_2.c }

        // Resolving this fails unless some loaded module provides a Context.
        single { AndroidSchedulerProvider(get<Context>()) }
    }
