package com.tuya.iotapp.network.request

import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener

/**
 * 执行请求操作，并返回BizResponse数据
 */
internal interface ITYRequest {
    /**
     * 实现BizResponse的异步请求
     *
     * @param listener 请求回调
     */
    fun asyncRequest(listener: ResultListener<BizResponse>)

    /**
     * bizResult 对象的异步请求
     *
     * @param clz      待解析的数据类类型
     * @param listener 请求回调
     * @param <T>      传入类类型
     */
    fun <T: Any> asyncRequest(clz: Class<T>, listener: ResultListener<T>)

    /**
     * bizResult 对象的列表的异步请求
     *
     * @param clz      待解析的数据类类型
     * @param listener 请求回调
     * @param <T>      传入类类型
     */
    fun <T: Any> asyncRequestList(clz: Class<T>, listener: ResultListener<List<T>>)

    /**
     * 实现bizResult对象的同步请求
     *
     * @param <T> 传入类类型
     * @param clz 待解析的数据类类型
     * @return 返回解析后的BizResponse
     */
    fun <T : Any> syncRequest(clz: Class<T>): BizResponse
}
