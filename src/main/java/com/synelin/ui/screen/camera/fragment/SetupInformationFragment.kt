/*
 * Introductory screen of the add-camera flow. Continue asks the host AddCameraActivity to show
 * AddCameraStepOneFragment, and the toolbar's Done finishes the activity.
 */
package com.synelin.ui.screen.camera.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SetupInformationBinding
import com.synelin.ui.screen.camera.AddCameraActivity

class SetupInformationFragment : Fragment(), View.OnClickListener {
    private lateinit var fragmentSetupInformationBinding: SetupInformationBinding

    private fun setClickListeners() {
        fragmentSetupInformationBinding.btnContinue.setOnClickListener(this)
        fragmentSetupInformationBinding.infoToolbar.tvDone.setOnClickListener(this)
    }

    private fun initView() {
        setClickListeners()
    }
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before initView, which attaches listeners to the binding's views.
        fragmentSetupInformationBinding = SetupInformationBinding.inflate(inflater,container,false)
        initView()
        return fragmentSetupInformationBinding.root
    }

    /**
     * Compares the clicked view against the binding's two registered views. A cast failure is
     * possible if the host is not AddCameraActivity.
     */
    override fun onClick(v: View?) {
        if(v == fragmentSetupInformationBinding.btnContinue){
            (activity as AddCameraActivity).showFragment(AddCameraStepOneFragment())
        }
        else if(v == fragmentSetupInformationBinding.infoToolbar.tvDone){
            requireActivity().finish()
        }
    }

}
