package com.zenrelin.data.config

import com.zenrelin.commonKotlin.model.Response
import io.reactivex.Single
import retrofit2.http.GET

/** The Retrofit service behind the data config repository. */
interface DeviceProviderBase {
    @GET("config")
    fun getConfig(): Single<Response<AppConfig>>
}
