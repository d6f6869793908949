/*
 * Holds the Koin module from getTreatmentPlansLocalModule in a static field set once at class
 * initialization.
 */
package com.zenrelin.data.plans.local;

import org.koin.core.module.Module;

public abstract class TreatmentPlansLocalModule {
    public static final Module module = TreatmentPlansLocalModuleKt.getTreatmentPlansLocalModule();

}
