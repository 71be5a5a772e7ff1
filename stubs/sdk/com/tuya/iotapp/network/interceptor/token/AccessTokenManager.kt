// Stand-in for the Tuya IoT App SDK's token store (not served on Maven Central): keeps the token
// set of the last login, with the server time of that login, for AccessTokenInterceptor.
package com.tuya.iotapp.network.interceptor.token

import com.tuya.iotapp.network.interceptor.token.bean.TokenBean

object AccessTokenManager {
    @Volatile
    var tokenBean: TokenBean? = null
        private set
    @Volatile
    var loginTime: Long = 0
        private set

    @JvmStatic
    fun storeInfo(tokenBean: TokenBean, t: Long) {
        this.tokenBean = tokenBean
        loginTime = t
    }
}
