/*
 * Inflates the step layout and routes both buttons through one onClick, each swapping the fragment
 * that AddCameraActivity shows.
 */
package com.synelin.ui.screen.camera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentStep3Binding
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

/**
 * Third step of the add-Smart-Hub flow: instructions only; continue goes to the hub search (step
 * four), back to step two.
 */
class AddCameraStepThreeFragment : Fragment(), View.OnClickListener {

    private lateinit var step3Binding: FragmentStep3Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching; the fragment manager attaches the returned
        // root.
        step3Binding = FragmentStep3Binding.inflate(inflater, container, false)
        step3Binding.btnContinue.setOnClickListener(this)
        step3Binding.tbLogin.ivBack.setOnClickListener(this)
        return step3Binding.root
    }

    override fun onResume() {
        PoolUtils.logScreenView("AddCameraStepThree", requireContext())
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Each navigation creates a new fragment instance, so the next step starts with a
            // fresh view and state.
            step3Binding.btnContinue -> (activity as AddCameraActivity).showFragment(AddCameraStepFourFragment())
            // The toolbar back button goes to step two explicitly instead of popping a back stack.
            step3Binding.tbLogin.ivBack -> (activity as AddCameraActivity).showFragment(AddCameraStepTwoFragment())
        }
    }
}
