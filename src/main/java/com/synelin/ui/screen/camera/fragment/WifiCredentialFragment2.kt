/*
 * Collects a Wi-Fi network name and password while adding a camera, then passes them on to the
 * next setup step. After the view is inflated, the buttons are wired up and each resume tries to
 * prefill the SSID field from the phone's current Wi-Fi connection. Prefilling needs the location
 * and Wi-Fi state permissions and an enabled GPS provider. If the permissions are missing, they
 * are requested and the permission callback repeats the prefill. Navigation goes through the
 * hosting AddCameraActivity's showFragment and callSuperOnBackPressed calls, and does nothing when
 * the fragment is not attached to that activity.
 */
package com.synelin.ui.screen.camera.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.WifiCredentialBinding2
import com.synelin.R
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import util.PoolUtils

class WifiCredentialFragment2 : Fragment() {
    private lateinit var wifiCredentialBinding: WifiCredentialBinding2
    /**
     * Tracks which password state is shown, so each tap on the eye icon flips between the visible
     * and masked input types.
     */
    private var passwordVisible: Boolean = false
    lateinit var accountViewModel: AccountViewModel
    var progressDialog: Dialog? = null
    /**
     * Set before the first permission request and never reset, so a new request is only made when
     * this fragment instance is recreated.
     */
    private var permissionsRequested: Boolean = false


    /**
     * Must run after the binding is inflated, because every listener is attached to a view inside
     * it.
     */
    private fun bindClickListeners() {
        wifiCredentialBinding.wifiCredentialBar.backButton.setOnClickListener { onBackClicked(it) }
        wifiCredentialBinding.btnShowDialog.setOnClickListener { onBaseStationClicked(it) }
        wifiCredentialBinding.btnContinue.setOnClickListener { onNextClicked(it) }
        wifiCredentialBinding.ivPass.setOnClickListener { onPasswordVisibilityClicked(it) }
    }

    private fun onBackClicked(view: View) {
        (activity as AddCameraActivity?)?.callSuperOnBackPressed()
    }

    /**
     * Opens FailDeviceFragment with the argument key "failDevice" set to "BaseStation"; the
     * receiving fragment reads that key.
     */
    private fun onBaseStationClicked(view: View) {
        val previewFragment = FailDeviceFragment().apply {
            arguments = Bundle().apply {
                putString("failDevice", "BaseStation")
            }
        }
        (activity as AddCameraActivity?)?.showFragment(previewFragment)
    }

    /**
     * Nothing happens when validation fails. Otherwise both values are trimmed and handed to
     * WifiConfigFragment under the keys "wifiSsid" and "wifiPassword".
     */
    private fun onNextClicked(view: View) {
        if (validateInputs()) {
            val wifiSsid = wifiCredentialBinding.etSsid.text.toString().trim()
            val wifiPassword = wifiCredentialBinding.edtPassword.text.toString().trim()

            val wifiConfigFragment = WifiConfigFragment().apply {
                arguments = Bundle().apply {
                    putString("wifiSsid", wifiSsid)
                    putString("wifiPassword", wifiPassword)
                }
            }


            (activity as AddCameraActivity?)?.showFragment(wifiConfigFragment)
        }
    }
    /**
     * Switching the input type while text is present would otherwise leave the cursor wherever the
     * widget puts it, so both branches move the selection back to the end of the text.
     */
    private fun onPasswordVisibilityClicked(view: View) = if (!passwordVisible) {
        wifiCredentialBinding.edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        wifiCredentialBinding.ivPass.setImageResource(R.drawable.ic_hide_password)
        passwordVisible = true
        wifiCredentialBinding.edtPassword.setSelection(wifiCredentialBinding.edtPassword.length())
    } else {
        // Both states combine the text class with the password variation.
        wifiCredentialBinding.edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        wifiCredentialBinding.ivPass.setImageResource(R.drawable.ic_show_password)
        passwordVisible = false
        wifiCredentialBinding.edtPassword.setSelection(wifiCredentialBinding.edtPassword.length())
    }

    /**
     * Returns true only when all three permissions are granted, and false if any one of them is
     * missing.
     */
    private fun hasWifiPermissions() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED


    /**
     * Creates the view model scoped to this fragment and a progress dialog, blanks the toolbar
     * title, then attaches the click handlers.
     */
    private fun initialize() {
        accountViewModel =  ViewModelProvider(this)[AccountViewModel::class.java]
        progressDialog = PoolUtils.showProgressDialogDefault(requireContext())
        wifiCredentialBinding.wifiCredentialBar.titleText.text = ""
        bindClickListeners()
    }

    /**
     * Fails only when both fields are blank after trimming. For example, an SSID of "Home" with an
     * empty password still passes, and so does a password with an empty SSID.
     */
    private fun validateInputs(): Boolean {
        return when {
            wifiCredentialBinding.etSsid.text.toString().trim().isEmpty() && wifiCredentialBinding.edtPassword.text.toString().trim()
                .isEmpty() -> {
                showSnackbar(getString(R.string.err_all_required), false)
                wifiCredentialBinding.etSsid.requestFocus()
                false
            }

            else -> true
        }
    }

    private fun showSnackbar(message: String, isSuccess: Boolean) {
        PoolUtils.showSnackbar(wifiCredentialBinding.clWifiParent, message, requireContext(), isSuccess)
    }


    /**
     * The binding has to be assigned before initialize(), because initialize() reads views from
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        wifiCredentialBinding = WifiCredentialBinding2.inflate(inflater, container, false)
        initialize()
        return wifiCredentialBinding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_ACCESS_WIFI_STATE -> {
                // Requires exactly three results, all granted. An empty result array, which is
                // what an interrupted request returns, therefore skips the prefill instead of
                // indexing out of range.
                if (grantResults.size == 3 && grantResults[REQUEST_ACCESS_WIFI_STATE] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[REQUEST_CHANGE_WIFI_STATE] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[REQUEST_LOCATION_LOCATION] == PackageManager.PERMISSION_GRANTED
                ) {
                    fillWifiSsid(requireContext()) // Fill SSID again when permission is granted
                }
            }
        }
    }

    override fun onResume() {
        // Records the screen view every time the fragment resumes, so returning from the settings
        // screen or from a permission prompt is logged again.
        PoolUtils.logScreenView("EnterWifiCredential", requireContext())
        super.onResume()
        if (hasWifiPermissions()) {
            fillWifiSsid(requireContext())
        } else {
            // Below API 23 these permissions are granted at install, so no request is made when
            // the check fails. From API 23 they are asked once per screen, so a refusal is not
            // asked again on every resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionsRequested) {
                permissionsRequested = true
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE
                    ),
                    REQUEST_ACCESS_WIFI_STATE
                )
            }
        }

    }

    /**
     * When GPS location is off, a confirm dialog is shown and the general settings screen opens
     * only if the user confirms; the SSID is not read in that case. When Wi-Fi is disabled, the
     * field is left unchanged.
     */
    fun fillWifiSsid(context: Context) {
        if (!isLocationEnabled(context)) {
            val message = resources.getString(R.string.location_alert)

            // Show confirm dialog
            PoolUtils.showConfirmDialog(message, requireContext()) { confirmed ->
                if (confirmed) {
                    // Redirect to settings if confirmed
                    startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                }
            }
        } else {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifiManager.isWifiEnabled) {
                val wifiInfo = wifiManager.connectionInfo
                var ssid = wifiInfo.ssid
                if (ssid.isNotEmpty()) {
                    // The reported SSID comes wrapped in double quotes. For example, "\"HomeNet\""
                    // becomes HomeNet before it is placed in the field.
                    ssid = ssid.replace("\"", "")
                    wifiCredentialBinding.etSsid.setText("" + ssid)

                }
            }
        }
    }
    /**
     * Checks only the GPS provider, so a device with only network-based location enabled counts as
     * disabled here.
     */
    fun isLocationEnabled(context: Context) : Boolean {
        val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    /**
     * Each of these constants is used both as a request code and as an index into grantResults in
     * onRequestPermissionsResult.
     */
    companion object {
        private const val REQUEST_ACCESS_WIFI_STATE = 0
        private const val REQUEST_CHANGE_WIFI_STATE = 1
        private const val REQUEST_LOCATION_LOCATION = 2
    }
}
