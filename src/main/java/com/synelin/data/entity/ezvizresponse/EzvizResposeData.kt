/*
 * Payload of ezvizResponse: one device channel and its integer enable value.
 */
package com.synelin.data.entity.ezvizresponse

data class EzvizResposeData(
    val channelNo: Int,
    val deviceSerial: String,
    val enable: Int
)
