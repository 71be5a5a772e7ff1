// Stand-in for the Ezviz SDK (com.videogo, a vendor download, not served on Maven Central).
package com.videogo.openapi

class EZOpenSDK {
    companion object {
        private var showLog = false

        @JvmStatic
        fun showSDKLog(show: Boolean) {
            showLog = show
        }
    }
}
