/*
 * Extra token data: an encryption key held as a nullable Long, and a random string.
 */
package com.tuya.iotapp.activator.bean

data class RegistrationTokenExtensionBean(
    var encryptKey: Long? = 0L,
    var random: String = ""
)
