/*
 * Device settings including timeZone; with no @SerializedName, a Gson binding needs JSON keys that
 * exactly match these property names.
 */
package com.synelin.data.entity.ezvizresponse

data class EzvizDeviceTimezoneDetail(
    val alarmSoundMode: Int,
    val defence: Int,
    val deviceName: String,
    val deviceSerial: String,
    val isEncrypt: Int,
    val model: String,
    val offlineNotify: Int,
    val status: Int,
    val timeZone: String,
    val wifiSsid: String
)
