/*
 * Exposes the Koin Module from DataConfigModuleKt.getDataConfigModule, read once at class
 * initialization.
 */
package com.zenrelin.data.config;

import org.koin.core.module.Module;

public abstract class DataConfigDiModule {
    public static final Module module = DataConfigModuleKt.getDataConfigModule();
}
