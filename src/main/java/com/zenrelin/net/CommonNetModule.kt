/*
 * Koin module that builds the app's networking singletons: a persistent cookie jar, an OkHttp
 * client, Moshi with its Retrofit converter, a call adapter factory and the Retrofit instance.
 * Retrofit resolves the client, call adapter factory and converter factory by type, so each of
 * those types needs exactly one binding. The module also relies on bindings it does not declare,
 * namely a CookiePersistor, the LOGOUT_PREDICATE, CLIENT_ID and INTERNAL_BASE_URL qualifiers, and
 * a Set<Interceptor>. Singletons are created lazily on first resolution, so the order of
 * declarations here does not matter.
 */
package com.zenrelin.net

import calladapter.ApiCallAdapterFactory
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.squareup.moshi.Moshi
import com.zenrelin.net.adapter.ApiErrorResponseAdapter
import com.zenrelin.net.adapter.UnitAdapter
import com.zenrelin.net.adapter.date.ZiipDateAdapter
import com.zenrelin.net.adapter.date.ZonedDateTimeAdapter
import interceptor.ClientIdInterceptor
import interceptor.LogoutInterceptor
import java.net.URI
import java.util.concurrent.TimeUnit
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val coreNetModule = module {
    single<ClearableCookieJar> {
        val cookiePersistor: CookiePersistor = get()
        // Cookies are kept in memory by SetCookieCache and written through the persistor, so they
        // survive process restarts.
        PersistentCookieJar(SetCookieCache(), cookiePersistor)
    }
    single<OkHttpClient> {
        val logoutInterceptor: LogoutInterceptor = get()
        val clientIdInterceptor: ClientIdInterceptor = get()
        val clearableCookieJar: ClearableCookieJar = get()
        val okHttpClientInterceptorSet: Set<Interceptor> = get()
        // Application interceptors run in the order they are added, so the logout interceptor runs
        // before the client-id one, and both run before any network interceptor.
        OkHttpClient.Builder()
            .cookieJar(clearableCookieJar)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(logoutInterceptor)
            .addInterceptor(clientIdInterceptor)
            .apply {
                // With the empty set bound in httpLoggingModule, no network interceptors are
                // added.
                okHttpClientInterceptorSet.forEach {
                    addNetworkInterceptor(it)
                }
            }.build()
    }

    single<Moshi> {
        // Moshi consults adapters added earlier first, so these specific adapters win over
        // KotlinJsonAdapterFactory for the types they handle.
        Moshi.Builder()
            .add(UnitAdapter())
            .add(ZiipDateAdapter())
            .add(ZonedDateTimeAdapter())
            .add(ApiErrorResponseAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    single<Converter.Factory> {
        MoshiConverterFactory.create(get())
    }
    single<CallAdapter.Factory> {
        ApiCallAdapterFactory()
    }
    single<LogoutInterceptor> {
        LogoutInterceptor(get(named("LOGOUT_PREDICATE")))
    }
    single<ClientIdInterceptor> {
        val clientId: String = get(named("CLIENT_ID"))
        ClientIdInterceptor(clientId)
    }

    single<Retrofit> {
        // Retrofit rejects a base URL whose path does not end in "/".
        val baseUrl: String = get(named("INTERNAL_BASE_URL"))
        Retrofit.Builder()
            .client(get())
            .baseUrl(baseUrl)
            .addCallAdapterFactory(get())
            .addConverterFactory(get())
            .build()
    }

    // Scheme, host and explicit port (if any) of the internal API base URL
    single<String>(named("BASE_URL")) {
        val uri = URI.create(get(named("INTERNAL_BASE_URL")))
        "${uri.scheme}://${uri.host}" + if (uri.port != -1) ":${uri.port}" else ""
    }
}
