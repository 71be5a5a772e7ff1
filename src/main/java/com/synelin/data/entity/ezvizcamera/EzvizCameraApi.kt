/*
 * Wraps a paged camera list reply; the JSON keys "data" and "page" bind to cameraList and
 * cameraPage.
 */
package com.synelin.data.entity.ezvizcamera

import com.google.gson.annotations.SerializedName

data class EzvizCameraApi(
    @SerializedName("code") val code: String,
    @SerializedName("data") val cameraList: List<EzvizCamera>,
    @SerializedName("msg") val msg: String,
    @SerializedName("page") val cameraPage: EzvizCameraPage
)
