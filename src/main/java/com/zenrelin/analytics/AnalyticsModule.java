/*
 * Publishes AnalyticsModuleKt's Koin module in a static field set at class load.
 */
package com.zenrelin.analytics;

import org.koin.core.module.Module;

public abstract class AnalyticsModule {
    public static final Module analyticsModule;

    static {
        analyticsModule = AnalyticsModuleKt.getAnalyticsModule();
    }

}
