package com.zenrelin.commonKotlin.di;

import factories.ModuleFactory;
import injection.DiModule;

/**
 * The schedulers module is created once, when this class initialises.
 */
public abstract class SchedulersDiModule {
    public static final DiModule module = ModuleFactory.createModule(SchedulersModuleKt$schedulersModule$1.c);
}
