/*
 * Holds the Koin module from getUserNetModule in a static field set once when the class
 * initializes.
 */
package com.zenrelin.data.user.net;

import org.koin.core.module.Module;

public abstract class UserNetModule {
   public static final Module module;

   static {
      module = UserNetModuleKt.getUserNetModule();
   }
}
