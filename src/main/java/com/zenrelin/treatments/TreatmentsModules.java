/*
 * Exposes the Koin module from TreatmentsModuleKt as a constant, read once when the class
 * initializes.
 */
package com.zenrelin.treatments;

import org.koin.core.module.Module;

public abstract class TreatmentsModules
{

    public static final Module treatmentsModule = TreatmentsModuleKt.getTreatmentsModule();

}
