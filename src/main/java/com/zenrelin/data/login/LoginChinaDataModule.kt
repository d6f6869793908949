/*
 * Registers Koin singletons for login: a Retrofit-created API feeds the auth repository, which
 * joins the cookie jar and the user, treatment and subscription repositories in feeding the
 * log-out helper. A named function runs that helper's log-out on the work scheduler, and the
 * included user data module adds its own definitions to this one.
 */
package com.zenrelin.data.login

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.zenrelin.analytics.Analytics
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.user.impl.userDataModule
import com.zenrelin.net.repositories.SubscriptionRepository
import m7.UserMapper as DeviceRepository
import org.koin.core.qualifier.named
import org.koin.dsl.includes
import org.koin.dsl.module
import retrofit2.Retrofit
import user.UserRepository
import io.reactivex.Scheduler

val loginChinaDataModule = module {
    includes(userDataModule)

    single<AuthRepository> {
        AuthRepository(get<LoginChinaApi>(), get<UserRepository>(), get<DeviceRepository>(), get<Analytics>())
    }
    single<LoginChinaApi> {
        get<Retrofit>().create(LoginChinaApi::class.java)
    }
    single<LogOutHelper> {
        LogOutHelper(get<ClearableCookieJar>(), get<UserRepository>(), get<TreatmentRepository>(), get<AuthRepository>(), get<SubscriptionRepository>())
    }
    // Only the function is a singleton; each call starts a new log-out subscription and drops the
    // handle that subscribe returns.
    single<() -> Unit>(named("LOGOUT_PREDICATE")) {
        // Dependencies are resolved each time the returned function is invoked
        {
            // One scheduler instance is passed to both subscribeOn and observeOn.
            val scheduler = get<Scheduler>(named("SCHEDULER_WORK"))
            get<LogOutHelper>()
                .logOut()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(c8.a_2.d)
        }
    }
}
