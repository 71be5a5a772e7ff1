/*
 * Runs step five of the add-camera flow. It records in settings that the step was reached, then
 * either sends the user to AddCameraStepSixFragment once camera access is granted, opens
 * AddCameraStepSevenFragment directly, or finishes the activity. From TIRAMISU (Android 13) onward
 * only CAMERA is required. Older versions need both READ_EXTERNAL_STORAGE and CAMERA, and the
 * check, the request and the result handler all follow that same split. Navigation is done by
 * casting the host to AddCameraActivity, so the fragment must be hosted by that activity.
 */
package com.synelin.ui.screen.camera.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentStep5Binding
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

class AddCameraStepFiveFragment : Fragment(), View.OnClickListener {

    private val TAG = "Step5"

    private lateinit var step5Binding:FragmentStep5Binding
    /**
     * Public and lateinit, assigned only in setupStep. Reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceRepository:SettingsRepository

    /**
     * One listener (this fragment) serves all three views. onClick tells them apart by matching
     * the clicked view against the binding's instances.
     */
    private fun bindClickListeners() {
        step5Binding.btnScanQr.setOnClickListener(this)
        step5Binding.toolbarLogin.btnBack.setOnClickListener(this)
        step5Binding.tvAddQR.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupStep runs, because bindClickListeners reads its
        // views.
        step5Binding= FragmentStep5Binding.inflate(inflater, container, false)
        setupStep()
        return step5Binding.root
    }

    private fun setupStep()
    {
        bindClickListeners()
        preferenceRepository= SettingsRepository(requireContext())
        // Set each time the view is created, not just the first time, so returning to this step
        // sets it again.
        preferenceRepository.setStepFiveReached(true)

    }

    override fun onClick(v: View?) {
        // A view that matches none of the branches falls through with no action.
        when (v) {
            step5Binding.btnScanQr-> {
                if (!hasCameraPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Request code 24 must match the branch in onRequestPermissionsResult,
                        // otherwise the result is ignored and no navigation happens.
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA
                            ), 24
                        )
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ),
                            24
                        )
                    }
                } else {
                    (activity as AddCameraActivity).showFragment(AddCameraStepSixFragment())
                }
            }
            step5Binding.toolbarLogin.btnBack->
            {
                // Finishing closes the whole add-camera activity rather than returning to an
                // earlier step.
                requireActivity().finish()
            }
            step5Binding.tvAddQR->
            {
                (activity as AddCameraActivity).showFragment(AddCameraStepSevenFragment())
            }
        }
    }
    /**
     * Uses the same version split as the request, so the permissions checked here are exactly the
     * ones asked for.
     */
    private fun hasCameraPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Navigation happens only when every requested permission is granted. A denial, or a
        // cancelled request that returns an empty grantResults, leaves the user on this step with
        // no message. For example, on an older version the result [GRANTED, DENIED] has size 2 but
        // fails on the second entry.
        when (requestCode) {
            24 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if ((grantResults.size == 1) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (activity as AddCameraActivity).showFragment(AddCameraStepSixFragment())
                }
            } else {
                if ((grantResults.size == 2) && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                ) {
                    (activity as AddCameraActivity).showFragment(AddCameraStepSixFragment())
                }
            }
        }
    }

    override fun onResume() {
        // The screen view is logged before super.onResume runs.
        PoolUtils.logScreenView("AddCameraStepFive",requireContext())
        super.onResume()
    }
}
