/*
 * Tests the network Koin modules against an OkHttp MockWebServer, with ziip.baseUrl pointed at the
 * server's /v5/ path. Each test starts the server and a graph with the core net and logging
 * modules plus local bindings, including a logout callback that counts calls in logOuts. The tests
 * check that the shared Moshi reads and writes dates as ISO text and that the OkHttpClient sends
 * the client id, replays cookies and logs out on a 401. They also check that Retrofit calls
 * wrapped with asResponse emit Loading and then Success, or Failure with the body's API error or
 * the plain HttpException.
 */
package com.zenrelin.net

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.squareup.moshi.Moshi
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.error.ApiErrorResponse
import com.zenrelin.net.ext.asResponse
import io.reactivex.Single
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class NetModuleTest {

    /**
     * The response model that ProfileService reads from the server's body.
     */
    data class Profile(val name: String)

    /**
     * A minimal Retrofit service that lets the test reach the configured base URL.
     */
    interface ProfileService {
        @GET("profile")
        fun profile(): Single<Response<Profile>>
    }

    private val server = MockWebServer()
    /**
     * Counts calls to the LOGOUT_PREDICATE lambda bound below.
     */
    private var logOuts = 0
    private lateinit var koin: Koin

    @Before
    fun start() {
        server.start()
        // The base URL ends in a slash, so Retrofit resolves the relative path profile to
        // /v5/profile.
        System.setProperty("ziip.baseUrl", server.url("/v5/").toString())
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                CoreNetModules.coreNetModule,
                HttpLoggingModules.httpLoggingModule,
                module {
                    single<CookiePersistor> { SharedPrefsCookiePersistor(androidContext()) }
                    single(named("CLIENT_ID")) { "ziip-android-1-china" }
                    single { ApplicationTargetType.CHINA }
                    single<() -> Unit>(named("LOGOUT_PREDICATE")) { { logOuts++ } }
                },
            )
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("ziip.baseUrl")
        server.shutdown()
    }

    @Test
    fun moshiRoundTripsDatesAsIsoText() {
        val moshi = koin.get<Moshi>()
        val dateAdapter = moshi.adapter(Date::class.java)
        val zonedAdapter = moshi.adapter(ZonedDateTime::class.java)
        // 1_682_935_200_000 ms is 2023-05-01T10:00:00Z, the instant the next assertion expects as
        // text.
        val date = Date(1_682_935_200_000)
        val zoned = ZonedDateTime.of(2023, 5, 1, 10, 0, 0, 0, ZoneOffset.ofHours(8))

        // Dates are written in UTC with a Z suffix.
        assertEquals("\"2023-05-01T10:00:00Z\"", dateAdapter.toJson(date))
        assertEquals(date, dateAdapter.fromJson(dateAdapter.toJson(date)))
        // 18:00 at +08:00 is 10:00 UTC, so text with an offset parses to the same instant.
        assertEquals(date, dateAdapter.fromJson("\"2023-05-01T18:00:00+08:00\""))
        // ZonedDateTime equality compares the zone as well, so the round trip must keep the +08:00
        // offset.
        assertEquals(zoned, zonedAdapter.fromJson(zonedAdapter.toJson(zoned)))
        // A JSON null reads as a null Date rather than an error.
        assertNull(dateAdapter.fromJson("null"))
    }

    @Test
    fun clientSendsClientIdAndCookiesAndLogsOutOnUnauthorized() {
        val client = koin.get<OkHttpClient>()
        server.enqueue(MockResponse().addHeader("Set-Cookie", "session=abc; Path=/"))
        // MockWebServer replies in queue order: the first call gets the cookie, the second gets
        // the 401.
        server.enqueue(MockResponse().setResponseCode(401))

        client.newCall(Request.Builder().url(server.url("/v5/login")).build()).execute().close()
        // A successful response must not trigger the logout callback.
        assertEquals(0, logOuts)
        client.newCall(Request.Builder().url(server.url("/v5/me")).build()).execute().close()

        val login = server.takeRequest()
        val me = server.takeRequest()
        assertEquals("ziip-android-1-china", login.getHeader("Client-Id"))
        // The first request has no cookie to send, and the second sends the stored session back
        // without the Path attribute.
        assertNull(login.getHeader("Cookie"))
        assertEquals("session=abc", me.getHeader("Cookie"))
        // Only the 401 response called the logout callback, so the count is exactly 1.
        assertEquals(1, logOuts)
    }

    @Test
    fun serviceCallsGiveSuccessOrTheApiErrorOfTheBody() {
        val service = koin.get<Retrofit>().create(ProfileService::class.java)
        server.enqueue(MockResponse().setBody("""{"name":"Ann"}"""))
        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("""{"status":"error","code":400,"data":{"message":"Wrong password"}}""")
        )
        // The three queued responses are taken in order, one by each of the three calls below.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>"))
        val errors = mutableListOf<Throwable>()

        // asResponse emits Loading first and then Success or Failure, passing any error to the
        // callback, which fills errors in call order.
        val success = service.profile().map { it.requireDataOrThrow() }.toObservable().asResponse { errors += it }.toList().blockingGet()
        val failure = service.profile().map { it.requireDataOrThrow() }.toObservable().asResponse { errors += it }.toList().blockingGet()
        val plainFailure = service.profile().map { it.requireDataOrThrow() }.toObservable().asResponse { errors += it }.toList().blockingGet()

        // Only the first request's path is checked; it shows that the relative path was resolved
        // against /v5/.
        assertEquals("/v5/profile", server.takeRequest().path)
        assertEquals(listOf(Response.Loading, Response.Success(Profile("Ann"))), success)
        // The 400 body's data.message and code are mapped into an ApiErrorResponse, which keeps
        // the HttpException as its cause.
        val apiError = errors[0] as ApiErrorResponse
        assertEquals(listOf(Response.Loading, Response.Failure(apiError)), failure)
        assertEquals(400, apiError.code)
        assertEquals("Wrong password", apiError.message)
        assertTrue(apiError.cause is HttpException)
        // A 500 whose body is not JSON stays a plain HttpException, and that is what Failure
        // carries.
        assertEquals(500, (errors[1] as HttpException).code())
        assertEquals(listOf(Response.Loading, Response.Failure(errors[1])), plainFailure)
    }
}
