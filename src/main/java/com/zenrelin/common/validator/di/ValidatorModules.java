/*
 * Exposes the validator Koin module as a static constant, read once from ValidatorModuleKt when
 * this class initialises.
 */
package com.zenrelin.common.validator.di;

import org.koin.core.module.Module;

public abstract class ValidatorModules {
    public static final Module validatorModule = ValidatorModuleKt.getValidatorModule();
}
