// Working replacement for franmontiel's PersistentCookieJar (served only on JitPack, not on Maven
// Central): the cookies in memory, one per name, domain, path, secure and host-only flag; a
// newer cookie replaces the one it matches.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    private fun key(c: Cookie) = listOf(c.name, c.domain, c.path, c.secure, c.hostOnly).joinToString("|")

    fun addAll(newCookies: Collection<Cookie>) {
        for (c in newCookies) cookies[key(c)] = c
    }

    fun removeAll(old: Collection<Cookie>) {
        for (c in old) cookies.remove(key(c))
    }

    /**
     * Iterates a copy; the library's iterator removes cookies in place instead.
     */
    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()
}
