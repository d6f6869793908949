package com.zenrelin.net;

import modules.ModuleFactory;

import di.DiModule;

public abstract class HttpLoggingModules {

    /**
     * Created once when the class initializes and shared by every reader.
     */
    public static final DiModule httpLoggingModule = ModuleFactory.createModule(HttpLoggingModuleKt$httpLoggingModule$1.INSTANCE);
}
