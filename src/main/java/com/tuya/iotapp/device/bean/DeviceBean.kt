package com.tuya.iotapp.device.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * 设备基本信息
 */
@Parcelize//Parcelize为了将对象在Android四大组件之间传递实现快捷功能
data class DeviceBean (
    /**
     * 设备激活时间
     */
    var activeTime: String = "",
    /**
     * 产品分类
     */
    var category: String = "",
    /**
     * 设备创建时间
     */
    var createTime: String = "",
    /**
     * 产品图标
     */
    var icon: String = "",
    /**
     * 设备 ID
     */
    var id: String = "",
    /**
     * IP 地址
     */
    var ip: String = "",
    /**
     * 本地通信使用的密钥
     */
    var localKey: String = "",
    /**
     * 设备的名字
     */
    var name: String = "",
    /**
     * 设备在线状态
     */
    var online: Boolean = false,
    /**
     * 资产 ID
     */
    var assetId: String = "",
    /**
     * 设备所属产品ID
     */
    var productId: String = "",
    /**
     * 产品名称
     */
    var productName: String = "",
    /**
     * 是否为子设备标识
     */
    var sub: Boolean = false,
    /**
     * 时区
     */
    var timeZone: String = "",
    var uid: String = "",
    /**
     * 更新时间
     */
    var updateTime: Long = 0L,
    /**
     * 设备 UUID
     */
    var uuid: String = ""
): Serializable, Parcelable
