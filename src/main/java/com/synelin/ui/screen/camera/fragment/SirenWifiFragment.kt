/*
 * Drives an AP-mode pairing. startPairing shows a loading dialog, starts the Tuya activator with
 * the Wi-Fi and token arguments, and starts resultTimer, whose ticks poll for the registration
 * result. The first query that returns a device cancels the timer and hands the device to
 * linkSiren, which asks SirenViewModel to link it and then moves to the success screen.
 * resultTimer also serves as the flag that pairing is still open; onFinish, a successful find and
 * onDestroyView all clear it.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSirenWifiManageBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.SirenViewModel
import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.bean.SuccessDeviceBean
import com.tuya.iotapp.activator.builder.ActivatorBuilder
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.network.response.ResultListener
import util.DialogUtils
import util.PoolUtils

/**
 * Wi-Fi step of the siren's Tuya AP pairing. The phone first joins the siren's own hotspot (Wi-Fi
 * settings); "connect" then sends the home Wi-Fi with the registration token to the siren and asks
 * Tuya for the registration result until the siren shows up (at most 100 s). The siren is then
 * linked to the user and the add flow ends on SirenAddSuccessFragment.
 * Arguments (CameraDetailFragment): wifiSsid, wifiPassword, token, region, secrete, isFromDirectSiren.
 */
class SirenWifiFragment : Fragment(), View.OnClickListener {

    private lateinit var sirenWifiBinding: FragmentSirenWifiManageBinding
    private lateinit var sirenViewModel: SirenViewModel
    /**
     * Created by each startPairing, and dismissed on timeout, on the link result or when the view
     * is torn down.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Non-null only while results are being polled; queryResult checks it so that only one find is
     * acted on.
     */
    private var resultTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding has no inflate(), so the layout is inflated here and bound in onViewCreated.
        return inflater.inflate(R.layout.fragment_siren_wifi_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sirenWifiBinding = FragmentSirenWifiManageBinding.bind(view)
        sirenViewModel = ViewModelProvider(this).get(SirenViewModel::class.java)
        sirenWifiBinding.btnConnectWifiSiren.setOnClickListener(this)
        sirenWifiBinding.btnConnectSiren.setOnClickListener(this)
        sirenWifiBinding.tbSiren.ivBack.setOnClickListener(this)
    }

    override fun onResume() {
        PoolUtils.logScreenView("SirenWifi", requireContext())
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancelling and clearing the timer stops further polls, and any query still in flight
        // then returns early in onSuccess.
        resultTimer?.cancel()
        resultTimer = null
        DialogUtils.dismissDialog(loadingDialog)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v) {
            sirenWifiBinding.btnConnectWifiSiren -> startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            sirenWifiBinding.btnConnectSiren -> startPairing()
            // An isFromDirectSiren of 1 returns to WifiCredentialFragment2; 0 or a missing value
            // returns to CameraDetailFragment.
            sirenWifiBinding.tbSiren.ivBack -> (activity as AddCameraActivity).showFragment(
                if (requireArguments().getInt("isFromDirectSiren") == 1) WifiCredentialFragment2() else CameraDetailFragment()
            )
        }
    }

    private fun startPairing() {
        val args = requireArguments()
        // The same token goes to the activator and to every registration query.
        val token = args.getString("token").orEmpty()
        loadingDialog = PoolUtils.showProgressDialogDefault(requireActivity(), getString(R.string.msg_add_siren_1))
        DialogUtils.showDialog(loadingDialog)
        TYActivatorManager.newAPActivator(
            ActivatorBuilder(
                requireContext(),
                args.getString("wifiSsid").orEmpty(),
                args.getString("wifiPassword").orEmpty(),
                args.getString("region").orEmpty(),
                token,
                args.getString("secrete").orEmpty()
            )
        ).start()
        // A second tap on connect cancels the earlier timer, so only one poll loop runs.
        resultTimer?.cancel()
        // 100_000 ms in total with a 5_000 ms interval gives about 20 queries, the first one right
        // at the start.
        resultTimer = object : CountDownTimer(100_000, 5_000) {
            override fun onTick(millisUntilFinished: Long) = queryResult(token)

            override fun onFinish() {
                // Reached only if no query found the siren in time; clearing the timer makes late
                // answers be ignored.
                resultTimer = null
                DialogUtils.dismissDialog(loadingDialog)
                showSnackbar(getString(R.string.scanning_device_failed))
            }
        }.start()
    }

    private fun queryResult(token: String) {
        TYActivatorManager.getActivator().getRegistrationResultToken(token, object : ResultListener<DeviceRegistrationResultBean> {
            override fun onSuccess(result: DeviceRegistrationResultBean?) {
                // An empty or null result means the siren is not registered yet, and it waits for
                // the next tick.
                val siren = result?.successDevices?.firstOrNull() ?: return
                // Queries overlap; only the first one that finds the siren links it.
                if (resultTimer == null) return
                resultTimer?.cancel()
                resultTimer = null
                // Only the first device in successDevices is linked.
                linkSiren(siren)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                // Not registered yet: the next tick asks again.
            }
        })
    }

    private fun linkSiren(siren: SuccessDeviceBean) {
        // The callback may report InProgress first, which reshows the loading dialog; then Success
        // or Failure dismisses it.
        sirenViewModel.linkedToSirenApi(siren) { result ->
            when (result) {
                is APIResult.Success -> {
                    DialogUtils.dismissDialog(loadingDialog)
                    (activity as AddCameraActivity?)?.showFragment(SirenAddSuccessFragment())
                }
                is APIResult.Failure -> {
                    DialogUtils.dismissDialog(loadingDialog)
                    // A failed link leaves the user on this screen with the message, and polling
                    // does not resume because the timer is already cleared.
                    showSnackbar("" + result.message)
                }
                APIResult.InProgress -> DialogUtils.showDialog(loadingDialog)
            }
        }
    }

    private fun showSnackbar(message: String) {
        // isAdded guards against the timer or a network callback firing after the fragment has
        // left its activity.
        if (isAdded) PoolUtils.showSnackbar(sirenWifiBinding.clRoot, message, requireContext(), false)
    }
}
