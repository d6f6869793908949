package com.zenrelin.ftue;

import moduledsl.ModuleFactory;

import di.DiModule;

public abstract class FtueKoinModule {
  /**
   * Built once at class load and shared by every reader.
   */
  public static final DiModule ftueModule = ModuleFactory.createModule(FtueModuleKt$ftueModule$1.INSTANCE);
}
