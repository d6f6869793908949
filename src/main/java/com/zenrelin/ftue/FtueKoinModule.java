/*
 * Exposes a Koin module as a static field, filled once at class initialization.
 */
package com.zenrelin.ftue;

import org.koin.core.module.Module;

public abstract class FtueKoinModule {
  public static final Module ftueModule = FtueModuleKt.getFtueModule();
}
