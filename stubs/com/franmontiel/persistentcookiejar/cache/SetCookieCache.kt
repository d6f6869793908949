// Stand-in for PersistentCookieJar's SetCookieCache (the library is not served here): the cookies
// in memory, a new cookie replacing the one of the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) = newCookies.forEach { cookies[it.key] = it }

    fun removeAll(oldCookies: Collection<Cookie>) = oldCookies.forEach { cookies.remove(it.key) }

    fun clear() = cookies.clear()

    override fun iterator(): Iterator<Cookie> = cookies.values.iterator()

    private val Cookie.key get() = "$name|$domain|$path"
}
