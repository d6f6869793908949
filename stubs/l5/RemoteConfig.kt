// Short (minified) names for Firebase Remote Config's classes, kept as BaseApplication names them:
// g_2 the component that holds the default instance, b_2 that instance (its executor b, defaults
// cache e, fetch handler f), c_2 and d_2 FirebaseRemoteConfigSettings' builder and the settings, a_2 the step that
// activates what was fetched. Stand-in (no Firebase backend here): stored defaults reach the app's
// FirebaseRemoteConfig, the settings are kept in the metadata preferences, and a fetch finds
// nothing new, so there is nothing to activate.
package l5

import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import m5.ConfigCacheClient
import m5.ConfigMetadataClient
import m5.h_2

class g_2(private val context: Context) {
    private val default by lazy { b_2(context) }

    fun a(): b_2 = default
}

class b_2(context: Context) {
    @JvmField
    val b: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "remote-config").apply { isDaemon = true }
    }

    @JvmField
    val e = ConfigCacheClient(defaults = true)

    @JvmField
    val f = h_2(b, ConfigCacheClient(defaults = false), ConfigMetadataClient(context))
}

class c_2 : FirebaseRemoteConfigSettings.Builder()

class d_2(builder: c_2) : FirebaseRemoteConfigSettings(builder)

class a_2<T>(private val remoteConfig: b_2) : SuccessContinuation<T, Boolean> {
    override fun then(fetched: T): Task<Boolean> = Tasks.forResult(false)
}
