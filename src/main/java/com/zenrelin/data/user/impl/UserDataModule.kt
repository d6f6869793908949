/*
 * Koin module that wires the user data layer by pulling in the network and local modules,
 * registering four mappers as singletons, and binding UserRepository to one UserRepositoryImpl
 * built from resolved dependencies.
 */
package com.zenrelin.data.user.impl

import com.zenrelin.data.user.local.userLocalModule
import com.zenrelin.data.user.net.userNetModule
import localmapper.UserLocalMapper
import m7.UserMapper
import netmapper.UserNetMapper
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.includes
import org.koin.dsl.module
import planmapper.TreatmentPlanLocalMapper
import user.UserRepository

val userDataModule = module {
    // Included definitions become resolvable by the get() calls below.
    includes(
        userNetModule,
        userLocalModule,
    )

    singleOf(::UserNetMapper)
    singleOf(::UserLocalMapper)
    singleOf(::TreatmentPlanLocalMapper)
    singleOf(::UserMapper)
    // Each unqualified get() resolves by the type of its constructor parameter; the last needs a
    // definition qualified SCHEDULER_COMPUTATION.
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
