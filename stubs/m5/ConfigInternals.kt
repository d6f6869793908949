// Short (minified) names for Firebase Remote Config's internals, kept as BaseApplication names them:
// e_2 a config container (built from the defaults' JSON), h_2 the fetch handler (its executor c,
// fetched-config cache e, metadata g, custom headers h). Stand-in (no Firebase backend here); the
// caches keep their container in memory, the defaults cache hands its values on to the app's
// FirebaseRemoteConfig, and TaskChain runs the chained steps on Play services' Tasks.
package m5

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executor
import org.json.JSONObject

class e_2 private constructor(val configs: JSONObject) {
    class Builder {
        @JvmField
        var b = JSONObject()

        fun a() = e_2(b)
    }

    companion object {
        @JvmStatic
        fun c() = Builder()
    }
}

class TaskChain<T>(val task: Task<T>) {
    fun <R> n(executor: Executor, step: SuccessContinuation<T, R>) = TaskChain(task.onSuccessTask(executor, step))

    fun <R> f(executor: Executor, step: Continuation<T, Task<R>>) = TaskChain(task.continueWithTask(executor, step))
}

class ConfigCacheClient(private val defaults: Boolean) {
    private var container: e_2? = null

    fun b(): TaskChain<e_2?> = TaskChain(Tasks.forResult(container))

    fun e(value: e_2): TaskChain<e_2> {
        container = value
        if (defaults) {
            val configs = value.configs
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(configs.keys().asSequence().associateWith { configs.get(it) })
        }
        return TaskChain(Tasks.forResult(value))
    }
}

class ConfigMetadataClient(context: Context) {
    @JvmField
    val a: SharedPreferences = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)
}

class h_2(
    @JvmField val c: Executor,
    @JvmField val e: ConfigCacheClient,
    @JvmField val g: ConfigMetadataClient,
) {
    @JvmField
    val h = HashMap<String, String>()

    companion object {
        /** Twelve hours, the fetch interval when none is set. */
        @JvmField
        val i = 43200L
    }
}
