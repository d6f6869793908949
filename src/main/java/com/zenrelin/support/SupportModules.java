package com.zenrelin.support;

import difactory.ModuleFactory;

import di.DiModule;

public abstract class SupportModules {

    /**
     * Built once, when this class is first loaded. Every user shares this one module.
     */
    public static final DiModule supportModule = ModuleFactory.module(SupportModuleKt$supportModule$1.INSTANCE);
}
