// Short (minified) names for WorkManager's WorkManagerImpl (k_2: X is getInstance) and
// WorkContinuationImpl (e_2: G is enqueue), kept as BaseApplication names them; they hand on to
// WorkManager's own.
package h1

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

object k_2 {
    @JvmStatic
    fun X(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)
}

class e_2(
    workManager: WorkManagerImpl,
    name: String,
    policy: ExistingWorkPolicy,
    work: List<WorkRequest>,
) : WorkContinuationImpl(workManager, name, policy, work) {
    fun G() = enqueue()
}
