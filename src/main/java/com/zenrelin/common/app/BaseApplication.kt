/*
 * Base Android application that runs the subclass's setUp and then starts data collection at
 * launch, but only for the GLOBAL target or once the device is registered. startDataCollection
 * sets up Firebase, stores remote config defaults and settings, starts a config fetch, plants a
 * Crashlytics logging tree, initializes analytics and schedules a daily user update worker under a
 * unique name. A dataCollectionStarted flag, set only after every step has passed, makes later
 * calls do nothing. The lazily injected dependencies are resolved through the Koin instance that
 * getKoin returns.
 */
package com.zenrelin.common.app

import I4.p_2
import com.zenrelin.analytics.Analytics
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.n_2
import androidx.work.u_2
import com.bumptech.glide.c_2
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.user.impl.worker.UpdateUserMidnightWorker
import h.r_2
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import l5.g_2
import logging.CrashlyticsTree
import m5.e_2
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import u4.f_2
import u4.h_2
import user.UserRepository

abstract class BaseApplication : Application(), KoinComponent {

    private val analytics = inject<Analytics>()
    private val targetType = inject<ApplicationTargetType>()
    private val userComponent = inject<UserRepository>()

    /**
     * Set only at the very end of startDataCollection, so a throw midway, such as the missing
     * Crashlytics component, leaves it false and a later call reruns every step.
     */
    var dataCollectionStarted = false

    abstract fun setUp()

    override fun onCreate() {
        super.onCreate()
        // setUp runs first, before any of the lazily injected fields is read.
        setUp()
        // Masks the night bits of uiMode, so any value other than UI_MODE_NIGHT_NO takes this
        // branch, including an undefined night mode.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO) {
            r_2.l()
        }

        // Other targets on an unregistered device skip collection here, and startDataCollection
        // must be called later.
        if (targetType.value == ApplicationTargetType.GLOBAL || userComponent.value.isDeviceRegistered){
            startDataCollection()
        }

    }

    fun startDataCollection() {
        if (!dataCollectionStarted) {
            // Initialize the default FirebaseApp unless it already exists
            synchronized(f_2.k) {
                if (f_2.l.containsKey("[DEFAULT]")) {
                    f_2.c()
                } else {
                    val options = h_2.a(this)
                    if (options == null) {
                        Log.w(
                            "FirebaseApp",
                            "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                        )
                    } else {
                        f_2.f(this, "[DEFAULT]", options)
                    }
                }
            }

            val remoteConfig: l5.b_2 = f_2.c().b(g_2::class.java).a()

            // Turns every default into a string: ByteArray values are decoded by Kotlin's UTF-8
            // String constructor and all others use toString, so true becomes "true".
            val defaultsMap = FeatureFlags.defaultFlags
                .mapValues {
                    when (val value = it.value) {
                        is ByteArray -> String(value)
                        else -> value.toString()
                    }
                }

            // Store the defaults; a map that cannot be turned into JSON is only logged
            run {
                // On JSONException the labeled return leaves only this run block, so the settings,
                // fetch and later steps still run without stored defaults.
                val container = try {
                    val builder = e_2.c()
                    builder.b = JSONObject(defaultsMap)
                    builder.a()
                } catch (exception: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception)
                    c_2.o(null)
                    return@run
                }
                remoteConfig.e.e(container).n(com.google.firebase.concurrent.a_2.a(), k2.b_2(17))
            }

            // Remote config settings
            val defaultFetchInterval = m5.h_2.i
            val settingsBuilder = l5.c_2()
            settingsBuilder.a = defaultFetchInterval
            // The value 60 set here replaces the default fetch interval assigned on the line
            // above, before the settings are built.
            settingsBuilder.apply { a = 60 }
            val settings = l5.d_2(settingsBuilder)
            val executor = remoteConfig.b
            c_2.h(executor, p_2(2, remoteConfig, settings))

            // Fetch and activate the remote config
            val fetchHandler = remoteConfig.f
            // A previously stored minimum fetch interval wins, and the default applies only when
            // none has been saved.
            val minimumFetchInterval =
                fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval)
            // Copies the headers into a new HashMap so that adding the fetch type header leaves
            // the handler's own map unchanged.
            val fetchHeaders = HashMap(fetchHandler.h)
            fetchHeaders["X-Firebase-RC-Fetch-Type"] = "${ConfigFetchHandler.FetchType.BASE.a()}/1"
            fetchHandler.e.b()
                .f(fetchHandler.c, E4.a_2(fetchHandler, minimumFetchInterval, fetchHeaders))
                .n(com.google.firebase.concurrent.a_2.a(), k2.b_2(18))
                .n(executor, l5.a_2(remoteConfig))

            val logger = Eb.c_2.a
            Eb.a_2.k()
            // A missing Crashlytics component throws here, before analytics and scheduling run,
            // and dataCollectionStarted stays false.
            val crashlytics = f_2.c().b(D4.d_2::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            logger.j(CrashlyticsTree(crashlytics))

            analytics.value.initialize()

            // Constraints: connected network, no charging, idle, battery or storage requirements
            val contentUriTriggers = androidx.work.e_2()
            val constraints = androidx.work.c_2(0)
            constraints.a = NetworkType.NOT_REQUIRED
            constraints.f = -1L
            constraints.g = -1L
            constraints.h = androidx.work.e_2()
            constraints.b = false
            constraints.c = false
            constraints.a = NetworkType.CONNECTED
            constraints.d = false
            constraints.e = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                constraints.h = contentUriTriggers
                constraints.f = -1L
                constraints.g = -1L
            }

            // Targets 23:59:59.999 today in the device time zone, so the delay is the time left
            // until midnight. At 22:00 it is about two hours, and the ten minutes added below put
            // the first run near 00:10.
            val today = Calendar.getInstance()
            today[Calendar.HOUR_OF_DAY] = 23
            today[Calendar.MINUTE] = 59
            today[Calendar.SECOND] = 59
            today[Calendar.MILLISECOND] = 999


            val startMidnightTime = today.timeInMillis
            val delay = startMidnightTime - Date().time

            // Daily period with a five minute flex, clamped to the allowed minimums
            val requestBuilder = u_2(UpdateUserMidnightWorker::class.java)
            val workSpec = requestBuilder.b as p1.h_2
            // A 24 hour interval is 86,400,000 ms and the flex is 300,000 ms (five minutes), so
            // none of the clamps below change them; they only take effect if these values are
            // edited.
            var intervalMillis = TimeUnit.HOURS.toMillis(24)
            var flexMillis = TimeUnit.MILLISECONDS.toMillis(300000)
            val tag = p1.h_2.s
            if (intervalMillis < 900000L) {
                n_2.i().s(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
                intervalMillis = 900000L
            }
            if (flexMillis < 300000L) {
                n_2.i().s(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
                flexMillis = 300000L
            }
            // Order matters: flex is first raised to its minimum and then capped at the interval,
            // so with a 900,000 ms interval the flex ends up between 300,000 and 900,000 ms.
            if (flexMillis > intervalMillis) {
                n_2.i().s(tag, "Flex duration greater than interval duration; Changed to $intervalMillis")
                flexMillis = intervalMillis
            }
            workSpec.h = intervalMillis
            workSpec.i = flexMillis
            workSpec.j = constraints
            val work = requestBuilder
                .i(delay + TimeUnit.MINUTES.toMillis(10), TimeUnit.MILLISECONDS)
                .a()

            // REPLACE under the unique name UPDATE_USER_WORKER replaces any pending request of
            // that name instead of queuing a second one.
            h1.e_2(
                h1.k_2.X(applicationContext),
                "UPDATE_USER_WORKER",
                ExistingWorkPolicy.REPLACE,
                Collections.singletonList(work)
            ).G()

            dataCollectionStarted = true
            logger.e("Data collection started")
        }
    }

    /**
     * Final, so every subclass resolves its inject fields against the Koin instance returned here.
     */
    final override fun getKoin(): Koin {
        return i3.a_2.t(this)
    }
}
