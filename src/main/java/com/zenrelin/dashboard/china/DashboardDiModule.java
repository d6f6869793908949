/*
 * Exposes the Koin Module from DashboardModuleKt.getDashboardModule, read once at class
 * initialization.
 */
package com.zenrelin.dashboard.china;

import org.koin.core.module.Module;

public abstract class DashboardDiModule {
    public static final Module module = DashboardModuleKt.getDashboardModule();
}
