package com.tuya.iotapp.device.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Description：设备控制指令实体类
 */
@Parcelize
data class DeviceStandardCommandBean (
    var category: String = "",//设备类别
    var functions:Array<StandardCommandBean> = arrayOf()//功能点
):Serializable, Parcelable
