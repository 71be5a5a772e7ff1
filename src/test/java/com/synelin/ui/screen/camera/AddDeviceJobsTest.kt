/*
 * Drives AddCameraActivity's add-camera steps. The START extra chooses the first step.
 * showFragment swaps steps, and shown returns the current one. The activity's ssid,
 * VerificationCode and deviceType fields carry serial, code and model between steps. Devices are
 * registered with EZGlobalSDK first so the probe step finds them or reports them as taken.
 */
package com.synelin.ui.screen.camera

import android.Manifest
import android.content.Intent
import android.widget.EditText
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.synelin.ui.screen.camera.fragment.AddCameraStepFiveFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepSevenFragment
import com.synelin.ui.screen.camera.fragment.AddCameraStepSixFragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.texts
import com.synelin.ui.screen.camera.fragment.AddCameraStepSixFragment2
import com.synelin.ui.screen.camera.fragment.WifiCredentialFragment
import com.videogo.openapi.EZGlobalSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A camera added by QR or typed serial through AddCameraActivity's steps, and the probe's routing. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest : AppTest() {
    /**
     * Both tests start the flow at step "5".
     */
    private fun open(start: String) = Robolectric.buildActivity(
        AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("START", start)
    ).setup().get()

    @Test
    fun cameraQrIsSplitAndProbedThenManualEntryToo() {
        signIn()
        // The serial and code registered here match the full QR below, so the probe succeeds.
        EZGlobalSDK.getInstance().registerDevice("QR100", "ABCDEF")
        // Camera and storage permissions are granted up front so the scan step runs without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open("5")
        activity.click(R.id.btnScanQr)
        // The scanner sits in a private field of the scan fragment. It is read by reflection so
        // decoded results can be fed in directly.
        val scanner = AddCameraStepSixFragment::class.java.getDeclaredField("codeScanner")
            .apply { isAccessible = true }.get(activity.shown()) as CodeScanner
        // A code with too few carriage-return-separated fields is rejected with a toast.
        scanner.decodeCallback!!.onDecoded(Result("SMART\rQR100", null, null, BarcodeFormat.QR_CODE))
        assertEquals("Qr code does not match with any supported Device ", ShadowToast.getTextOfLatestToast())
        // A full code is split into serial, code and model, as the next assertion shows. The step
        // changes once the looper idles.
        scanner.decodeCallback!!.onDecoded(Result("SMART\rQR100\rABCDEF\rCS-C6N\r", null, null, BarcodeFormat.QR_CODE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is AddCameraStepSixFragment2)
        assertEquals(listOf("QR100", "ABCDEF", "CS-C6N"), listOf(activity.ssid, activity.VerificationCode, activity.deviceType))
        // Continuing probes the device, moves on to Wi-Fi credentials and sets directlyAddSiren.
        activity.click(R.id.btnContinue)
        waitUntil { activity.shown() is WifiCredentialFragment }
        assertTrue(activity.directlyAddSiren)

        // Back at step five, the manual option opens the typed-serial step.
        activity.showFragment(AddCameraStepFiveFragment())
        shadowOf(Looper.getMainLooper()).idle()
        activity.click(R.id.tvAddQR)
        assertTrue(activity.shown() is AddCameraStepSevenFragment)
        activity.shown()!!.requireView().findViewById<EditText>(R.id.etSerialNo).setText("MAN200")
        activity.shown()!!.requireView().findViewById<EditText>(R.id.etVerificationCode).setText("XYZ")
        // A typed serial and code fill the same activity fields the QR did.
        activity.click(R.id.btnContinue)
        assertTrue(activity.shown() is AddCameraStepSixFragment2)
        assertEquals("MAN200" to "XYZ", activity.ssid to activity.VerificationCode)
    }

    @Test
    fun probeAnswersRouteTheFlow() {
        // addedByOther marks OTHER1 as taken by another account. UNKNOWN9 is not registered at
        // all.
        EZGlobalSDK.getInstance().registerDevice("OTHER1", "C", addedByOther = true)
        val activity = open("5")
        for (serial in listOf("OTHER1", "UNKNOWN9")) {
            activity.ssid = serial; activity.VerificationCode = "C"; activity.deviceType = "T"
            val step = AddCameraStepSixFragment2()
            activity.showFragment(step)
            shadowOf(Looper.getMainLooper()).idle()
            // The probe is called directly rather than through a click, with the same step passed
            // as its fragment.
            step.probeDevice(serial, "T", step, activity)
            shadowOf(Looper.getMainLooper()).idle()
            // Only OTHER1 is checked for the already-added message. UNKNOWN9 leads on to Wi-Fi
            // credentials, as asserted after the loop.
            if (serial == "OTHER1") assertTrue(activity.window.decorView.texts().contains(app.getString(R.string.already_added_camera_by_other)))
        }
        assertTrue(activity.shown() is WifiCredentialFragment)
        // Reaching Wi-Fi credentials from an unknown device leaves directlyAddSiren false.
        assertFalse(activity.directlyAddSiren)
    }
}
