// Working replacement for franmontiel's PersistentCookieJar (served only on JitPack, not on Maven
// Central): an OkHttp 4 CookieJar that keeps cookies in memory (SetCookieCache) and the
// persistent ones in SharedPreferences (SharedPrefsCookiePersistor), so a session survives a
// restart of the app.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Takes the concrete cache and persistor and has no clear or clearSession. The library's jar takes
 * the CookieCache and CookiePersistor interfaces and offers both methods.
 */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    /** The cookies that match the url; expired ones are dropped from the cache and the store. */
    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.filter { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        return cache.filter { it.matches(url) }
    }
}
