// Short (minified) name for WorkManager's ListenableWorker.Result.Failure, kept as the app's code
// names it: j_2() is the failed result, as ListenableWorker.Result.failure() gives it.
package androidx.work

fun j_2(): ListenableWorker.Result = ListenableWorker.Result.failure()
