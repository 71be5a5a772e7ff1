// Stand-in for the Tuya SDK's plugin registry (com.tuya.sdk.core, not served on Maven Central).
// The app loads no Tuya plugins, so init has nothing to do.
package com.tuya.sdk.core

import android.app.Application

object PluginManager {
    @JvmStatic
    fun init(app: Application) {}
}
