/*
 * Chains three asynchronous steps from onCreateView. EZGlobalSDK.addDevice runs on a background
 * thread, then getCameraDetail is called for the serial, then postCamera runs with the first
 * detail returned. Success stores the new camera id on AddCameraActivity and shows
 * CameraPreviewFragment, while every handled failure sends the user back to
 * AddCameraStepFiveFragment. The serial, code and type are read from the shared fields of
 * AddCameraActivity.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.WifiConfigBinding
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.CameraViewModel
import com.videogo.exception.BaseException
import com.videogo.openapi.EZGlobalSDK
import util.PoolUtils

/**
 * Shown with the Wi-Fi credentials (arguments "wifiSsid", "wifiPassword") while the camera is added
 * to the Ezviz account and then to the backend. When AddCameraActivity was opened to add a siren
 * only, there is no camera: the credentials are kept and the siren step follows.
 */
class WifiConfigFragment : Fragment() {
    private lateinit var configurationBinding: WifiConfigBinding
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    /**
     * Left unset on the siren-only path, which returns before fetchPayload could be reached.
     */
    private lateinit var SerinalNo: String
    private lateinit var VerificationCode: String
    private var deviceType: String? = null
    private fun initSetup() {
        // Both view models are scoped to this fragment, so each fragment instance gets its own.
        cameraViewModel =  ViewModelProvider(this)[CameraViewModel::class.java]
        accountViewModel =  ViewModelProvider(this)[AccountViewModel::class.java]
        // Kept on the activity for CameraDetailFragment, which hands them to the siren's pairing.
        (activity as AddCameraActivity).wifiSsid = arguments?.getString("wifiSsid").orEmpty()
        (activity as AddCameraActivity).password = arguments?.getString("wifiPassword").orEmpty()
        // Checks only that the extra exists, not its value.
        if (requireActivity().intent.hasExtra("directlyAddSiren")) {
            (activity as AddCameraActivity).showFragment(CameraDetailFragment())
            return
        }
        // The serial number comes from the activity's getSsid value.
        SerinalNo = (activity as AddCameraActivity).ssid
        VerificationCode = (activity as AddCameraActivity).VerificationCode
        deviceType = (activity as AddCameraActivity).deviceType
        // The device is added as soon as the view is created, so recreating the view starts
        // another add attempt.
        addDevice2(requireActivity(),SerinalNo,VerificationCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        configurationBinding = WifiConfigBinding.inflate(inflater, container, false)
        initSetup()
       return configurationBinding.root
    }
    override fun onResume() {
        PoolUtils.logScreenView("PostCredentialToCamera", requireContext())
        super.onResume()
    }

    /**
     * Returns at once; the outcome arrives through runOnUiThread callbacks.
     */
    fun addDevice2(context: Activity, Serialno: String, VerificationCode: String) {
        // addDevice blocks on a network call, so it runs off the main thread; only the follow-up
        // step is posted back to the UI thread.
        Thread {
            addDeviceInBackground(Serialno, VerificationCode, context)
        }.start()
    }

    private fun addDeviceInBackground(serialNo: String, verificationCode: String, context: Activity) {
        try {
            val added = EZGlobalSDK.getInstance().addDevice("" + serialNo, "" + verificationCode)
            // When addDevice returns false with no exception, nothing happens and the screen stays
            // as it is.
            if (added) {
                // fetchPayload touches view models and fragment UI, so it is posted back to the
                // main thread.
                context.runOnUiThread {
                    fetchPayload()
                }
            }
        } catch (e: BaseException) {
            // Any BaseException from addDevice sends the user back to step five, posted to the UI
            // thread because fragment changes happen there.
            e.printStackTrace()
            context.runOnUiThread { (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment()) }
        }
    }

    fun fetchPayload() {
        // The deviceId of AccountViewModel is passed as the user id.
        val userId = accountViewModel.deviceId
        cameraViewModel.getCameraDetail(userId, SerinalNo) { result ->
            when (result) {
                is APIResult.Success -> {
                    // Only the first entry of the returned list is posted, together with the code
                    // the user entered.
                    addCamera(
                            VerificationCode, result.data[0]
                    )
                }

                is APIResult.Failure -> {
                    // The toast shows the failure's code name and message before the return to
                    // step five.
                    Toast.makeText(requireContext(), "Failed: ${result.code.name} ${result.message}", Toast.LENGTH_SHORT).show()
                    (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
                }

                // Progress states are ignored; this screen gives no extra feedback while waiting.
                APIResult.InProgress -> {

                }
            }
        }
    }

    private fun addCamera(verificationCode: String, payload: EzvizPayload) {
        // The picture URL is cleared before the payload is posted.
        payload.picUrl = ""
        // On success the backend's answer is stored as text in AddCameraActivity.cameraID before
        // the preview step is shown.
        cameraViewModel.postCamera(verificationCode, payload) { result ->
            when (result) {
                is APIResult.Success -> {
                    (activity as AddCameraActivity).cameraID = "" + result.data
                    // The analytics event is logged only when the post succeeds.
                    PoolUtils.logAnalyticsEvent("camera_added", "User added camera successfully.", requireContext())
                    (activity as AddCameraActivity).showFragment(CameraPreviewFragment())
                }
                is APIResult.Failure -> {
                    Toast.makeText(requireContext(), "Failed: ${result.code.name} ${result.message}", Toast.LENGTH_SHORT).show()
                    (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
                }
                APIResult.InProgress -> {

                }
            }
        }
    }

}
