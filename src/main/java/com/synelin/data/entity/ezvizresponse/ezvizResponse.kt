/*
 * Envelope with string code and msg around a single EzvizResposeData object under the JSON key
 * "data".
 */
package com.synelin.data.entity.ezvizresponse

import com.google.gson.annotations.SerializedName

data class ezvizResponse(
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: EzvizResposeData,
    @SerializedName("msg") val msg: String
)
