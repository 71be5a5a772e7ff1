// Stand-in for the Tuya IoT App SDK's paired-device entry (not served on Maven Central), the
// counterpart of ErrorDeviceBean in DeviceRegistrationResultBean. The app sends it on to its own
// backend as the siren's payload.
package com.tuya.iotapp.activator.bean

data class SuccessDeviceBean(
    var id: String = "",
    var name: String = "",
    var productId: String = "",
    var category: String = ""
)
