// Stand-in for the Tuya IoT App SDK's token store (not served on Maven Central): keeps the token
// set of the last login for AccessTokenInterceptor (the login's server time t is not needed here).
package com.tuya.iotapp.network.interceptor.token

import com.tuya.iotapp.network.interceptor.token.bean.TokenBean

object AccessTokenManager {
    @Volatile
    var tokenBean: TokenBean? = null
        private set

    @JvmStatic
    fun storeInfo(tokenBean: TokenBean, t: Long) {
        this.tokenBean = tokenBean
    }
}
