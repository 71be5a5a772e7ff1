// Stand-in for the Ezviz SDK's entry point (com.videogo, a vendor download, not served on Maven
// Central). The real SDK asks the Ezviz cloud; here the "cloud" is what this stand-in was told:
// a test registers cameras (registerDevice) and their cloud records (addCloudRecord). It keeps
// the devices added to this account, answers probes and adds from what it was told (every camera
// is online, with no Wi-Fi way reported), and its players play nothing. The access token, app key
// and P2P switch are not needed for that, so they are not kept. Error codes are those the app
// knows (EZErrorCode).
package com.videogo.openapi

import android.app.Application
import com.videogo.exception.BaseException
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZProbeDeviceInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import java.util.Calendar

class EZGlobalSDK private constructor() {

    private class Device(val verifyCode: String, val addedByOther: Boolean) {
        var addedByMe = false
    }

    private val devices = HashMap<String, Device>()
    private val records = ArrayList<EZCloudRecordFile>()

    fun setAccessToken(token: String?) {}

    /** Tells the cloud about a camera: its serial, its verification code, and whether another account has it. */
    @Synchronized
    fun registerDevice(serial: String, verifyCode: String, addedByOther: Boolean = false) {
        devices[serial] = Device(verifyCode, addedByOther)
    }

    /** Tells the cloud about a record a camera stored. */
    @Synchronized
    fun addCloudRecord(file: EZCloudRecordFile) {
        records.add(file)
    }

    /** How the cloud sees the camera: unknown, or added by this account or another. */
    @Synchronized
    fun probeDeviceInfo(deviceSerial: String, deviceType: String): EZProbeDeviceInfoResult {
        val d = devices[deviceSerial]
        val code = when {
            d == null -> DEVICE_NOT_EXISTS
            d.addedByMe -> DEVICE_ONLINE_ADDED
            d.addedByOther -> DEVICE_ONLINE_IS_ADDED
            else -> null
        }
        return EZProbeDeviceInfoResult(code?.let { BaseException(it) }, EZProbeDeviceInfo())
    }

    /** Adds the camera to this account; throws BaseException as the cloud would refuse it. */
    @Synchronized
    @Throws(BaseException::class)
    fun addDevice(deviceSerial: String, verifyCode: String): Boolean {
        val d = devices[deviceSerial] ?: throw BaseException(DEVICE_NOT_EXISTS)
        if (d.addedByMe) throw BaseException(DEVICE_ADDED_MYSELF)
        if (d.addedByOther) throw BaseException(DEVICE_ONLINE_IS_ADDED)
        if (d.verifyCode != verifyCode) throw BaseException(VALIDATECODE_NOT_MATCH)
        d.addedByMe = true
        return true
    }

    fun createPlayer(deviceSerial: String, cameraNo: Int): EZPlayer = EZPlayer()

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
        private const val VALIDATECODE_NOT_MATCH = 400036

        private val instance = EZGlobalSDK()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun enableP2P(enable: Boolean) {}

        @JvmStatic
        fun initLib(application: Application, appKey: String): Boolean = true
    }
}
