/*
 * Holds the support Koin module, fetched once from SupportModuleKtKt when the class loads.
 */
package com.zenrelin.support;

import org.koin.core.module.Module;

public abstract class SupportModules {

    public static final Module supportModule = SupportModuleKtKt.getSupportModule();
}
