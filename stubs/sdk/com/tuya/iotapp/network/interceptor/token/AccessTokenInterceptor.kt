// Stand-in for the Tuya IoT App SDK's token interceptor (not served on Maven Central). Requests
// tagged with ACCESS_TAG need no session; every other request carries the stored access token.
package com.tuya.iotapp.network.interceptor.token

import okhttp3.Interceptor
import okhttp3.Response

class AccessTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AccessTokenManager.tokenBean?.accessToken
        if (request.tag(String::class.java) == ACCESS_TAG || token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("access_token", token).build())
    }

    companion object {
        const val ACCESS_TAG = "access_tag"
    }
}
