/*
 * Splits a device registration outcome into success and error lists, each empty by default.
 */
package com.tuya.iotapp.activator.bean

data class DeviceRegistrationResultBean(
    // 注册成功设备列表
    var successDevices: MutableList<SuccessDeviceBean> = ArrayList(),
    // 注册失败设备列表
    var errorDevices: MutableList<ErrorDeviceBean> = ArrayList()
)
