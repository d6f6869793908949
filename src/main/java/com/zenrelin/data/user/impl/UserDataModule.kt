package com.zenrelin.data.user.impl

import com.zenrelin.data.user.local.userLocalModule
import com.zenrelin.data.user.net.userNetModule
import device.DeviceRepository
import device.DeviceStore
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import profile.ProfileHelper
import profile.ProfileManager
import profile.ProfileStore
import reminder.ReminderRepository
import reminder.ReminderStore
import session.SessionHelper
import session.SessionManager
import session.SessionStore
import user.UserRepository

val userDataModule = module {
    includes(
        userNetModule,
        userLocalModule,
    )

    // Declaration order here doesn't matter: each singleton is built on first request, with its
    // constructor parameters resolved by type.
    singleOf(::DeviceStore)
    singleOf(::SessionStore)
    singleOf(::SessionManager)
    singleOf(::SessionHelper)
    singleOf(::DeviceRepository)
    singleOf(::ReminderStore)
    singleOf(::ProfileStore)
    singleOf(::ProfileManager)
    singleOf(::ProfileHelper)
    singleOf(::ReminderRepository)
    // Six arguments resolve by type alone; the last needs a definition named
    // "SCHEDULER_COMPUTATION".
    single<UserRepository> {
        UserRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("SCHEDULER_COMPUTATION")),
        )
    }
}
