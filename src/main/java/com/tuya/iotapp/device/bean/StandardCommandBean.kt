package com.tuya.iotapp.device.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/***
 * @class name：StandardCommandBean
 *
 * @class describe
 *   设备功能实体类
 */
@Parcelize
data class StandardCommandBean (
    var name: String = "",//功能点名
    var desc: String = "",//简介
    var code: String = "",//功能点key
    var type:String = "",//类型
    var values:String = "",//范围值
):Serializable, Parcelable
