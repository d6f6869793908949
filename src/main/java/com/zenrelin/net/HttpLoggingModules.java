/*
 * Static holder for the Koin HTTP logging module, read once at class initialization.
 */
package com.zenrelin.net;

import org.koin.core.module.Module;

public abstract class HttpLoggingModules {

    public static final Module httpLoggingModule = HttpLoggingModuleKt.getHttpLoggingModule();
}
