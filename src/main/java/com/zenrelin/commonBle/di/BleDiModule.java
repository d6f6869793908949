/*
 * Exposes the Koin Module from BleModuleKt.getBleModule, read once at class initialization.
 */
package com.zenrelin.commonBle.di;

import org.koin.core.module.Module;

public abstract class BleDiModule {
    public static final Module module = BleModuleKt.getBleModule();
}
