package com.synelin.ui.screen.camera

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.camera.fragment.AddCameraStepFiveFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepFourFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepOneFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepSevenFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepSixFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepSixFragment2
import com.synelin.ui.screen.camera.fragment.AddCameraStepThreeFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepTwoFragment
import com.synelin.ui.screen.camera.fragment.CameraPreviewFragment
import com.synelin.ui.screen.camera.fragment.FailDeviceFragment
import com.synelin.ui.screen.camera.fragment.SetupInformationFragment
import com.synelin.ui.screen.camera.fragment.WifiCredentialFragment
import com.videogo.openapi.EZGlobalSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import scan.ScanManager
import java.time.Duration

/** Job 20: a camera added by QR or typed serial through AddCameraActivity's steps, and the probe's routing. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest : AppTest() {
    private fun open(start: String) = Robolectric.buildActivity(
        AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("START", start)
    ).setup().get()

    private fun AddCameraActivity.click(id: Int) {
        shown()!!.requireView().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Step four with no hub seen by the Wi-Fi scan or on UDP: after 10 s the serial is typed. */
    private fun typeHubSerial(activity: AddCameraActivity, serial: String) {
        activity.click(R.id.btnContinue)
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
    fun probeAnswersRouteTheFlow() {
        EZGlobalSDK.getInstance().registerDevice("OTHER1", "C", addedByOther = true)
        val activity = open("5")
        for (serial in listOf("OTHER1", "UNKNOWN9")) {
            activity.ssid = serial; activity.VerificationCode = "C"; activity.deviceType = "T"
            val step = AddCameraStepSixFragment2()
            activity.showFragment(step)
            shadowOf(Looper.getMainLooper()).idle()
            step.probeDevice(serial, "T", step, activity)
            shadowOf(Looper.getMainLooper()).idle()
            if (serial == "OTHER1") assertTrue(texts(activity.window.decorView).contains(app.getString(R.string.already_added_camera_by_other)))
        }
        assertTrue(activity.shown() is WifiCredentialFragment)
        assertFalse(activity.directlyAddSiren)
    }
}
