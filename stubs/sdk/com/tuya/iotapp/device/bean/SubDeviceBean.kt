// Stand-in for the Tuya IoT App SDK's sub-device entry (not served on Maven Central): a device
// behind a gateway, as listed by IDevice.querySubDevices.
package com.tuya.iotapp.device.bean

data class SubDeviceBean(
    var id: String = "",
    var name: String = "",
    var online: Boolean = false
)
