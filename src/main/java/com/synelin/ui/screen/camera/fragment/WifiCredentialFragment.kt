package com.synelin.ui.screen.camera.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.binding.WifiCredentialBinding
import com.synelin.R
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

/**
 * The Wi-Fi network the camera is to join, asked after the camera was probed (step six (2)); the
 * SSID and password go on to WifiConfigFragment as its arguments "wifiSsid" and "wifiPassword".
 */
class WifiCredentialFragment : Fragment(), View.OnClickListener {

    private lateinit var credentialBinding: WifiCredentialBinding
    private var passwordVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        credentialBinding = WifiCredentialBinding.inflate(inflater, container, false)
        credentialBinding.continueButton.setOnClickListener(this)
        credentialBinding.passwordIcon.setOnClickListener(this)
        credentialBinding.credentialToolbar.ivBack.setOnClickListener(this)
        return credentialBinding.root
    }

    override fun onResume() {
        PoolUtils.logScreenView("EnterCameraWifiCredential", requireContext())
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v) {
            credentialBinding.continueButton -> onContinue()
            credentialBinding.passwordIcon -> {
                passwordVisible = !passwordVisible
                showPasswordText(credentialBinding.passwordInput, credentialBinding.passwordIcon, passwordVisible)
            }
            credentialBinding.credentialToolbar.ivBack -> (activity as AddCameraActivity).showFragment(AddCameraStepSixFragment2())
        }
    }

    private fun onContinue() {
        val wifiSsid = credentialBinding.ssidInput.text.toString().trim()
        if (wifiSsid.isEmpty()) {
            PoolUtils.showSnackbar(credentialBinding.rootView, getString(R.string.err_all_required), requireContext(), false)
            credentialBinding.ssidInput.requestFocus()
            return
        }
        val wifiConfigFragment = WifiConfigFragment().apply {
            arguments = Bundle().apply {
                putString("wifiSsid", wifiSsid)
                putString("wifiPassword", credentialBinding.passwordInput.text.toString().trim())
            }
        }
        (activity as AddCameraActivity).showFragment(wifiConfigFragment)
    }
}

/**
 * Shows or hides the text of [input] and sets [icon] to match, keeping the cursor at the end
 * (the Wi-Fi password here, the verification code in AddCameraStepSevenFragment).
 */
internal fun showPasswordText(input: EditText, icon: ImageView, shown: Boolean) {
    input.inputType = if (shown) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
    else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    icon.setImageResource(if (shown) R.drawable.ic_hide_password else R.drawable.ic_show_password)
    input.setSelection(input.length())
}
