// Stand-in for the Ezviz SDK (not served on Maven Central): the answer to probeDeviceInfo. A probe
// can answer with an error (baseException) and still describe the device.
// baseException is transient so that Gson, which the caller logs the result with, skips the
// Throwable (Gson cannot reflect into java.lang.Throwable on this JVM).
package com.videogo.openapi.bean

import com.videogo.exception.BaseException

class EZProbeDeviceInfoResult(
    @Transient val baseException: BaseException?,
    val eZProbeDeviceInfo: EZProbeDeviceInfo
)
