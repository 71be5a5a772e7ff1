// Stand-in for the Ezviz SDK (not served on Maven Central): keeps the service and auth addresses.
package com.videogo.util

class LocalInfo private constructor() {
    private var servAddr: String? = null
    private var authServAddr: String? = null

    fun setServAddr(addr: String) {
        servAddr = addr
    }

    fun setAuthServAddr(addr: String) {
        authServAddr = addr
    }

    companion object {
        private val instance = LocalInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
