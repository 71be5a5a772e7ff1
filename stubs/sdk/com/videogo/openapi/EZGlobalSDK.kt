// Stand-in for the Ezviz SDK's entry point (com.videogo, a vendor download, not served on Maven
// Central). The real SDK asks the Ezviz cloud; here the "cloud" is what this stand-in was told:
// a test or the backend stand-in registers cameras (registerDevice) and their cloud records
// (addCloudRecord). It keeps the access token and the devices added, answers probes from what it
// was told, and its players play nothing. Error codes are those the app knows (EZErrorCode).
package com.videogo.openapi

import android.app.Application
import com.videogo.exception.BaseException
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZProbeDeviceInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import java.util.Calendar

class EZGlobalSDK private constructor() {

    private class Device(
        val verifyCode: String,
        val online: Boolean,
        var addedByOther: Boolean,
        val info: EZProbeDeviceInfo
    ) {
        var addedByMe = false
    }

    private val devices = HashMap<String, Device>()
    private val records = ArrayList<EZCloudRecordFile>()

    @Volatile
    private var accessToken: String? = null

    fun setAccessToken(token: String?) {
        accessToken = token
    }

    /** Tells the cloud about a camera: its serial, verification code, state and Wi-Fi ways. */
    @Synchronized
    fun registerDevice(
        serial: String, verifyCode: String, online: Boolean = true, addedByOther: Boolean = false,
        supportAP: Int = 0, supportWifi: Int = 0, supportSoundWave: Int = 0
    ) {
        devices[serial] = Device(verifyCode, online, addedByOther, EZProbeDeviceInfo(supportAP, supportWifi, supportSoundWave))
    }

    /** Tells the cloud about a record a camera stored. */
    @Synchronized
    fun addCloudRecord(file: EZCloudRecordFile) {
        records.add(file)
    }

    /** How the cloud sees the camera: unknown, added by this account or another, online or not. */
    @Synchronized
    fun probeDeviceInfo(deviceSerial: String, deviceType: String): EZProbeDeviceInfoResult {
        val d = devices[deviceSerial]
            ?: return EZProbeDeviceInfoResult(BaseException(DEVICE_NOT_EXISTS), EZProbeDeviceInfo())
        val code = when {
            d.addedByMe -> if (d.online) DEVICE_ONLINE_ADDED else DEVICE_OFFLINE_IS_ADDED_MYSELF
            d.addedByOther -> if (d.online) DEVICE_ONLINE_IS_ADDED else DEVICE_OFFLINE_IS_ADDED
            !d.online -> DEVICE_OFFLINE_NOT_ADDED
            else -> null
        }
        return EZProbeDeviceInfoResult(code?.let { BaseException(it) }, d.info)
    }

    /** Adds the camera to this account; throws BaseException as the cloud would refuse it. */
    @Synchronized
    @Throws(BaseException::class)
    fun addDevice(deviceSerial: String, verifyCode: String): Boolean {
        val d = devices[deviceSerial] ?: throw BaseException(DEVICE_NOT_EXISTS)
        if (d.addedByMe) throw BaseException(DEVICE_ADDED_MYSELF)
        if (d.addedByOther) throw BaseException(if (d.online) DEVICE_ONLINE_IS_ADDED else DEVICE_OFFLINE_IS_ADDED)
        if (d.verifyCode != verifyCode) throw BaseException(VALIDATECODE_NOT_MATCH)
        d.addedByMe = true
        return true
    }

    fun createPlayer(deviceSerial: String, cameraNo: Int): EZPlayer = EZPlayer(deviceSerial, cameraNo)

    /** The records told for this camera and channel that start within [startTime, endTime]. */
    @Synchronized
    fun searchRecordFileFromCloud(
        deviceSerial: String, cameraNo: Int, startTime: Calendar, endTime: Calendar
    ): List<EZCloudRecordFile> = records.filter {
        it.deviceSerial == deviceSerial && it.cameraNo == cameraNo &&
            !it.startTime.before(startTime) && !it.startTime.after(endTime)
    }

    companion object {
        private const val DEVICE_NOT_EXISTS = 120002
        private const val DEVICE_ADDED_MYSELF = 120017
        private const val DEVICE_ONLINE_ADDED = 120020
        private const val DEVICE_ONLINE_IS_ADDED = 120022
        private const val DEVICE_OFFLINE_NOT_ADDED = 120023
        private const val DEVICE_OFFLINE_IS_ADDED = 120024
        private const val DEVICE_OFFLINE_IS_ADDED_MYSELF = 120029
        private const val VALIDATECODE_NOT_MATCH = 400036

        private val instance = EZGlobalSDK()
        private var appKey: String? = null

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun enableP2P(enable: Boolean) {}

        @JvmStatic
        fun initLib(application: Application, appKey: String): Boolean {
            this.appKey = appKey
            return true
        }
    }
}
