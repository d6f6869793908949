package com.zenrelin.ui;

import org.koin.core.module.Module;

/**
 * Provides UI-related application components.
 *
 */
public abstract class UiModule {

    /**
     * Built once when the class is initialized; every reader shares this same module.
     */
    public static final Module uiModule = UiModuleKt.getUiModule();
}
