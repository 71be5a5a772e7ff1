/*
 * One time-zone entry: display name, code and value, all kept as strings.
 */
package com.synelin.data.entity.ezvizresponse

data class EzvizTimeZone(
    val disPlayName: String,
    val tzCode: String,
    val tzValue: String
)
