/*
 * Registers user local storage with Koin as three singletons: an array of user storage objects, a
 * SharedPreferences-backed delegate built over that array, and a UserLocalSource that receives
 * both. Koin builds each singleton once, so the source and the delegate share the same array
 * instance.
 */
package com.zenrelin.data.user.local

import android.content.Context
import com.squareup.moshi.Moshi
import com.zenrelin.analytics.Analytics
import com.zenrelin.common.local.source.delegate.LocalSourceDelegate
import com.zenrelin.common.local.source.delegate.SharedPreferencesDelegate as SharedPreferencesSourceDelegate
import com.zenrelin.data.user.local.source.UserLocalSource
import com.zenrelin.data.user.local.source.UserLocalSourceImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val userLocalModule = module {

    single<Array<UserLocalStorageData>> {
        val context: Context = get()
        val moshi: Moshi = get()
        // Order matters: the delegate reads first(), so UserLocalPreferencesV2 must stay at
        // index 0. An empty array would make first() throw.
        arrayOf<UserLocalStorageData>(
            UserLocalPreferencesV2(context, moshi),
            LegacyUserPreferencesV1(context, moshi),
            LegacyUserPreferences(context, moshi)
        )
    }

    // Backed by the preferences of the first user storage
    single<LocalSourceDelegate>(named("user_local_source")) {
        val userLocalStorageData: Array<UserLocalStorageData> = get()
        // Both scheduler arguments resolve the same "SCHEDULER_WORK" named binding.
        SharedPreferencesSourceDelegate(
            userLocalStorageData.first().sharedPreferences,
            get(named("SCHEDULER_WORK")),
            get(named("SCHEDULER_WORK"))
        )
    }

    single<UserLocalSource> {
        val moshi: Moshi = get()
        val userLocalStorageData: Array<UserLocalStorageData> = get()
        // The delegate must be fetched by its "user_local_source" qualifier; an unqualified get()
        // would look for a different LocalSourceDelegate binding. The source also receives the
        // whole storage array, not only its first entry.
        UserLocalSourceImpl(
            moshi,
            userLocalStorageData,
            get(named("user_local_source")),
            get<Analytics>()
        )
    }
}
