// Stand-in for the Tuya IoT App SDK's pairing parameters (com.tuya.iotapp:activator, not served on
// Maven Central): the Wi-Fi the device should join and the registration token it reports with.
package com.tuya.iotapp.activator.builder

import android.content.Context

class ActivatorBuilder(
    val context: Context,
    val ssid: String,
    val password: String,
    val region: String,
    val token: String,
    val secret: String
)
