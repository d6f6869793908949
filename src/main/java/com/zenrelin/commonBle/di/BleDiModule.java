package com.zenrelin.commonBle.di;

import factories.ModuleFactory;
import injection.DiModule;

/**
 * The BLE module is created once, when this class initialises.
 */
public abstract class BleDiModule {
    public static final DiModule module = ModuleFactory.createModule(BleModuleKt$bleModule$1.c);
}
