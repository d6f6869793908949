package com.zenrelin.data.plans.impl;

import factories.ModuleFactory;
import injection.DiModule;

/**
 * The treatment plans module is created once, when this class initialises.
 */
public abstract class TreatmentPlansDataDiModule {
    public static final DiModule module = ModuleFactory.createModule(TreatmentPlanDataModuleKt$treatmentPlansDataModule$1.c);
}
