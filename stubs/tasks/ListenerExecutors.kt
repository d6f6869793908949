// Made-up name for Play services' com.google.android.gms.tasks.TaskExecutors, kept as the app's
// code names it: DEFAULT is its main-thread executor.
package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object ListenerExecutors {
    @JvmField
    val DEFAULT: Executor = TaskExecutors.MAIN_THREAD
}
