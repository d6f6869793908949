/*
 * Exposes the Koin settings module to Java as a static field.
 */
package com.zenrelin.settings;

import org.koin.core.module.Module;

public abstract class SettingsModule {

    public static final Module settingsModule = SettingsModuleKt.getSettingsModule();
}
