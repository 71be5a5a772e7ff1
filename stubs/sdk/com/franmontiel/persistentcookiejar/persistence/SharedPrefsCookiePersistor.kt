// Working replacement for franmontiel's PersistentCookieJar (served only on JitPack, not on Maven
// Central): persistent cookies kept in the SharedPreferences file "CookiePersistence", one JSON
// entry per cookie, keyed like SetCookieCache.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import org.json.JSONException
import org.json.JSONObject

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    /**
     * The library's key leaves out hostOnly, and the library's persistor also has a clear method,
     * which is missing here.
     */
    private fun key(c: Cookie) =
        (if (c.secure) "https" else "http") + "://" + c.domain + c.path + "|" + c.name + "|" + c.hostOnly

    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { v ->
        try {
            // Entries are JSON here. Entries the library wrote are Java-serialized as hex, so they
            // fail to parse and are skipped.
            val o = JSONObject(v as String)
            Cookie.Builder().apply {
                name(o.getString("name"))
                value(o.getString("value"))
                expiresAt(o.getLong("expiresAt"))
                if (o.getBoolean("hostOnly")) hostOnlyDomain(o.getString("domain")) else domain(o.getString("domain"))
                path(o.getString("path"))
                if (o.getBoolean("secure")) secure()
                if (o.getBoolean("httpOnly")) httpOnly()
            }.build()
        } catch (e: JSONException) {
            null
        }
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (c in cookies) {
            val o = JSONObject()
                .put("name", c.name).put("value", c.value).put("expiresAt", c.expiresAt)
                .put("domain", c.domain).put("path", c.path).put("secure", c.secure)
                .put("httpOnly", c.httpOnly).put("hostOnly", c.hostOnly)
            editor.putString(key(c), o.toString())
        }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (c in cookies) editor.remove(key(c))
        editor.apply()
    }
}
