// Stand-in for the Ezviz SDK (not served on Maven Central). The app sets the Ezviz service and auth
// addresses here; this stand-in calls no Ezviz server, so it does not keep them.
package com.videogo.util

class LocalInfo private constructor() {
    fun setServAddr(addr: String) {}

    fun setAuthServAddr(addr: String) {}

    companion object {
        private val instance = LocalInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
