package com.zenrelin.login;

import org.koin.core.module.Module;

/**
 * Static holder, so the module is built once, at class initialization.
 */
public abstract class LoginModules {

    // Module built from the login module definition.
    public static final Module loginModule = LoginModuleKt.getLoginModule();
}
