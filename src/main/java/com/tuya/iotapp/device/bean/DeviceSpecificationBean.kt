package com.tuya.iotapp.device.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/***
 * @class name：DeviceSpecificationBean
 *
 * @class describe
 *  设备功能点实体类
 */
@Parcelize
data class DeviceSpecificationBean(
    var category: String = "",//设备类别
    var functions:List<StandardCommandBean> = ArrayList(),//功能点
    var status:List<StandardCommandBean> = ArrayList()//状态点
):Serializable, Parcelable
