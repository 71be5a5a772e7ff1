/*
 * Checks that a camera provisioned over Wi-Fi is added through the Ezviz SDK, registered on the
 * server and previewed. provision sets serial W21, a code and a model on the activity. It then
 * shows the credentials step and submits a network name and password. A wrong code sends the flow
 * back to step five; the registered code leads on to the preview.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.os.Looper
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.camera.fragment.AddCameraStepFiveFragment
import com.synelin.ui.screen.camera.fragment.CameraPreviewFragment
import com.synelin.ui.screen.camera.fragment.WifiCredentialFragment
import com.videogo.openapi.EZGlobalSDK
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Wi-Fi credentials, the Ezviz addDevice, the camera list, POST cameras, then the preview. */
@RunWith(RobolectricTestRunner::class)
class CameraRegisterJobTest : AppTest() {
    private fun AddCameraActivity.provision(code: String) {
        ssid = "W21"; VerificationCode = code; deviceType = "CS-C6N"
        showFragment(WifiCredentialFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val view = shown()!!.requireView()
        view.findViewById<android.widget.EditText>(R.id.etSsid).setText("HomeNet")
        view.findViewById<android.widget.EditText>(R.id.edtPassword).setText("wifi-pass")
        // The looper is not idled here; callers wait for the resulting step.
        view.findViewById<android.view.View>(R.id.btncontinue).performClick()
    }

    @Test
    fun provisionedCameraIsAddedRegisteredAndPreviewed() {
        signIn()
        ezvizToken()
        EZGlobalSDK.getInstance().registerDevice("W21", "GOOD")
        server.addEzvizDevice("W21")
        val activity = Robolectric.buildActivity(
            AddCameraActivity::class.java, Intent(app, AddCameraActivity::class.java).putExtra("START", "5")
        ).setup().get()
        // BAD differs from the registered code GOOD, so the add fails and the flow returns to step
        // five.
        activity.provision("BAD")
        waitUntil { activity.shown() is AddCameraStepFiveFragment }
        activity.provision("GOOD")
        waitUntil { activity.shown() is CameraPreviewFragment }
        // Registration leaves a camera id on the activity, and the typed network name is kept as
        // wifiSsid.
        assertTrue(activity.cameraID.isNotEmpty())
        assertTrue(activity.wifiSsid == "HomeNet")
    }
}
