// Short (minified) name for Firebase Remote Config's fetch step, kept as BaseApplication names it:
// it fetches when the last fetch is older than the minimum interval. Stand-in (no Firebase backend
// here): a fetch finds nothing new.
package E4

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import m5.e_2
import m5.h_2

class a_2(
    private val handler: h_2,
    private val minimumFetchIntervalSeconds: Long,
    private val headers: Map<String, String>,
) : Continuation<e_2?, Task<Any?>> {
    override fun then(cached: Task<e_2?>): Task<Any?> = Tasks.forResult(null)
}
