package com.tuya.iotapp.device.bean

import java.io.Serializable

/***
 * @class name：DevicesStatusBean
 *
 * @class describe
 *  设备状态点实体类
 */
data class DevicesStatusBean(
    var id:String = "",//设备id
    var status:List<DeviceStatusBean> = ArrayList()
):Serializable
