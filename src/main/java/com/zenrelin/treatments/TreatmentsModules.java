package com.zenrelin.treatments;

import di.DiModule;

import modules.ModuleFactory;

public abstract class TreatmentsModules
{

    /**
     * Built once during class initialization and shared by every reader afterwards.
     */
    public static final DiModule treatmentsModule =
            ModuleFactory.createModule(TreatmentsModuleKt$treatmentsModule$1.INSTANCE);

}
