/*
 * Collects settings in a chainable Builder; build() constructs TuyaIoTSDK, whose init block uses
 * them to set up signing, networking, logging and plugins. Call init() before build(), since
 * nothing is set up without an application.
 */
package com.tuya.iotapp.componet

import android.app.Application
import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.sdk.core.PluginManager
import sign.SignHelper

/**
 * IoT SDK entry point, configured through [Builder].
 */
class TuyaIoTSDK(builder: Builder) {

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    class Builder {
        @JvmField
        var mApplication : Application? = null
        @JvmField
        var mIsDebug = false
        @JvmField
        var mClientId = ""
        @JvmField
        var mClientSecret = ""
        @JvmField
        var mRegionHost = ""

        val application : Application?
            get() = mApplication
        val isDebug : Boolean
            get() = mIsDebug
        val clientId : String
            get() = mClientId
        val clientSecret : String
            get() = mClientSecret
        val regionHost : String
            get() = mRegionHost

        fun debug(isDebug : Boolean) : Builder {
            mIsDebug = isDebug
            return this
        }

        fun hostConfig(regionHost : String) : Builder {
            mRegionHost = regionHost
            return this
        }

        /**
         * This is the only place the Application is stored; clientId and clientSecret go on to
         * TYNetworkManager.initialize.
         */
        fun init(application: Application, clientId : String, clientSecret : String) : Builder {
            mApplication = application
            mClientId = clientId
            mClientSecret = clientSecret
            return this
        }

        /**
         * The new instance is thrown away: building exists only to run the init block, so each
         * call repeats the whole setup.
         */
        fun build() { TuyaIoTSDK(this) }
    }

    init {
        val app = builder.application
        // With a null application, every setup step is skipped silently and build() still returns
        // normally.
        if (app != null ) {
            // prepare the native "tuya_sign" library before the network layer is set up
            SignHelper.setup(app, "tuya_sign")
            TYNetworkManager.initialize(app, builder.clientId, builder.clientSecret, builder.regionHost)
            L.setLogSwitcher(builder.isDebug)
            PluginManager.init(app)
        }
    }
}
