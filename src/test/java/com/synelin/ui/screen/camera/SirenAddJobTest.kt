/*
 * Drives the siren add flow of AddCameraActivity from start to finish: Wi-Fi details, the
 * camera-detail step, the pairing step, the success step and the move to SideMenuActivity. The
 * Tuya SDK is pointed at the fake backend, so its login and pairing calls land there. The test
 * itself plays the device, pairing it with the token the app was given. A second, fresh activity
 * checks that skipping the siren reaches the success step with no pairing.
 */
package com.synelin.ui.screen.camera

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.camera.fragment.CameraDetailFragment
import com.synelin.ui.screen.camera.fragment.SirenAddSuccessFragment
import com.synelin.ui.screen.camera.fragment.SirenWifiFragment
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.tuya.iotapp.componet.TuyaIoTSDK
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's "add siren" — Wi-Fi, Tuya login and registration token, pairing, link-user-to-siren, done, home; and skip. */
@RunWith(RobolectricTestRunner::class)
class SirenAddJobTest : AppTest() {
    @Test
    fun sirenIsPairedLinkedAndSetupEndsHome() {
        signIn()
        // Points the SDK's host at the fake backend's area domain. The id and secret are only
        // passed through.
        TuyaIoTSDK.builder().init(app, "id", "secret").hostConfig(server.areaDomain).build()
        // Granted before the activity starts, so the flow runs with the location and Wi-Fi
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)
        val activity = Robolectric.buildActivity(
            AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("directlyAddSiren", "yes")
        ).setup().get()
        // The first step shown for directlyAddSiren holds the SSID and password fields.
        activity.shown()!!.requireView().findViewById<EditText>(R.id.etSsid).setText("HomeNet")
        activity.shown()!!.requireView().findViewById<EditText>(R.id.edtPassword).setText("wifi-pass")
        activity.click(R.id.btncontinue)
        waitUntil { activity.shown() is CameraDetailFragment }
        activity.click(R.id.tvContinueAddSiren)
        waitUntil { activity.shown() is SirenWifiFragment }
        // The registration token handed to the pairing step. The backend needs it to pair the
        // device below, after Connect has been pressed.
        val token = activity.shown()!!.requireArguments().getString("token")!!
        activity.click(R.id.btnConnectSiren)
        server.pairTuyaDevice(token, "siren-1", "Pool siren")
        waitUntil {
            // Each poll moves the clock forward five seconds, so the app's timed waits for the
            // paired device can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            activity.shown() is SirenAddSuccessFragment
        }
        // Exactly one siren is linked, with the id and name the pairing gave it.
        assertEquals(listOf("siren-1" to "Pool siren"), server.sirens(EMAIL).map { it["id"].asString to it["name"].asString })
        activity.click(R.id.btnNext)
        assertEquals(SideMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val skipping = Robolectric.buildActivity(AddCameraActivity::class.java).setup().get()
        // Jumps straight to the camera-detail step, with no Wi-Fi or pairing before it.
        skipping.showFragment(CameraDetailFragment())
        shadowOf(Looper.getMainLooper()).idle()
        skipping.click(R.id.btnSkip)
        // An exact class match, so a subclass would fail.
        assertEquals(SirenAddSuccessFragment::class.java, skipping.shown()!!.javaClass)
    }
}
