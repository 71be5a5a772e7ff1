// Stand-in for the Tuya IoT App SDK's pairing module (com.tuya.iotapp:activator, not served on
// Maven Central). The registration token and the pairing result are asked of the configured host
// through the SDK's own request layer. AP pairing itself talks to the device's own hotspot; there
// is no device here, so start() sends nothing (a paired device reports to the cloud, which
// getRegistrationResultToken then asks).
package com.tuya.iotapp.activator.config

import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.activator.builder.ActivatorBuilder
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.request.TYRequestImpl
import com.tuya.iotapp.network.response.ResultListener

class TYActivatorManager {
    class Activator {
        fun getRegistrationToken(
            assetId: String?, pairingType: String, timeZoneId: String, extension: String,
            listener: ResultListener<RegistrationTokenBean>
        ) {
            val body = mapOf(
                "asset_id" to assetId, "pairing_type" to pairingType,
                "time_zone_id" to timeZoneId, "extension" to extension
            )
            TYRequestImpl(TYRequest("POST", "/v1.0/iot-03/device-registration/tokens", body, null))
                .asyncRequest(RegistrationTokenBean::class.java, listener)
        }

        fun getRegistrationResultToken(token: String, listener: ResultListener<DeviceRegistrationResultBean>) {
            TYRequestImpl(TYRequest("GET", "/v1.0/iot-03/device-registration/tokens/$token", null, null))
                .asyncRequest(DeviceRegistrationResultBean::class.java, listener)
        }
    }

    class APActivator {
        fun start() {}
    }

    companion object {
        private val shared by lazy { Activator() }

        @JvmStatic
        fun getActivator() = shared

        @JvmStatic
        fun newAPActivator(builder: ActivatorBuilder) = APActivator()
    }
}
