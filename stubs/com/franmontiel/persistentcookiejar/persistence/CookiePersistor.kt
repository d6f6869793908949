// Stand-in for PersistentCookieJar's CookiePersistor (the library is not served here): where the
// persistent cookies are kept between runs.
package com.franmontiel.persistentcookiejar.persistence

import okhttp3.Cookie

interface CookiePersistor {
    fun loadAll(): List<Cookie>

    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)

    fun clear()
}
