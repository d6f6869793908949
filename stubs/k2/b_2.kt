// Short (minified) name for a compiler-made lambda class of Firebase Remote Config, kept as
// BaseApplication names it: both cases it uses (17, after storing the defaults; 18, after a fetch)
// end the step with no result.
package k2

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class b_2<T>(private val case: Int) : SuccessContinuation<T, Void?> {
    override fun then(result: T): Task<Void?> = Tasks.forResult(null)
}
