// Stand-in for the Tuya IoT App SDK's OkHttp client holder (not served on Maven Central): one
// shared client that marks login requests and adds the stored access token.
package com.tuya.iotapp.network.http

import com.tuya.iotapp.network.interceptor.MarkInterceptor
import com.tuya.iotapp.network.interceptor.token.AccessTokenInterceptor
import okhttp3.OkHttpClient

object TYNetworkConfig {
    @JvmStatic
    val sOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(MarkInterceptor.INSTANCE)
            .addInterceptor(AccessTokenInterceptor())
            .build()
    }
}
