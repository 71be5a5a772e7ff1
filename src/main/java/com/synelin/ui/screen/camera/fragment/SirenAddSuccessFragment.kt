/*
 * Shows the final setup-complete screen; its Next button opens SideMenuActivity and closes the
 * add-device screens behind it.
 */
package com.synelin.ui.screen.camera.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentAllDoneBinding
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import util.PoolUtils

class SirenAddSuccessFragment : Fragment() {

    lateinit var setting2Binding: FragmentAllDoneBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setting2Binding = FragmentAllDoneBinding.inflate(inflater, container, false)
        setupListeners()
        return setting2Binding.rootView
    }

    override fun onResume() {
        PoolUtils.logScreenView("SetUpComplete", requireContext())
        super.onResume()
    }

    private fun setupExtras() {
    }

    private fun setupListeners() {
        setting2Binding.btnNext.setOnClickListener {
            startActivity(Intent(requireActivity(), SideMenuActivity::class.java))
            // finishAffinity closes this activity and those below it with the same affinity, so
            // Back cannot return to the setup flow.
            requireActivity().finishAffinity()
        }
        setupExtras()
    }


}
