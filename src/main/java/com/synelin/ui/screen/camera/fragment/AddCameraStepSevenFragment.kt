/*
 * A form fragment inside AddCameraActivity. Continue validates the two required fields, copies
 * them to the activity's shared fields and swaps in the next step. The eye icon toggles the code's
 * visibility, and back returns to step five.
 */
package com.synelin.ui.screen.camera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentAddDeviceCodeBinding
import com.synelin.R
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

/**
 * Manual alternative to the QR scan (step six): the camera's serial number, verification code and
 * device type are typed in, stored on AddCameraActivity the way the scan stores them, and the flow
 * continues with the probe in AddCameraStepSixFragment2.
 */
class AddCameraStepSevenFragment : Fragment(), View.OnClickListener {

    private lateinit var deviceCodeBinding: FragmentAddDeviceCodeBinding
    /**
     * Whether the verification code is shown as plain text; each tap on the eye flips it.
     */
    private var codeVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        deviceCodeBinding = FragmentAddDeviceCodeBinding.inflate(inflater, container, false)
        deviceCodeBinding.btnContinue.setOnClickListener(this)
        deviceCodeBinding.passImage.setOnClickListener(this)
        deviceCodeBinding.toolbarAddDevice.ivBack.setOnClickListener(this)
        return deviceCodeBinding.rootView
    }

    override fun onResume() {
        PoolUtils.logScreenView("AddCameraStepSeven", requireContext())
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v) {
            deviceCodeBinding.btnContinue -> onContinue()
            deviceCodeBinding.passImage -> {
                codeVisible = !codeVisible
                // showPasswordText receives the new state, so the first tap shows the code.
                showPasswordText(deviceCodeBinding.verificationCodeInput, deviceCodeBinding.passImage, codeVisible)
            }
            // Back always goes to step five, whichever step opened this one.
            deviceCodeBinding.toolbarAddDevice.ivBack -> (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
        }
    }

    private fun onContinue() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        val serial = deviceCodeBinding.serialNoInput.text.toString().trim()
        val code = deviceCodeBinding.verificationCodeInput.text.toString().trim()
        when {
            // Only the first missing field gets an error, serial before code, and nothing is
            // stored until both are present.
            serial.isEmpty() -> deviceCodeBinding.serialNoInput.error = getString(R.string.serial_error)
            code.isEmpty() -> deviceCodeBinding.verificationCodeInput.error = getString(R.string.err_verification_code)
            else -> {
                // Same fields as a scanned QR code: the serial goes in ssid, which step six (2) reads.
                val addCameraActivity = activity as AddCameraActivity
                addCameraActivity.ssid = serial
                addCameraActivity.VerificationCode = code
                // The device type is optional here and may be stored empty.
                addCameraActivity.deviceType = deviceCodeBinding.deviceTypeInput.text.toString().trim()
                addCameraActivity.showFragment(AddCameraStepSixFragment2())
            }
        }
    }
}
