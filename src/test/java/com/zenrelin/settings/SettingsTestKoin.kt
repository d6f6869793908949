package com.zenrelin.settings

import com.zenrelin.common.validator.di.validatorModule
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.testing.AppTestKoin
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's data modules with the settings module against the stub server, for the settings tests. */
fun SettingsTestKoin(vararg extraModules: Module) = AppTestKoin(
    userDataModule, validatorModule, SettingsModule.settingsModule,
    module {
        listOf("TERM_AND_CONDITIONS_URL", "PRIVACY_POLICY_URL", "PATENTS_URL", "FAQ_URL", "ICP_URL")
            .forEach { name -> single(named(name)) { "https://example.com/$name" } }
    },
    *extraModules,
)
