/*
 * Builds a RecyclerView of advice strings, picked from the companion lists by the failDevice
 * argument, and offers three buttons: retry, mail support and back. Only the exact value Camera
 * selects the camera list and the camera retry. Any other value, including a missing argument, is
 * treated as the hub. The mail subject for a hub reads "BaseStation could not be added", and with
 * no argument it starts with a space.
 */
package com.synelin.ui.screen.camera.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StepAdapter
import app.binding.DeviceAddingFailedBinding
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

/**
 * Shown when adding a device failed. The argument "failDevice" names the device: "BaseStation"
 * (Smart Hub, from step four and WifiCredentialFragment2) or "Camera" (from step six (2)). It lists
 * what to check, and "add again" restarts that device's search.
 */
class FailDeviceFragment : Fragment(), View.OnClickListener {

    private lateinit var failedBinding: DeviceAddingFailedBinding
    private var failDevice = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        failedBinding = DeviceAddingFailedBinding.inflate(inflater, container, false)
        failDevice = arguments?.getString("failDevice").orEmpty()
        val steps = if (failDevice == "Camera") CAMERA_STEPS else HUB_STEPS
        failedBinding.rvSteps.layoutManager = LinearLayoutManager(requireContext())
        // StepAdapter takes an ArrayList, so the read-only list is copied.
        failedBinding.rvSteps.adapter = StepAdapter(requireContext(), ArrayList(steps))
        failedBinding.btnAddDeviceAgain.setOnClickListener(this)
        failedBinding.btnContactSupport.setOnClickListener(this)
        failedBinding.toolbar.ivBack.setOnClickListener(this)
        return failedBinding.root
    }

    override fun onResume() {
        PoolUtils.logScreenView("DeviceAddingFailed", requireContext())
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Camera retries go to step five; everything else goes to step four.
            failedBinding.btnAddDeviceAgain -> (activity as AddCameraActivity).showFragment(
                if (failDevice == "Camera") AddCameraStepFiveFragment() else AddCameraStepFourFragment()
            )
            // Opens the user's mail app; the address is left to the user.
            failedBinding.btnContactSupport -> startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "$failDevice could not be added")
            )
            // Back goes through the activity's callSuperOnBackPressed rather than picking a step.
            failedBinding.toolbar.ivBack -> (activity as AddCameraActivity).callSuperOnBackPressed()
        }
    }

    companion object {
        /**
         * Advice shown for a hub failure, one list row per string, in this order.
         */
        private val HUB_STEPS = listOf(
            "Make sure the Smart Hub is powered on and its light is on.",
            "Keep your phone on the same Wi-Fi network as the Smart Hub.",
            "Check the serial number printed on the Smart Hub.",
            "Move the Smart Hub closer to your router and try again."
        )
        /**
         * Advice shown for a camera failure; chosen only when failDevice is exactly Camera.
         */
        private val CAMERA_STEPS = listOf(
            "Make sure the camera is powered on.",
            "Check the serial number and verification code on the camera's label.",
            "Reset the camera and wait until it is ready for setup.",
            "Keep your phone close to the camera and try again."
        )
    }
}
