// Stand-in for the Ezviz SDK (not served on Maven Central): keeps the open-API server addresses.
package com.videogo.openapi

class EzvizAPI private constructor() {
    private var apiUrl: String? = null
    private var authUrl: String? = null

    fun setServerUrl(apiUrl: String, authUrl: String) {
        this.apiUrl = apiUrl
        this.authUrl = authUrl
    }

    companion object {
        private val instance = EzvizAPI()

        @JvmStatic
        fun getInstance() = instance
    }
}
