/*
 * Describes one device that failed to register: its ID, name, error code and message.
 */
package com.tuya.iotapp.activator.bean

data class ErrorDeviceBean(
    // 设备ID
    var id: String = "",
    // 错误code
    var errorCode: String = "",
    //错误信息
    var errorMsg: String = "",
    //设备名称
    var name:String = "",
)
