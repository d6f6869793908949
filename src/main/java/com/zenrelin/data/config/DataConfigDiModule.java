package com.zenrelin.data.config;

import factories.ModuleFactory;
import injection.DiModule;

/**
 * The data config module is created once, when this class initialises.
 */
public abstract class DataConfigDiModule {
    public static final DiModule module = ModuleFactory.createModule(DataConfigModuleKt$dataConfigModule$1.c);
}
