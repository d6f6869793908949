/*
 * Turns a string key into a cached entry backed by a ConfigStore. An empty key, or a key with no
 * stored config or whose config reports p() as zero, gives null. Otherwise the key's stored config
 * is applied to the store. The cache's map is then copied under its lock, and the entry for the
 * key is read from that copy.
 */
package app.core

import android.text.TextUtils

import androidx.recyclerview.widget.U0_2

import checks.ArgumentChecks

import com.google.android.gms.internal.measurement.N0_2
import com.google.android.gms.internal.measurement.w

import java.util.LinkedHashMap

/** Cache that loads the config for a key from [store] on a miss. */
class PayloadCache(@JvmField val store: ConfigStore) : U0_2(20) {
    override fun c(o: Any): Any? {
        val payloadKey = o as String
        ArgumentChecks.checkNotEmpty(payloadKey)
        val store = store
        store.checkThread()
        ArgumentChecks.checkNotEmpty(payloadKey)

        // This check sits after checkNotEmpty has run twice, so it only matters if those checks
        // return instead of throwing.
        if (TextUtils.isEmpty(payloadKey)) {
            return null
        }
        val upload = store.configs[payloadKey] as N0_2?
        if (upload != null && upload.p() != 0) {
            if (store.configs.containsKey(payloadKey) && store.configs[payloadKey] != null) {
                store.applyConfig(payloadKey, store.configs[payloadKey] as N0_2)
            } else {
                store.loadConfig(payloadKey)
            }
            val cache = store.cache
            // Copy the entries under the cache's lock before reading from them.
            val result = LinkedHashMap<Any?, Any?>()
            synchronized(cache.g) {
                for ((k, v) in (cache.f.map as LinkedHashMap<*, *>).entries) {
                    result[k] = v
                }
            }
            // Returns null when the copied map has no entry for the key, even though a config was
            // applied.
            return result[payloadKey] as w?
        }
        return null
    }
}
