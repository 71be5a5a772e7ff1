// Stand-in for the Tuya IoT App SDK's network manager (com.tuya.iotapp:network), which is not
// served on Maven Central. It keeps the context, client id and host that TuyaIoTSDK hands it and
// gives the request layer its host and headers. The real SDK signs each request with the client
// secret through the native tuya_sign library, which is not here, so the secret is not kept and no
// sign header is sent.
package com.tuya.iotapp.network.api

import android.app.Application
import android.content.Context

object TYNetworkManager {
    @JvmField
    var mContext: Context? = null
    private var clientId = ""
    private var serviceHostUrl = ""

    @JvmStatic
    fun initialize(app: Application, clientId: String, clientSecret: String, hostUrl: String) {
        mContext = app
        this.clientId = clientId
        serviceHostUrl = hostUrl
    }

    @JvmStatic
    fun getServiceHostUrl(): String = serviceHostUrl

    /** Headers every request carries: the client id and the time of the request. */
    @JvmStatic
    fun getRequestHeader(): Map<String, String> =
        mapOf("client_id" to clientId, "t" to System.currentTimeMillis().toString())
}
