/*
 * Exposes the Koin Module from TreatmentPlanDataModuleKt.getTreatmentPlansDataModule, read once at
 * class initialization.
 */
package com.zenrelin.data.plans.impl;

import org.koin.core.module.Module;

public abstract class TreatmentPlansDataDiModule {
    public static final Module module = TreatmentPlanDataModuleKt.getTreatmentPlansDataModule();
}
