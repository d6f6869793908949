/*
 * Holds the Koin module from getUserLocalModule in a static field set once when the class
 * initializes.
 */
package com.zenrelin.data.user.local;

import org.koin.core.module.Module;

public abstract class UserLocalModule {
   public static final Module module;

   static {
      module = UserLocalModuleKt.getUserLocalModule();
   }
}
