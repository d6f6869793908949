package com.zenrelin.data.login;

import factories.ModuleFactory;
import injection.DiModule;

/**
 * The login data module is created once, when this class initialises.
 */
public abstract class LoginDataDiModule {
    public static final DiModule module = ModuleFactory.createModule(LoginChinaDataModuleKt$loginChinaDataModule$1.c);
}
