// Stand-in for the Tuya SDK's plugin registry (com.tuya.sdk.core, not served on Maven Central).
// The app loads no Tuya plugins, so init only keeps the application.
package com.tuya.sdk.core

import android.app.Application

object PluginManager {
    var application: Application? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
