/*
 * Holds the Koin module from getTreatmentPlanNetModule in a static field set once at class
 * initialization.
 */
package com.zenrelin.data.plans.net;

import org.koin.core.module.Module;

public abstract class TreatmentPlansNetModule {
    public static final Module module = TreatmentPlanNetModuleKt.getTreatmentPlanNetModule();

}
