/*
 * Shows the first screen of adding a camera and hands navigation to the hosting AddCameraActivity.
 * The continue button opens AddCameraStepTwoFragment and the toolbar back button opens
 * SetupInformationFragment, each through showFragment. Every pause records a screen view.
 */
package com.synelin.ui.screen.camera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.Step1Binding
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

/**
 * First step of the add-camera flow.
 */
class AddCameraStepOneFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView before any listener is bound, so onClick always finds it
     * initialized.
     */
    private lateinit var step1Binding: Step1Binding

    private fun setupViews() {
        bindClickListeners()
    }

    /**
     * Attaches click listeners for the continue button and the toolbar back button.
     */
    private fun bindClickListeners() {
        step1Binding.btnContinue.setOnClickListener(this)
        step1Binding.toolbarLogin.btnBack.setOnClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        step1Binding = Step1Binding.inflate(inflater, container, false)
        setupViews()
        return step1Binding.root
    }

    override fun onPause() {
        PoolUtils.logScreenView("AddCameraStepOne", requireContext())
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v) {
            // The cast fails with an exception if activity is null or is not an AddCameraActivity.
            step1Binding.btnContinue -> (activity as AddCameraActivity).showFragment(AddCameraStepTwoFragment())
            step1Binding.toolbarLogin.btnBack -> (activity as AddCameraActivity).showFragment(SetupInformationFragment())
        }
    }

}
