package com.zenrelin.common.validator.di;

import dsl.ModuleFactory;

import modules.DiModule;

public abstract class ValidatorModules {
    /**
     * Created once when the class loads; every reference shares this instance.
     */
    public static final DiModule validatorModule = ModuleFactory.create(ValidatorModuleKt$validatorModule$1.INSTANCE);
}
