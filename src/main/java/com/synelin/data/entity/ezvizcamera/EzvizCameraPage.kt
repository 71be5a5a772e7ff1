/*
 * Paging counters decoded from the "page" object of EzvizCameraApi.
 */
package com.synelin.data.entity.ezvizcamera

import com.google.gson.annotations.SerializedName

data class EzvizCameraPage(
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int
)
