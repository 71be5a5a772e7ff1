// Stand-in for the Tuya IoT App SDK's common util (not served on Maven Central).
package com.tuya.iotapp.common.utils

import java.util.TimeZone

object IoTCommonUtil {
    /** The phone's time zone id, such as "Europe/Berlin". */
    @JvmStatic
    fun getTimeZoneId(): String = TimeZone.getDefault().id
}
