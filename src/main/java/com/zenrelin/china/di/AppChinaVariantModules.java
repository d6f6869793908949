/*
 * Exposes the variant Koin module as a static constant, read once from AppChinaVariantModuleKt
 * when this class initialises.
 */
package com.zenrelin.china.di;

import org.koin.core.module.Module;

public abstract class AppChinaVariantModules {
    public static final Module appChinaVariantModule = AppChinaVariantModuleKt.getAppChinaVariantModule();
}
