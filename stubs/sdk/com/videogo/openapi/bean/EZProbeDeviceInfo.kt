// Stand-in for the Ezviz SDK (not served on Maven Central): the ways a probed camera can be put on
// Wi-Fi. The callers test supportAP == 2, supportWifi == 3 and supportSoundWave == 1; 0 means none,
// which is all the stand-in cloud (EZGlobalSDK) reports.
package com.videogo.openapi.bean

class EZProbeDeviceInfo {
    val supportAP: Int = 0
    val supportWifi: Int = 0
    val supportSoundWave: Int = 0
}
