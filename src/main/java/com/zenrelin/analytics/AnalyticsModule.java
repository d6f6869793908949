package com.zenrelin.analytics;

import modules.ModuleFactory;
import di.DiModule;

public abstract class AnalyticsModule {
    public static final DiModule analyticsModule;

    static {
        // Built once, when the class is initialised; every reader shares this same module
        // instance.
        analyticsModule = ModuleFactory.createModule(AnalyticsModuleKt$analyticsModule$1.INSTANCE);
    }

}
