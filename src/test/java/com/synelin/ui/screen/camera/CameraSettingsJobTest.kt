/*
 * Drives a linked camera's settings screen from the home list. hubUser links a hub, the camera is
 * created on the Ezviz side and posted to the account, and the home list shows it. The settings
 * activity is built from the intent the row's gear icon starts. Each switch, the time-zone list,
 * the name field and unlink are then checked against the server's device and account records.
 * TimeZoneActivity is also tested alone for the zone it hands back.
 */
package com.synelin.ui.screen.camera

import android.app.Activity
import android.view.View
import app.binding.FragmentHomeBinding
import app.network.CameyeApi
import com.synelin.AppTest
import com.synelin.R
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.camera.PostCamera
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.confirm
import com.synelin.ui.screen.hubUser
import com.synelin.ui.screen.settle
import com.synelin.ui.screen.shownFragment
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A linked camera's settings (lights, audio, time zone, name) and its unlinking. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsJobTest : AppTest() {
    @Test
    fun settingsSwitchLightsAudioAndIrSetTimeZoneRenameAndUnlink() {
        hubUser()
        server.addEzvizDevice("C26", "Pool camera")
        // The device already exists on the Ezviz side under the same serial and name when it is
        // posted to the account.
        runBlocking { CameyeApi.createApi(app).addCamera(PostCamera("ABCDEF", EzvizPayload("Pool camera", "1", "C26"))) }
        val home = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()
        // The home list is reached by binding the view of the fragment the NavHost shows.
        val cameras = FragmentHomeBinding.bind(home.shownFragment()!!.requireView()).rvCameras
        // Both must hold before opening settings: the row is drawn, and the home's access token is
        // among the server's Ezviz tokens.
        waitUntil { "Pool camera" in cameras.texts() && home.accountViewModel.accessToken in server.ezvizTokens }
        cameras.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivCameraSetting).performClick()
        val activity = Robolectric.buildActivity(CameraSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val screen = activity.cameraSettingBinding
        val device = server.ezvizDevices.getValue("C26")
        // The screen first loads the device's state: zone UTC+00:00 and all three switches on.
        waitUntil { screen.tvTimeZone.text.toString() == "UTC+00:00" && screen.rlStatsLight.isChecked && screen.layoutAudio.isChecked && screen.layoutIRLightSetting.isChecked }

        screen.rlStatsLight.performClick()
        screen.layoutAudio.performClick()
        screen.layoutIRLightSetting.performClick()
        // One click each turns light, sound and infrared off on the device.
        waitUntil { device.light == 0 && device.sound == 0 && device.infrared == 0 }

        screen.tvChangeTimeZone.performClick()
        // Row 5 is scrolled to and laid out before its holder is looked up. It is UTC+01:00, as
        // the TimeZoneActivity test also shows.
        screen.recyclerViewTimeZones.scrollToPosition(5)
        settle()
        screen.recyclerViewTimeZones.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        waitUntil { device.timeZone == "UTC+01:00" }

        screen.etCameraName.setText("Deck camera")
        // The pencil icon saves the typed name to the account's camera.
        screen.ivEditCameraName.performClick()
        waitUntil { server.account(EMAIL)!!.cameras[0]["name"].asString == "Deck camera" }

        // Unlinking asks for confirmation. It then removes the device on both sides, finishes the
        // screen and starts home.
        screen.btnUnlink.performClick()
        confirm()
        waitUntil { activity.isFinishing }
        assertTrue("C26" !in server.ezvizDevices && server.account(EMAIL)!!.cameras.isEmpty())
        assertEquals(SideMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun timeZoneScreenHandsThePickedZoneBack() {
        signIn()
        val activity = Robolectric.buildActivity(TimeZoneActivity::class.java).setup().get()
        val zones = activity.timeZoneBinding.timeZoneRecycler
        // Waits until the list has loaded past position 5 before tapping it.
        waitUntil { (zones.adapter?.itemCount ?: 0) > 5 }
        zones.scrollToPosition(5)
        settle()
        zones.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // A pick finishes the screen with RESULT_OK and the zone in the tzValue extra.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("UTC+01:00", shadowOf(activity).resultIntent.getStringExtra("tzValue"))
    }
}
