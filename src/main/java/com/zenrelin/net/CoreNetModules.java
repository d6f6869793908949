package com.zenrelin.net;

import modules.ModuleFactory;

import di.DiModule;

public abstract class CoreNetModules {
    /**
     * Created once when the class initializes and shared by every reader.
     */
    public static final DiModule coreNetModule = ModuleFactory.createModule(CommonNetModuleKt$coreNetModule$1.INSTANCE);
}
