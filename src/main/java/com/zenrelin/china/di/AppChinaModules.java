package com.zenrelin.china.di;

import dsl.ModuleFactory;

import modules.DiModule;

public abstract class AppChinaModules {
    /**
     * Created once when the class loads; every reference shares this instance.
     */
    public static final DiModule appChinaModule = ModuleFactory.create(AppChinaModuleKt$appChinaModule$1.INSTANCE);
}
