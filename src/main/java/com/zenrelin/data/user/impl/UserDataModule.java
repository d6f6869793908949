/*
 * Holds the Koin module from getUserDataModule in a static field set once when the class
 * initializes.
 */
package com.zenrelin.data.user.impl;

import org.koin.core.module.Module;

public abstract class UserDataModule {
   public static final Module module;

   static {
      module = UserDataModuleKt.getUserDataModule();
   }
}
