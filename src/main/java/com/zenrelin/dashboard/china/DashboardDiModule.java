package com.zenrelin.dashboard.china;

import factories.ModuleFactory;
import injection.DiModule;

/**
 * The dashboard module is created once, when this class initialises.
 */
public abstract class DashboardDiModule {
    public static final DiModule module = ModuleFactory.createModule(DashboardModuleKt$dashboardModule$1.c);
}
