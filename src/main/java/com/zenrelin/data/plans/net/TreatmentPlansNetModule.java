package com.zenrelin.data.plans.net;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class TreatmentPlansNetModule {
    /**
     * Built once when the class is initialised and shared by every caller.
     */
    public static final DiModule module = ModuleFactory.createModule(TreatmentPlanNetModuleKt$treatmentPlansNetModule$1.INSTANCE);

}
