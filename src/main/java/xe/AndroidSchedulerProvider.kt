package xe

import android.content.Context

/** Provides the app's Android schedulers; the schedulers module shares one. */
class AndroidSchedulerProvider(private val context: Context)
