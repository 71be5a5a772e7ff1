// Stand-in for the Tuya IoT App SDK's error codes (not served on Maven Central). The codes are
// numeric strings, as TYRequestImpl turns them back into an Int.
package com.tuya.iotapp.network.util

import android.content.Context

object ErrorUtil {
    enum class CommonError(val errorCode: String, val errorMsg: String) {
        IO_EXCEPTION("1001", "io exception"),
        NETWORK_UNKNOWN("1002", "network unknown error"),
        READ_RESPONSE_TIMEOUT("1003", "read response timeout"),
        JSON_EXCEPTION("1004", "json parse exception"),
    }

    private fun errorFor(message: String?): CommonError =
        if (message != null && message.contains("timeout", ignoreCase = true)) CommonError.READ_RESPONSE_TIMEOUT
        else CommonError.IO_EXCEPTION

    /** The code of a failed call, from the failure's message. */
    @JvmStatic
    fun getErrorCode(context: Context?, message: String?): String = errorFor(message).errorCode

    /** The text shown for a failed call: the failure's own message, else the code's. */
    @JvmStatic
    fun checkNetwork(context: Context?, message: String?): String = message ?: errorFor(message).errorMsg
}
