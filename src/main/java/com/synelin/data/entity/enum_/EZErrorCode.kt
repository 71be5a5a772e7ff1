package com.synelin.data.entity.enum_

/**
 * Each constant carries a numeric error code; the constants are not in numeric order, so look a
 * code up by value rather than by position.
 */
enum class EZErrorCode (val code: Int) {
    EZ_STREAM_CLIENT_OFFLINE(395404),
    // The verification code is entered incorrectly
    EZ_SDK_VALIDATECODE_NOT_MATCH(400036),
    EZ_HTTPS_DEVICE_ADDED_MYSELF(120017),
    // Online devices have been added
    EZ_HTTPS_DEVICE_ONLINE_ADDED(120020),
    // Online devices have been added
    EZ_HTTPS_DEVICE_ONLINE_IS_ADDED(120022),
    // Offline devices have been added
    EZ_HTTPS_DEVICE_OFFLINE_IS_ADDED(120024),
    // Offline devices have been added
    EZ_HTTPS_DEVICE_OFFLINE_IS_ADDED_MYSELF(120029),
    EZ_HTTPS_DEVICE_OFFLINE_NOT_ADDED(120023),
    // The device does not exist
    EZ_HTTPS_DEVICE_NOT_EXISTS(120002),
}
