package com.tuya.iotapp.device.bean

import java.io.Serializable

/***
 * @class name：DeviceStatusBean
 *
 * @class describe
 *  设备状态点实体类
 */
data class DeviceStatusBean(
    var code:String = "",//设备状态key
    var value:Any = ""//设备状态值
):Serializable
