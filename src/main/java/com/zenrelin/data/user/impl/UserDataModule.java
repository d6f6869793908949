package com.zenrelin.data.user.impl;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class UserDataModule {
   public static final DiModule module;

   static {
      // Built once when the class is initialised and shared by every caller.
      module = ModuleFactory.createModule(UserDataModuleKt$userDataModule$1.INSTANCE);
   }
}
