package com.zenrelin.settings;

import di.DiModule;
import modules.ModuleFactory;

public abstract class SettingsModule {

    /**
     * Built once at class initialization and shared as a single module instance.
     */
    public static final DiModule settingsModule = ModuleFactory.create(SettingsModuleKt$settingsModule$1.c);
}
