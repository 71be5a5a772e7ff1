/*
 * Holds a registration token with its secret, region and expiry, plus an extension that may stay
 * null.
 */
package com.tuya.iotapp.activator.bean

data class RegistrationTokenBean(
    //超时时间
    var expireTime: Long? = 0L,
    //区域
    var region: String = "",
    //令牌
    var token: String = "",
    //密钥
    var secret: String = "",
    //RegistrationTokenExtensionBean
    var extension: RegistrationTokenExtensionBean? = null
)
