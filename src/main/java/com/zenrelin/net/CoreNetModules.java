/*
 * Static holder for the Koin core network module, read once at class initialization.
 */
package com.zenrelin.net;

import org.koin.core.module.Module;

public abstract class CoreNetModules {
    public static final Module coreNetModule = CommonNetModuleKt.getCoreNetModule();
}
