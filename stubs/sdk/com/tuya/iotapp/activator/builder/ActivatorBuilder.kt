// Stand-in for the Tuya IoT App SDK's pairing parameters (com.tuya.iotapp:activator, not served on
// Maven Central): the Wi-Fi the device should join and the registration token it reports with.
// AP pairing sends nothing here (TYActivatorManager), so they are not kept.
package com.tuya.iotapp.activator.builder

import android.content.Context

class ActivatorBuilder(
    context: Context,
    ssid: String,
    password: String,
    region: String,
    token: String,
    secret: String
)
