// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (the library is not served here):
// keeps each cookie in the "CookiePersistence" SharedPreferences as its Set-Cookie text.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Keeps each cookie as its Set-Cookie text, where the library stores it serialized, and on loading
 * parses that text again against an https URL.
 */
class SharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    private val preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    override fun loadAll(): List<Cookie> = preferences.all.mapNotNull { (key, value) ->
        Cookie.parse("https://${key.substringBefore('|')}".toHttpUrl(), value as String)
    }

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.putString(it.key, it.toString()) }
        editor.apply()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.remove(it.key) }
        editor.apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    private val Cookie.key get() = "$domain$path|$name"
}
