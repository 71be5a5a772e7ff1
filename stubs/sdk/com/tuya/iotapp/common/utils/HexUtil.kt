// Stand-in for the Tuya IoT App SDK's hex helper (not served on Maven Central), called by
// SHA256Util. (com.tuya.smart.sdk.config.ble.HexUtils.toHexString formats differently: "(0x) 0A-FF".)
package com.tuya.iotapp.common.utils

object HexUtil {
    /** Two hex digits per byte, upper case, no separator; null for null. */
    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?): String? =
        bytes?.joinToString("") { String.format("%02X", it.toInt() and 0xff) }
}
