/*
 * Runs the Smart Hub add flow in AddCameraActivity against the fake backend, with the WifiManager
 * shadow deciding which networks the app sees. addHub sets up the account, the backend's hub and
 * the scan. search opens step four and starts the search. typeHubSerial adds the clock advance and
 * the serial dialog needed when the scan finds nothing. Both tests reuse one activity across
 * several searches, so each new search must work from the step where the last one ended.
 */
package com.synelin.ui.screen.camera

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.confirm
import com.synelin.ui.screen.camera.fragment.AddCameraStepFiveFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepFourFragment
import com.synelin.ui.screen.camera.fragment.FailDeviceFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The Smart Hub found by the Wi-Fi scan or a typed serial and linked (link-user-to-bs); a
 * wrong serial ends on FailDeviceFragment; once the hub is removed, adding one searches again.
 */
@RunWith(RobolectricTestRunner::class)
class HubJobTest : AppTest() {
    /** A signed-in user whose hub the backend knows as SyneLin_H1, the Wi-Fi networks [inRange], and the hub's add flow. */
    private fun addHub(vararg inRange: String): AddCameraActivity {
        signIn()
        server.addBaseStation("BS-1", "SyneLin_H1")
        // The scan results carry only SSIDs. A network named like the backend's hub lets the scan
        // find it without a typed serial.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .setScanResults(inRange.map { ScanResult().apply { SSID = it } })
        // START "1" opens the activity at its first add step. showFragment then jumps straight to
        // step four.
        return Robolectric.buildActivity(AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("START", "1")).setup().get()
    }

    /** Step four's search: the Wi-Fi scan, then (no hub seen) UDP for 10 s. */
    private fun search(activity: AddCameraActivity) {
        activity.showFragment(AddCameraStepFourFragment())
        // Lets the new fragment create its view before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        activity.shown()!!.requireView().findViewById<Button>(R.id.btnContinue).performClick()
    }

    /** Step four with no hub seen by the Wi-Fi scan or on UDP: after 10 s the serial is typed. */
    private fun typeHubSerial(activity: AddCameraActivity, serial: String) {
        search(activity)
        waitUntil {
            // Each poll moves the main-looper clock forward one second, so the 10 s UDP search
            // runs out after about ten polls and the serial dialog can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.edtSerialNumber) != null
        }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtSerialNumber).setText(serial)
        dialog.findViewById<Button>(R.id.btnContinue).performClick()
    }

    @Test
    fun typedHubSerialLinksTheHubAndAWrongOneFails() {
        val activity = addHub("HomeNet")
        typeHubSerial(activity, "H9")
        // H9 is not the serial the backend knows, so linking fails. The clock is advanced on each
        // poll, as above.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); activity.shown() is FailDeviceFragment }
        // A second search from the same activity, after the failure, still reaches the serial
        // dialog and links H1.
        typeHubSerial(activity, "H1")
        waitUntil { activity.shown() is AddCameraStepFiveFragment }
    }

    @Test
    fun hubSeenByTheScanIsLinkedAndSearchedForAgainAfterItsRemoval() {
        val activity = addHub("HomeNet", "SyneLin_H1")
        // The first pass links the hub found by the scan. Unlinking it in the settings screen then
        // makes the second pass search for it and link it again.
        repeat(2) {
            search(activity)
            waitUntil { activity.shown() is AddCameraStepFiveFragment && server.user(EMAIL)!!["bs_id"].asString == "BS-1" }
            if (it == 0) {
                val settings = Robolectric.buildActivity(BaseStationSettingActivity::class.java).setup().get()
                settings.findViewById<View>(R.id.tvUnlink).performClick()
                confirm()
                // The settings screen starts another activity once the unlink has finished, so
                // this wait orders the removal before the next search.
                waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
            }
        }
    }
}
