// Stand-in for the Ezviz SDK (not served on Maven Central). The app sets the open-API server
// addresses here; this stand-in calls no Ezviz server, so it does not keep them.
package com.videogo.openapi

class EzvizAPI private constructor() {
    fun setServerUrl(apiUrl: String, authUrl: String) {}

    companion object {
        private val instance = EzvizAPI()

        @JvmStatic
        fun getInstance() = instance
    }
}
