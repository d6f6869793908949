// Stand-in for PersistentCookieJar's ClearableCookieJar (the library is not served here): a
// CookieJar that can drop all its cookies.
package com.franmontiel.persistentcookiejar

import okhttp3.CookieJar

interface ClearableCookieJar : CookieJar {
    fun clear()
}
