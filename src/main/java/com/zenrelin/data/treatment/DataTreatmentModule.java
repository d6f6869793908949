package com.zenrelin.data.treatment;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class DataTreatmentModule {
    /**
     * Built once when the class is initialised and shared by every caller.
     */
    public static final DiModule module = ModuleFactory.createModule(DataTreatmentModuleKt$dataTreatmentModule$1.INSTANCE);

}
