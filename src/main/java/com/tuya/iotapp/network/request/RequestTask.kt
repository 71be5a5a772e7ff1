/*
 * Runs one HTTP call and reports its outcome to a ResultListener. run() calls onRequest(), which
 * builds an OkHttp request from the TYRequest and enqueues it with this object as the callback.
 * OkHttp then calls onFailure or onResponse. A successful body is parsed into a BizResponse, and
 * onSuccessResponse routes it either to onSuccess with the subclass's onParser result or to
 * onFail. Both callbacks go straight to the listener when handler is null; otherwise they are
 * posted to the handler.
 */
package com.tuya.iotapp.network.request

import android.os.Handler
import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.http.TYNetworkConfig
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.network.util.ErrorUtil
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 执行请求操作
 */
abstract class RequestTask<T: Any> internal constructor(var handler: Handler?, tagRequest: String, var params: TYRequest?, var listener: ResultListener<T>?) : Runnable, Callback {

    var tagRequest: String? = tagRequest

    override fun run() {
        onRequest()
    }


    /**
     * 解析数据
     *
     * @param bizResponse 明文数据
     */
    abstract fun onParser(bizResponse: BizResponse): T

    /**
     * 组装Request
     */
    fun onRequest() {
        L.d(TAG, "onRequest " + params?.sessionRequire)

        val request = TYRequestImpl.buildOKHttpRequest(params, tagRequest)
        // Callbacks arrive on an OkHttp thread, not on the caller's thread.
        TYNetworkConfig.sOkHttpClient.newCall(request).enqueue(this)
    }


    override fun onFailure(call: Call, e: IOException) {
        val errorMessage = e.message

        // Cancelled calls report nothing to the listener.
        if (call.isCanceled()) {
            return
        }
        onFail(ErrorUtil.getErrorCode(TYNetworkManager.mContext, errorMessage), ErrorUtil.checkNetwork(TYNetworkManager.mContext, errorMessage))
    }

    override fun onResponse(call: Call, response: Response) {
        if (listener == null) return
        if (call.isCanceled()) return
        L.d(TAG, "onResponse : " + response.isSuccessful)

        // Every branch that reaches the final onFail assigns this first.
        lateinit var errorMsg : ErrorUtil.CommonError

        if (response.isSuccessful) {
            var bizData: String
            try {

                val body = response.body ?: run {
                    errorMsg = ErrorUtil.CommonError.NETWORK_UNKNOWN
                    onFail(errorMsg.errorCode,errorMsg.errorMsg )
                    L.d(TAG, "onResponse body is null")
                    // Returns here, so the failure is not reported a second time below.
                    return
                }

                bizData = body.string()
                L.d(TAG, "onResponse body: $bizData")


                // Exceptions from parsing, from onParser, or from a listener called directly when
                // handler is null are caught below and reported as JSON_EXCEPTION.
                onSuccessResponse(JsonParser.parseAny(bizData, BizResponse::class.java))
                return

            } catch (e: SocketTimeoutException) {
                // SocketTimeoutException is an Exception, so its catch must stay ahead of the
                // general one.
                errorMsg = ErrorUtil.CommonError.READ_RESPONSE_TIMEOUT
            } catch (e: Exception) {
                errorMsg = ErrorUtil.CommonError.JSON_EXCEPTION
            }
        } else {
            response.close()
            errorMsg = ErrorUtil.CommonError.NETWORK_UNKNOWN
        }

        onFail(errorMsg.errorCode, errorMsg.errorMsg)

    }


    /**
     * 回调失败
     *
     * @param errorCode
     * @param errorMsg
     */
    fun onFail(errorCode: String?, errorMsg: String?) {
        if (listener != null) {
            if (handler == null) {
                listener!!.onFailure(errorCode, errorMsg)
            } else {
                handler!!.post(Runnable {
                    // listener is a var and may be cleared before the posted task runs, so it is
                    // checked again.
                    if (listener != null) {
                        listener!!.onFailure(errorCode, errorMsg)
                    }
                })
            }
        }
        L.d(TAG, "errorCode: " + errorCode + " errorMessage: " + errorMsg)
    }

    /**
     * 回调成功
     *
     * @param bizResult
     */
    fun onSuccess(bizResult: T) {
        if (listener != null) {
            if (handler == null) {
                listener!!.onSuccess(bizResult)
            } else {
                handler!!.post {
                    if (listener != null) {
                        listener!!.onSuccess(bizResult)
                    }
                }
            }
        }
    }

    /**
     * 回调数据
     *
     * @param bizResponse 请求结果数据
     */
    fun onSuccessResponse(bizResponse: BizResponse) {
        if (bizResponse.success) {
            onSuccess(onParser(bizResponse))
        } else {
            // A business failure passes the response code as text, so code 1010 becomes "1010".
            onFail(bizResponse.code.toString(), bizResponse.msg)
        }
    }

    companion object {

        const val TAG = "RequestTask"
    }
}
