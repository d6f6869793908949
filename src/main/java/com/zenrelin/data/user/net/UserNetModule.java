package com.zenrelin.data.user.net;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class UserNetModule {
   public static final DiModule module;

   static {
      // Built once when the class is initialised and shared by every caller.
      module = ModuleFactory.createModule(UserNetModuleKt$userNetModule$1.INSTANCE);
   }
}
