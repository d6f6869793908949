/*
 * Publishes MixpanelModuleKt's Koin module through a static field assigned once at class load.
 */
package com.zenrelin.analytics.di;

import org.koin.core.module.Module;

/**
 * Mixpanel Module
 */
public abstract class MixpanelModule {
    public static final Module mixpanelModule;

    static {
        mixpanelModule = MixpanelModuleKt.getMixpanelModule();
    }

}
