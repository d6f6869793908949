package com.zenrelin.ui;

import dsl.ModuleFactory;
import di.DiModule;

/**
 * Provides UI-related application components.
 *
 */
public abstract class UiModule {

    /**
     * Built once when the class is initialized; every reader shares this same DiModule.
     */
    public static final DiModule uiModule = ModuleFactory.create(UiModuleKt$uiModule$1.INSTANCE);
}
