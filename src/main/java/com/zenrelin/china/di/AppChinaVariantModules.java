package com.zenrelin.china.di;

import dsl.ModuleFactory;

import modules.DiModule;

public abstract class AppChinaVariantModules {
    /**
     * Created once when the class loads; every reference shares this instance.
     */
    public static final DiModule appChinaVariantModule = ModuleFactory.create(AppChinaVariantModuleKt$appChinaVariantModule$1.INSTANCE);
}
