// Stand-in for the Ezviz SDK (com.videogo, a vendor download, not served on Maven Central). It
// writes no log, so the log switch changes nothing.
package com.videogo.openapi

class EZOpenSDK {
    companion object {
        @JvmStatic
        fun showSDKLog(show: Boolean) {}
    }
}
