/*
 * Exposes the Koin Module from SchedulersModuleKt.getSchedulersModule, read once at class
 * initialization.
 */
package com.zenrelin.commonKotlin.di;

import org.koin.core.module.Module;

public abstract class SchedulersDiModule {
    public static final Module module = SchedulersModuleKt.getSchedulersModule();
}
