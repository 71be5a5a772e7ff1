package com.synelin.ui.screen.camera

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.camera.fragment.AddCameraStepFiveFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepFourFragment
import com.synelin.ui.screen.camera.fragment.FailDeviceFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import scan.ScanManager
import java.time.Duration

/** Job 19: the Smart Hub found by a typed serial and linked (link-user-to-bs); a wrong serial ends on FailDeviceFragment. */
@RunWith(RobolectricTestRunner::class)
class HubJobTest : AppTest() {
    /** Step four with no hub seen by the Wi-Fi scan or on UDP: after 10 s the serial is typed. */
    private fun typeHubSerial(activity: AddCameraActivity, serial: String) {
        activity.showFragment(AddCameraStepFourFragment())
        shadowOf(Looper.getMainLooper()).idle()
        activity.shown()!!.requireView().findViewById<Button>(R.id.btnContinue).performClick()
        ScanManager.getInstance().listener!!.onScanComplete(ArrayList())
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.edtSerialNumber) != null
        }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtSerialNumber).setText(serial)
        dialog.findViewById<Button>(R.id.btnContinue).performClick()
    }

    @Test
    fun typedHubSerialLinksTheHubAndAWrongOneFails() {
        signIn()
        server.addBaseStation("BS-1", "SyneLin_H1")
        val activity = Robolectric.buildActivity(AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("START", "1")).setup().get()
        typeHubSerial(activity, "H9")
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); activity.shown() is FailDeviceFragment }
        typeHubSerial(activity, "H1")
        waitUntil { activity.shown() is AddCameraStepFiveFragment }
    }
}
