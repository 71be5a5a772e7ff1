/*
 * A Robolectric test of the camera setup steps that follow registration. A camera is registered
 * through BaseStationRepository.postCamera and its id kept. AddCameraActivity is started with
 * START set to 5, and the fields it would have collected earlier are set by hand before the
 * preview fragment is shown. The test then toggles the smart alarm and waits for the user's alarm
 * settings on the server. It moves to the settings step, goes back and forward again, and on the
 * settings step checks refused saves, then the name, the height and the time zone. Each change is
 * polled in the server's camera record until it shows.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import com.synelin.AppTest
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.respository.BaseStationRepository
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.confirm
import com.synelin.ui.screen.camera.fragment.CameraDetailFragment
import com.synelin.ui.screen.camera.fragment.CameraPreviewFragment
import com.synelin.ui.screen.camera.fragment.CameraSettingFragment
import com.synelin.ui.screen.settle
import com.synelin.ui.screen.snackbarTimedOut
import com.synelin.ui.screen.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** After registration, the preview's smart-alarm toggle and back to it, then name, size and time zone, then the siren step. */
@RunWith(RobolectricTestRunner::class)
class CameraSetupJobTest : AppTest() {
    @Test
    fun smartAlarmNameSizeAndTimeZoneAreSavedBeforeTheSirenStep() {
        signIn()
        ezvizToken()
        server.addEzvizDevice("W22")
        var cameraId = ""
        // cameraId stays empty if the post does not succeed.
        runBlocking { BaseStationRepository(app).postCamera("CODE", EzvizPayload(deviceSerial = "W22")) { cameraId = (it as? com.synelin.data.entity.APIResult.Success)?.data ?: "" } }
        // Reads the account's first camera again on each call, so the waits see new values.
        val camera = { server.account(EMAIL)!!.cameras[0] }
        val activity = Robolectric.buildActivity(AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("START", "5")).setup().get()
        activity.ssid = "W22"; activity.VerificationCode = "CODE"; activity.deviceType = "CS-C6N"; activity.cameraID = cameraId
        activity.showFragment(CameraPreviewFragment())
        waitUntil { activity.shown() is CameraPreviewFragment }

        val preview = activity.shown() as CameraPreviewFragment
        preview.setUpPreviewBinding.enableAlarmSwitch.performClick()
        confirm()
        // Waits until the confirmed toggle has reached the server's alarm settings.
        waitUntil { server.user(EMAIL)!!.getAsJsonObject("alarm_settings")["smart_alarm_mode_enabled"].asBoolean }
        preview.setUpPreviewBinding.btnContinue.performClick()
        waitUntil { activity.shown() is CameraSettingFragment }
        (activity.shown() as CameraSettingFragment).setting1Binding.cameraSettingToolbar.ivBack.performClick()
        waitUntil { activity.shown() is CameraPreviewFragment }
        (activity.shown() as CameraPreviewFragment).setUpPreviewBinding.btnContinue.performClick()
        waitUntil { activity.shown() is CameraSettingFragment }

        val setting = (activity.shown() as CameraSettingFragment).setting1Binding
        // Refused saves (no zone picked yet; an unknown camera) hide the loading dialog again.
        setting.saveTimeSwitch.performClick()
        waitUntil { "Invalid parameter: timezone" in activity.window.decorView.texts() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        snackbarTimedOut()
        // An unknown camera id makes the name update fail with "Camera not found"; once the real
        // id is back, the same update saves.
        activity.cameraID = "unknown"
        setting.cameraNameInput.setText("Deep end")
        setting.updateText.performClick()
        waitUntil { "Camera not found" in activity.window.decorView.texts() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        activity.cameraID = cameraId
        setting.updateText.performClick()
        waitUntil { camera()["name"].asString == "Deep end" }
        setting.cameraHeightSeekBar.progress = 5
        // Setting the progress does not call onStopTrackingTouch, so the test calls it, as the end
        // of a drag would. Progress 5 stores height 10, and the width stays 5.
        shadowOf(setting.cameraHeightSeekBar).onSeekBarChangeListener.onStopTrackingTouch(setting.cameraHeightSeekBar)
        waitUntil { camera().getAsJsonObject("camera_settings")["height"].asInt == 10 }
        assertEquals(5, camera().getAsJsonObject("camera_settings")["width"].asInt)
        setting.timeZoneText.performClick()
        settle()
        // The first row of the time zone list is expected to set the device's zone to UTC-08:00.
        setting.timeZoneList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { server.ezvizDevices.getValue("W22").timeZone == "UTC-08:00" }
        setting.nextButton.performClick()
        waitUntil { activity.shown() is CameraDetailFragment }
        // The chosen zone is still shown in the field after moving on to the detail step.
        assertEquals("UTC-08:00", setting.timeZoneText.text.toString())
    }
}
