/*
 * Hands out one shared DeviceBusiness as IDevice, created on the first getDeviceBusiness() call.
 */
package com.tuya.iotapp.device.api

import com.tuya.iotapp.device.business.DeviceBusiness

/**
 * 设备管理器入口
 */
class TYDeviceManager {
    companion object {
        private val business: IDevice by lazy {
            DeviceBusiness()
        }
        @JvmStatic
        fun getDeviceBusiness() = business
    }
}
