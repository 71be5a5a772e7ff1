package com.synelin.ui.screen.sidemenu.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentContactSupportBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.screen.account.AccountViewModel
import util.DialogUtils
import util.PoolUtils

/**
 * The drawer's contact support form (nav_contact_support): e-mail, reason, device and description
 * go to the backend's report-issue call, and the outcome is shown in a snackbar.
 */
class ContactSupportFragment : Fragment(R.layout.fragment_contact_support) {

    private lateinit var binding: FragmentContactSupportBinding
    private lateinit var accountViewModel: AccountViewModel
    private var loadingDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactSupportBinding.bind(view)
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        loadingDialog = PoolUtils.showProgressDialogDefault(requireContext())
        binding.toolbar.ivBack.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.btnSkip.setOnClickListener { sendReport() }
    }

    override fun onResume() {
        PoolUtils.logScreenView("ContactSupport", requireContext())
        super.onResume()
    }

    private fun sendReport() {
        val email = binding.edtEmail.text.toString().trim()
        val reason = binding.edtReason.text.toString().trim()
        val device = binding.edtDevice.text.toString().trim()
        val description = binding.edtDescription.text.toString().trim()
        if (email.isEmpty() || reason.isEmpty() || device.isEmpty() || description.isEmpty()) {
            showMessage(getString(R.string.err_all_required), false)
            return
        }
        // The reason is sent as the report's subject.
        accountViewModel.reportIssue(email, description, reason, device) { result ->
            if (view == null) return@reportIssue
            when (result) {
                APIResult.InProgress -> DialogUtils.showDialog(loadingDialog)
                is APIResult.Success -> {
                    DialogUtils.dismissDialog(loadingDialog)
                    binding.edtReason.text.clear()
                    binding.edtDevice.text.clear()
                    binding.edtDescription.text.clear()
                    showMessage(getString(R.string.report_issue_sent), true)
                }
                is APIResult.Failure -> {
                    DialogUtils.dismissDialog(loadingDialog)
                    showMessage(result.message.toString(), false)
                }
            }
        }
    }

    private fun showMessage(message: String, isSuccess: Boolean) {
        PoolUtils.showSnackbar(binding.rootContainer, message, requireContext(), isSuccess)
    }
}
