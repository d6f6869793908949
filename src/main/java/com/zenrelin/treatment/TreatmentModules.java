/*
 * Holds the treatment Koin module, fetched once from TreatmentModuleKt when the class loads.
 */
package com.zenrelin.treatment;

import org.koin.core.module.Module;

public abstract class TreatmentModules {

    public static final Module treatmentModule = TreatmentModuleKt.getTreatmentModule();
}
