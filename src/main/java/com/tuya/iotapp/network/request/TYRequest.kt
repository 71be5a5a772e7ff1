/*
 * Describes one request: its method, path, body, query parameters and whether a session is needed,
 * with the target host read from TYNetworkManager.
 */
package com.tuya.iotapp.network.request

import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.manager.IotApiUrlManager

/**
 * 用户可以根据需求，自动拼接URL
 */
class TYRequest
constructor(method: String, path: String, body: Any?, params: Map<String, String>?) : IRequest {
    // Read once when the object is built; it is a var so it can be replaced per request.
    var serverHostUrl: String = TYNetworkManager.getServiceHostUrl()
    val method: String = method
    val path: String = path
    val body: Any? = body
    val params: Map<String, String>? = params
    var sessionRequire: Boolean = true

    fun isSessionRequire(): Boolean {
        return sessionRequire
    }


    override fun getRequestURL(): String {
        // The URL is built from serverHostUrl and params alone, with spaces encoded.
        return IotApiUrlManager.getUrlWithQueryString(true, serverHostUrl, params)
    }

    //请求的参数是否需要ecode（sid）
    constructor(method: String, path: String, body: Any?, params: Map<String, String>?, sessionRequire: Boolean) : this(method, path, body, params) {
        this.sessionRequire = sessionRequire
        L.d("TYRequest", "  second constructor $sessionRequire ")
    }
}
