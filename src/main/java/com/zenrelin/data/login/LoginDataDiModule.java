/*
 * Exposes the Koin Module from LoginChinaDataModuleKt.getLoginChinaDataModule, read once at class
 * initialization.
 */
package com.zenrelin.data.login;

import org.koin.core.module.Module;

public abstract class LoginDataDiModule {
    public static final Module module = LoginChinaDataModuleKt.getLoginChinaDataModule();
}
