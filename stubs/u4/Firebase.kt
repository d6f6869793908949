// Short (minified) names for Firebase's FirebaseApp (f_2) and FirebaseOptions (h_2), kept as
// BaseApplication names them. Stand-in (the Firebase SDK is not served here and there is no
// Firebase project): the named apps and the components they hand out (remote config, crash
// reporting) are kept in memory; the options are the app's package name.
package u4

import android.content.Context
import l5.g_2

class h_2(val applicationId: String) {
    companion object {
        @JvmStatic
        fun a(context: Context): h_2? = h_2(context.packageName)
    }
}

class f_2 private constructor(private val context: Context, val options: h_2) {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> b(type: Class<T>): T = synchronized(components) {
        components.getOrPut(type) {
            when (type) {
                g_2::class.java -> g_2(context)
                else -> type.getConstructor().newInstance() as Any
            }
        } as T
    }

    companion object {
        @JvmField
        val k = Any()

        @JvmField
        val l = HashMap<String, f_2>()

        @JvmStatic
        fun c(): f_2 = synchronized(k) {
            l["[DEFAULT]"] ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
        }

        @JvmStatic
        fun f(context: Context, name: String, options: h_2): f_2 = synchronized(k) {
            f_2(context.applicationContext, options).also { l[name] = it }
        }
    }
}
