// Stand-in for PersistentCookieJar's PersistentCookieJar (the library is not served here): keeps
// every cookie in the cache and the persistent ones (those with an expiry) in the persistor too,
// loads the persisted ones at start and drops expired ones as requests read them.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: CookiePersistor,
) : ClearableCookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = cache.filter { it.expiresAt < System.currentTimeMillis() }
        cache.removeAll(expired)
        persistor.removeAll(expired)
        return cache.filter { it.matches(url) }
    }

    @Synchronized
    override fun clear() {
        cache.clear()
        persistor.clear()
    }
}
