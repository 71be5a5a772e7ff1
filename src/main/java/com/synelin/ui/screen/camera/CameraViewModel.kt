/*
 * Connects the camera screens to two repositories: device controls such as lights, audio, image
 * capture, time zone and details go to EzvizRepository, while camera records are created, renamed,
 * reconfigured and deleted through BaseStationRepository. Each request method starts a coroutine
 * in the view model's own scope, calls one repository method and passes every callback result to
 * the caller's listener. The scope is tied to a SupervisorJob that onCleared cancels, so requests
 * should only be made while the view model is alive. The three Boolean checks run at once, without
 * a coroutine.
 */
package com.synelin.ui.screen.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.camera.CameraSettings
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.ezvizresponse.EzvizDeviceTimezoneDetail
import com.synelin.data.entity.ezvizresponse.EzvizTimeZone
import com.synelin.data.respository.BaseStationRepository
import com.synelin.data.respository.EzvizRepository
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps no result state of its own, so the listener is the only way a result reaches the caller. A
 * listener may be called more than once per request if the repository reports InProgress before
 * its final Success or Failure.
 */
class CameraViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Being a SupervisorJob, a failing child coroutine does not cancel its siblings, so one failed
     * request leaves the other running requests untouched.
     */
    private val job = SupervisorJob()
    /**
     * Must stay below job: Kotlin initialises properties in order, so if this line came first,
     * createContext would read job while it is still null and throw.
     */
    private val scope = CoroutineScope(createContext())

    /**
     * Launched blocks start on the main thread. The thread that later calls each listener is
     * decided by the repository callback, not by this context.
     */
    private fun createContext() = job + Dispatchers.Main

    override fun onCleared() {
        // Cancels every coroutine still running in scope. Whether a repository callback can still
        // fire afterwards depends on whether its work responds to cancellation.
        job.cancel()
        super.onCleared()
    }

    /**
     * Both repositories get the Application rather than an Activity, so they can outlive screen
     * recreation along with this view model.
     */
    private val ezvizRepository = EzvizRepository(application)
    private val cameraRepository = BaseStationRepository(application)

    fun ezvizDeleteCamera(
        Token: String,
        deviceSerial: String,
        listener: (APIResult<String>) -> Unit
    ) {
        // launch returns at once, so this method never blocks the caller. All results arrive later
        // through listener.
        scope.launch {
            ezvizRepository.deleteCamera(Token, deviceSerial) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    // InProgress carries no data, so the shared value is sent again. Success and
                    // Failure are forwarded as the same objects, so the listener sees the
                    // repository's data or error unchanged.
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun postCamera(
        Token: String,
        payload: EzvizPayload,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // The token and payload go to the base station repository here, not to the Ezviz one,
            // even though the payload type is EzvizPayload.
            cameraRepository.postCamera(Token, payload) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun bsDeletecamera(
        camera_id: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // Needs only the camera id and no token. Any authorisation is left to the repository.
            cameraRepository.deletecamera(camera_id) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun updateCameraName(
        cameraId: String,
        cameraName: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // The new name is passed on with no checks. An empty or duplicate name is left for the
            // repository or server to accept or reject.
            cameraRepository.updateCameraName(cameraId, cameraName) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun updateCameraDetectionArea(
        cameraId: String,
        Image: String,
        cameraSettings: ArrayList<String>,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // Arguments keep their positional order: id, image string, then the settings list,
            // which is forwarded as the same list object.
            cameraRepository.updateCameraDetectionArea(cameraId, Image, cameraSettings) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun updateCamera(
        cameraId: String,
        cameraSettings: CameraSettings,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // Sends the whole CameraSettings object. This differs from the String list used by
            // updateCameraDetectionArea above.
            cameraRepository.updateCamera(cameraId, cameraSettings) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    /**
     * Reports only what the repository's isMobileConnected returns. No network call is made and no
     * coroutine is started.
     */
    fun isCameraOnline(): Boolean = cameraRepository.isMobileConnected()

    /**
     * Likewise just returns the repository's isWifiConnected result at the moment of the call.
     */
    fun isCameraReady(): Boolean = cameraRepository.isWifiConnected()

    /** A camera is linked when the profile listed one (its id is kept as the first camera id). */
    fun isCameraLinked(): Boolean = AppPreferences(getApplication()).firstCameraId.isNotEmpty()

    fun getStatusLight(
        Token: String,
        deviceSerial: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // Reads the status light state. The matching setter below takes the new state as a
            // String, not a Boolean.
            ezvizRepository.getStatusLight(Token, deviceSerial) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun setStatusLight(
        Token: String,
        deviceSerial: String,
        enable: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // The enable value is passed through untouched, so the caller must supply whatever
            // text the repository expects.
            ezvizRepository.setStatusLight(Token, deviceSerial, enable) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun getAudio(
        Token: String,
        deviceSerial: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            ezvizRepository.getAudio(Token, deviceSerial) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun setAudio(
        Token: String,
        deviceSerial: String,
        enable: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // Same pattern as setStatusLight: the enable String goes unchanged to the repository's
            // setAudio.
            ezvizRepository.setAudio(Token, deviceSerial, enable) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun setIrLight(
        Token: String,
        deviceSerial: String,
        enable: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // The IR light setter forwards enable unchanged. getIrLight below reads the value back
            // through its own call.
            ezvizRepository.setIrLight(Token, deviceSerial, enable) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun getIrLight(
        Token: String,
        deviceSerial: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            ezvizRepository.getIrLight(Token, deviceSerial) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun captureImage(
        Token: String,
        deviceSerial: String,
        channelNo: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // The templates produce exactly the same strings as the parameters, so the repository
            // receives the three values as given.
            ezvizRepository.captureImage("$Token", "$deviceSerial", "$channelNo") { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun getDeviceTimeZone(
        Token: String,
        deviceSerial: String,
        version: String,
        listener: (APIResult<EzvizDeviceTimezoneDetail>) -> Unit
    ) {
        scope.launch {
            // Unlike the other methods, the listener is typed for a structured
            // EzvizDeviceTimezoneDetail rather than a String.
            ezvizRepository.getDeviceTimeZone(Token, deviceSerial, version) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun setDeviceTimeZone(
        Token: String,
        deviceSerial: String,
        tiemzone: String,
        timeformat: String,
        daylightsaving: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // The three settings are positional, in the order time zone, time format, daylight
            // saving, so swapped arguments would not be caught by the compiler.
            ezvizRepository.setDeviceTimeZone(Token, deviceSerial, tiemzone, timeformat, daylightsaving) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun getTimeZoneList(
        listener: (APIResult<ArrayList<EzvizTimeZone>>) -> Unit
    ) {
        scope.launch {
            // Takes no token or serial. The full list comes back in one Success result as an
            // ArrayList.
            ezvizRepository.getTimeZoneList() { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }

    fun getCameraDetail(
        Token: String,
        deviceSerial: String,
        listener: (APIResult<ArrayList<EzvizPayload>>) -> Unit
    ) {
        scope.launch {
            // The result is a list of the same EzvizPayload type that postCamera sends, so an
            // entry from here can be passed to postCamera as it stands.
            ezvizRepository.getCameraDetail(Token, deviceSerial) { result ->
                when (result) {
                    is APIResult.Success -> listener(result)
                    is APIResult.Failure -> listener(result)
                    APIResult.InProgress -> listener(APIResult.InProgress)
                }
            }
        }
    }
}
