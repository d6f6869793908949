// Short (minified) names for WorkManager's request-building classes, kept as BaseApplication names
// them: c_2 the constraints (a network type, b charging, c idle, d battery not low, e storage not
// low, f and g the content trigger delays, h the content URI triggers), e_2 the content URI
// triggers (the app adds none), n_2 WorkManager's logger, u_2 a periodic request's builder whose
// b is its work spec. They hand on to WorkManager's own Constraints and PeriodicWorkRequest.
package androidx.work

import java.util.concurrent.TimeUnit

class e_2

class c_2(unused: Int) {
    @JvmField var a = NetworkType.NOT_REQUIRED
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = false
    @JvmField var e = false
    @JvmField var f = -1L
    @JvmField var g = -1L
    @JvmField var h = e_2()

    fun toConstraints(): Constraints = Constraints.Builder()
        .setRequiredNetworkType(a)
        .setRequiresCharging(b)
        .setRequiresDeviceIdle(c)
        .setRequiresBatteryNotLow(d)
        .setRequiresStorageNotLow(e)
        .build()
}

class n_2(private val logger: Logger) {
    fun s(tag: String, message: String) = logger.warning(tag, message)

    companion object {
        @JvmStatic
        fun i() = n_2(Logger.get())
    }
}

class u_2(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val b: Any = p1.h_2()

    private var initialDelayMillis = 0L

    fun i(delay: Long, unit: TimeUnit) = apply { initialDelayMillis = unit.toMillis(delay) }

    fun a(): PeriodicWorkRequest {
        val spec = b as p1.h_2
        return PeriodicWorkRequest.Builder(workerClass, spec.h, TimeUnit.MILLISECONDS, spec.i, TimeUnit.MILLISECONDS)
            .setConstraints(spec.j.toConstraints())
            .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
            .build()
    }
}
