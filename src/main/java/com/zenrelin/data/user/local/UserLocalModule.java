package com.zenrelin.data.user.local;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class UserLocalModule {
   public static final DiModule module;

   static {
      // Built once when the class is initialised and shared by every caller.
      module = ModuleFactory.createModule(UserLocalModuleKt$userLocalModule$1.INSTANCE);
   }
}
