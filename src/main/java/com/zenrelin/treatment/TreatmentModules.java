package com.zenrelin.treatment;

import difactory.ModuleFactory;

import di.DiModule;

public abstract class TreatmentModules {

    /**
     * Built once, when this class is first loaded. Every user shares this one module.
     */
    public static final DiModule treatmentModule = ModuleFactory.module(TreatmentModuleKt$treatmentModule$1.INSTANCE);
}
