/*
 * Holds in a static field the Koin module returned by its companion module function, read once
 * when the class initializes.
 */
package com.zenrelin.data.zendesk.support.impl;

import org.koin.core.module.Module;

public abstract class ZendeskSupportDataModule {
    public static final Module module = ZendeskSupportDataModuleKt.getZendeskSupportDataModule();

}
