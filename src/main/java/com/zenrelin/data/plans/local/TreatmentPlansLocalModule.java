package com.zenrelin.data.plans.local;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class TreatmentPlansLocalModule {
    /**
     * Built once when the class is initialised and shared by every caller.
     */
    public static final DiModule module = ModuleFactory.createModule(TreatmentPlansLocalModuleKt$treatmentPlansLocalModule$1.INSTANCE);

}
