package com.zenrelin.analytics.di;

import modules.ModuleFactory;
import di.DiModule;

/**
 * Mixpanel Module
 */
public abstract class MixpanelModule {
    public static final DiModule mixpanelModule;

    static {
        // Built once, when the class is initialised; every reader shares this same module
        // instance.
        mixpanelModule = ModuleFactory.createModule(MixpanelModuleKt$mixpanelModule$1.INSTANCE);
    }

}
