// Stand-in for the Tuya IoT App SDK's user module (com.tuya.iotapp:user, not served on Maven
// Central). Login goes through the SDK's own request layer to the configured host; the path is
// the one MarkInterceptor marks as the login call, and it needs no session.
package com.tuya.iotapp.user.api

import com.tuya.iotapp.common.utils.SHA256Util
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.request.TYRequestImpl
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener

class TYUserManager {
    class UserBusiness {
        /** Sends the user name and the SHA-256 of the password; the listener gets the raw response. */
        fun login(userName: String?, password: String?, listener: ResultListener<BizResponse>) {
            val body = mapOf("username" to userName, "password" to SHA256Util.sha256(password))
            TYRequestImpl(TYRequest("POST", "/v1.0/iot-03/users/login", body, null, false))
                .asyncRequest(listener)
        }
    }

    companion object {
        private val business by lazy { UserBusiness() }

        @JvmStatic
        fun getUserBusiness() = business
    }
}
