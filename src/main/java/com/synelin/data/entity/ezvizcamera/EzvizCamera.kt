/*
 * Holds one camera channel, with each property bound by Gson to the JSON key of the same name.
 */
package com.synelin.data.entity.ezvizcamera

import com.google.gson.annotations.SerializedName

/**
 * Gson can bypass this constructor, so a key missing from the JSON may leave a non-null property
 * null.
 */
data class EzvizCamera(
    @SerializedName("channelNo")
    val channelNo: Int,
    @SerializedName("channelName")
    val channelName: String,
    @SerializedName("deviceSerial")
    val deviceSerial: String,
    @SerializedName("isShared")
    val isShared: String,
    @SerializedName("picUrl")
    val picUrl: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("isEncrypt")
    val isEncrypt: String,
    @SerializedName("videoLevel")
    val videoLevel: String
)
