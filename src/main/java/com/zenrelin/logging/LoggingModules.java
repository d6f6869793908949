package com.zenrelin.logging;

import org.koin.core.module.Module;

/**
 * Static holder, so the module is built once, at class initialization.
 */
public abstract class LoggingModules {

    // Module built from the logging module definition.
    public static final Module loggingModule = LoggingModuleKt.getLoggingModule();
}
