package com.zenrelin.data.zendesk.support.impl;

import di.ModuleFactory;

import dimodule.DiModule;

public abstract class ZendeskSupportDataModule {
    /**
     * Built once when the class is initialised and shared by every caller.
     */
    public static final DiModule module = ModuleFactory.createModule(ZendeskSupportDataModuleKt$zendeskSupportDataModule$1.INSTANCE);

}
