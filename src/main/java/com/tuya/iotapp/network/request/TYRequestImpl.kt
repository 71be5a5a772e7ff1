/*
 * Builds OkHttp requests from a TYRequest and runs them either on the business executor (async) or
 * on the calling thread (sync), returning BizResponse results. Each async variant hands the
 * executor a RequestTask subclass, whose onParser decides whether the BizResponse comes back raw,
 * as one object or as a list. The main-thread handler and this instance's tag go to every task.
 * The sync path tags its own request with the same tag, so cancelAll can find matching calls on
 * the shared client. parse converts result keys from underscore to camel case before any JSON
 * parsing into the caller's class.
 */
package com.tuya.iotapp.network.request

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.executor.TYNetworkExecutorManager
import com.tuya.iotapp.network.http.TYNetworkConfig
import com.tuya.iotapp.network.interceptor.token.AccessTokenInterceptor
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.network.util.ErrorUtil
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class TYRequestImpl : ITYRequest {
    /**
     * Defaults to this instance's toString, so each instance has its own tag unless reassigned;
     * cancelAll matches calls by equality with it.
     */
    var tagRequest: String = this.toString()
    var builder: TYRequest?
    var handler: Handler?

    constructor(builder: TYRequest) {
        this.builder = builder
        // Handler() with no argument binds to the current thread's looper, which here is the main
        // one; otherwise the main looper is passed explicitly, so either way callbacks post to the
        // main thread.
        handler = if (Looper.myLooper() == Looper.getMainLooper()) {
            Handler()
        } else {
            Handler(Looper.getMainLooper())
        }
    }

    override fun asyncRequest(listener: ResultListener<BizResponse>) {
        runRequestTask(object : RequestTask<BizResponse>(handler, tagRequest, builder, listener) {
            // The raw response is handed back without touching its result.
            override fun onParser(bizResponse: BizResponse): BizResponse {
                return bizResponse
            }
        })
    }

    override fun <T : Any> asyncRequest(clazz: Class<T>, listener: ResultListener<T>) {
        runRequestTask(object : RequestTask<T>(handler, tagRequest, builder, listener) {
            override fun onParser(bizResponse: BizResponse): T {
                // The result is first camel-cased by parse, then parsed into clazz.
                return JsonParser.parseAny(parse(bizResponse), clazz)
            }
        })
    }

    /**
     * 异步请求列表接口
     */
    override fun <T : Any> asyncRequestList(clazz: Class<T>, listener: ResultListener<List<T>>) {
        runRequestTask(object : RequestTask<List<T>>(handler, tagRequest, builder, listener) {
            override fun onParser(bizResponse: BizResponse): List<T> {
                return JsonParser.parseList<T>(parse(bizResponse), clazz)
            }
        })
    }

    /**
     * Cancels the requests tagged by this instance.
     */
    fun onDestroy() {
        cancelAll()
    }

    /**
     * 同步请求
     */
    override fun <T : Any> syncRequest(clazz: Class<T>): BizResponse {
        return syncRequestByOkhttp(clazz)
    }

    /**
     * 移除已发送的请求
     */
    private fun cancelAll() {
        // An empty tag skips cancellation entirely.
        if (TextUtils.isEmpty(tagRequest)) {
            return
        }
        // Both queued and running lists are scanned because a call may be in either state;
        // untagged calls are skipped by the continue.
        val queuedCalls: List<Call> = TYNetworkConfig.sOkHttpClient.dispatcher.queuedCalls()
        for (call: Call in queuedCalls) {
            // tag() reads the Any-keyed tag set by builder.tag(tagRequest), not the String-keyed
            // access tag, so the two never collide.
            val o: Any = call.request().tag() ?: continue
            if (o == tagRequest) {
                call.cancel()
            }
        }
        val runningCalls: List<Call> = TYNetworkConfig.sOkHttpClient.dispatcher.runningCalls()
        for (call: Call in runningCalls) {
            val o: Any = call.request().tag() ?: continue
            if (o == tagRequest) {
                call.cancel()
            }
        }
    }

    private fun onFailureResponse(errorCode: String, errorMsg: String): BizResponse {
        // errorCode must be a decimal integer string, since toInt is applied; the result is always
        // null and the time is now.
        val result = null
        return BizResponse(
            errorCode.toInt(), errorMsg, false, result,
            System.currentTimeMillis()
        )
    }

    private fun runRequestTask(runnable: Runnable) {
        val executor = TYNetworkExecutorManager.getBusinessExecutor()
        // With a null executor nothing runs and no listener is called from here.
        executor?.execute(runnable)
    }

    /**
     * Null input gives null, a null result gives "", otherwise the result's toString is converted.
     */
    internal fun parse(bizResponse: BizResponse?): String? {
        return if (bizResponse != null) {
            if (bizResponse.result != null) {
                // result keys from underscore style to camel case
                val resultJson = JsonParser.convertUnderLineToHump(bizResponse.result.toString())
                L.d(TAG, "=======after convert===: $resultJson")
                resultJson
            } else {
                ""
            }
        } else {
            null
        }
    }

    companion object {
        const val TAG: String = "TYRequestImpl"
        fun buildOKHttpRequest(params: TYRequest?, tagRequest: String?): Request {
            val builder: Request.Builder = Request.Builder()
            if (tagRequest != null) {
                builder.tag(tagRequest)
            }
            val headers = TYNetworkManager.getRequestHeader()
            for ((key, value) in headers.entries) builder.addHeader(key, value)
            // Keeps scheme, host and query of requestURL but replaces the path with params.path,
            // taken as already encoded; OkHttp requires that path to start with "/".
            val url = params?.requestURL?.toHttpUrlOrNull()
                ?.newBuilder()
                ?.encodedPath(params.path)
                ?.build().toString()
            // Only POST and PUT send this body; a null body becomes an empty JSON-typed body.
            val requestBody = if (params?.body != null) {
                JsonParser.toJsonString(params.body)
            } else {
                ""
            }
            L.d(
                TAG,
                "buildOKHttpRequest\nrequestUrl: $url\nmethod: ${params?.method}\nbody: $requestBody"
            )
            builder.url(url)
            // Any other method, or null params, keeps the builder's default method, which in
            // OkHttp is GET.
            when (params?.method) {
                "POST" -> {
                    builder.post(getRequestBody(requestBody))
                }

                "GET" -> {
                    builder.get()
                }

                "DELETE" -> {
                    builder.delete(null)
                }

                "PUT" -> {
                    builder.put(getRequestBody(requestBody))
                }
            }
            // Requests that need no session are marked with the access tag
            if ((params != null) && !params.sessionRequire) {
                // Stored under the String class key, separate from the plain tag above, so both
                // tags stay on the request.
                builder.tag(String::class.java, AccessTokenInterceptor.ACCESS_TAG)
                L.d(TAG, "buildOKHttpRequest access tag")
            }
            return builder.build()
        }

        fun getRequestBody(bodyString: String): RequestBody {
            val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
            return RequestBody.create(mediaType, bodyString)
        }
    }

    /**
     * 使用okhttp同步请求
     *
     * @return bizResponse
     */
    private fun <T : Any?> syncRequestByOkhttp(clazz: Class<T>): BizResponse {
        L.d(TAG, "syncRequestByOkhttp")
        val reqResult: Response
        var bizResponse: BizResponse
        try {
            // An IOException from execute, such as a failed connection, maps to IO_EXCEPTION.
            val request = buildOKHttpRequest(builder, tagRequest)
            val call: Call = TYNetworkConfig.sOkHttpClient.newCall(request)
            reqResult = call.execute()
        } catch (e: IOException) {
            return onFailureResponse(
                ErrorUtil.CommonError.IO_EXCEPTION.errorCode,
                ErrorUtil.CommonError.IO_EXCEPTION.errorMsg,
            )
        }
        if (!reqResult.isSuccessful) {
            // A non-2xx response is closed to release its connection before NETWORK_UNKNOWN is
            // returned.
            reqResult.close()
            return onFailureResponse(
                ErrorUtil.CommonError.NETWORK_UNKNOWN.errorCode,
                ErrorUtil.CommonError.NETWORK_UNKNOWN.errorMsg,
            )
        }
        try {
            val responseBody = reqResult.body ?: return onFailureResponse(
                ErrorUtil.CommonError.NETWORK_UNKNOWN.errorCode,
                ErrorUtil.CommonError.NETWORK_UNKNOWN.errorMsg,
            )
            // string() reads the whole body and closes it; a timeout while reading gets its own
            // code below.
            val bodyString = responseBody.string()
            L.d(TAG, "syncRequestByOkhttp bodyString： $bodyString")
            bizResponse = JsonParser.parseAny(bodyString, BizResponse::class.java)
            L.d(TAG, "syncRequestByOkhttp next invoke vconver")
            // Only successful responses have result replaced by the parsed clazz object; failed
            // ones keep the raw result.
            if (bizResponse.success) {
                bizResponse.result = JsonParser.parseAny(parse(bizResponse), clazz)
            }
        } catch (e: SocketTimeoutException) {
            return onFailureResponse(
                ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT.errorCode,
                ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT.errorMsg,
            )
        } catch (e: Exception) {
            return onFailureResponse(
                ErrorUtil.CommonError.JSON_EXCEPTION.errorCode,
                ErrorUtil.CommonError.JSON_EXCEPTION.errorMsg,
            )
        }
        return bizResponse
    }
}
