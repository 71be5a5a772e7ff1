/*
 * Shows the second screen of adding a camera and forwards navigation to the hosting
 * AddCameraActivity. Continue opens AddCameraStepThreeFragment and the toolbar back button returns
 * to AddCameraStepOneFragment, each through showFragment. Each pause logs a screen view.
 */
package com.synelin.ui.screen.camera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.Step2Binding
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

/**
 * Second step of the add-camera flow.
 */
class AddCameraStepTwoFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView before listeners are bound, so onClick always finds it initialized.
     */
    private lateinit var step2Binding: Step2Binding

    private fun setupViews() {
        bindClickListeners()
    }

    /**
     * Registers click handling for the continue button and the toolbar back button.
     */
    private fun bindClickListeners() {
        step2Binding.btnContinue.setOnClickListener(this)
        step2Binding.toolbarLogin.btnBack.setOnClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        step2Binding = Step2Binding.inflate(inflater, container, false)
        setupViews()
        return step2Binding.root
    }

    override fun onPause() {
        PoolUtils.logScreenView("AddCameraStepTwo", requireContext())
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v) {
            // The cast fails with an exception if activity is null or is not an AddCameraActivity.
            step2Binding.btnContinue -> (activity as AddCameraActivity).showFragment(AddCameraStepThreeFragment())
            step2Binding.toolbarLogin.btnBack -> (activity as AddCameraActivity).showFragment(AddCameraStepOneFragment())
        }
    }

}
