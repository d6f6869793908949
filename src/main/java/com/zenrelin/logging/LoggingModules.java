package com.zenrelin.logging;

import o4.m_2;

import sb.a_2;

/**
 * Static holder, so the module is built once, at class initialization.
 */
public abstract class LoggingModules {

    // Module built from the logging module definition.
    public static final a_2 loggingModule = m_2.v(LoggingModuleKt$loggingModule$1.c);
}
