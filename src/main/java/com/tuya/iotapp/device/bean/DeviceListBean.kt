package com.tuya.iotapp.device.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * @description 包含分页数据的设备列表bean
 */
@Parcelize
data class DeviceListBean(
    var total: Long = 0L,//总数
    var hasMore: Boolean = false,//是否还有更多
    var list: List<DeviceBean> = ArrayList()
):Serializable,Parcelable
