/*
 * Holds the Koin module from getDataTreatmentModule in a static field set once at class
 * initialization.
 */
package com.zenrelin.data.treatment;

import org.koin.core.module.Module;

public abstract class DataTreatmentModule {
    public static final Module module = DataTreatmentModuleKt.getDataTreatmentModule();

}
