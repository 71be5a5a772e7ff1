/*
 * Rebuilds a URL with query parameters appended, keeping its scheme, host, explicit port and path
 * segments through OkHttp's HttpUrl.Builder. Without parameters it returns the input unchanged,
 * apart from space encoding when that is asked for.
 */
package com.tuya.iotapp.network.manager

import java.net.MalformedURLException
import java.net.URL
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * URL管理，目前是做URL拼接
 */
class IotApiUrlManager {

    companion object {
        /**
         * 拼接URL，返回拼接后的URL
         *
         * @param shouldEncodeUrl 是否需要转码
         * @param url             带"/"链接
         * @param params          参数
         * @return String
         */
        @JvmStatic
        fun getUrlWithQueryString(shouldEncodeUrl: Boolean, url: String, params: Map<String, String>?): String {
            var urlStr = url
            if (shouldEncodeUrl) {
                // Only spaces are escaped; all other characters pass through unchanged.
                urlStr = urlStr.replace(" ", "%20")
            }

            if (params != null) {

                val httpUrl = urlStr.toHttpUrlOrNull()

                val startIndex = if (httpUrl!!.isHttps) 8 else 7


                val hostAndUrl = urlStr.substring(startIndex)

                val builder = if (hostAndUrl.contains(":")) {
                    //加端口号
                    try {
                        val url = URL(urlStr)
                        HttpUrl.Builder().port(url.port)
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        HttpUrl.Builder()
                    }

                } else HttpUrl.Builder()


                for ((key, value) in params) {
                    builder.addQueryParameter(key, value)
                }

                for (path in httpUrl.pathSegments) {
                    builder.addPathSegment(path)
                }

                return builder.scheme(httpUrl.scheme).host(httpUrl.host).build().toString()

            }

            return urlStr
        }
    }

}
