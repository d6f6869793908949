package com.zenrelin.data.config

import android.content.Context
import dataconfig.DataConfig
import io.reactivex.Observable
import result.AccountResult

/** Holds the device provider service and data configuration for the app's data config. */
class DataConfigRepository(
    private val deviceProviderBase: DeviceProviderBase,
    private val dataConfig: DataConfig,
    private val context: Context,
) {
    /** Loading, then the app config from the API as Success, or Failure. */
    fun fetchConfig(): Observable<AccountResult<AppConfig>> =
        deviceProviderBase.getConfig()
            .map<AccountResult<AppConfig>> { AccountResult.Success(it.requireDataOrThrow()) }
            .onErrorReturn { AccountResult.Failure(it) }
            .toObservable()
            .startWith(AccountResult.Loading)
}
