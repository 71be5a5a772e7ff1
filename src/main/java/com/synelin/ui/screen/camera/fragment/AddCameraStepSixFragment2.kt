/*
 * Probes a camera by serial number and device type through EZGlobalSDK, then routes the add-camera
 * flow by the outcome. Pressing continue shows a loading dialog and starts a plain worker thread
 * that calls probeDeviceInfo. The result either carries a baseException or the call throws a
 * BaseException. Both paths map the error code to a snackbar, to the Wi-Fi credential step or back
 * to step five. Capability flags from the probe are written to SettingsRepository before
 * navigation, and the serial number and device type are read from the AddCameraActivity host when
 * the view is created.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentStep6Binding
import com.synelin.R
import com.synelin.data.entity.enum_.EZErrorCode
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.CameraViewModel
import com.google.gson.Gson
import com.videogo.exception.BaseException
import com.videogo.openapi.EZGlobalSDK
import util.PoolUtils

class AddCameraStepSixFragment2 : Fragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView, which must happen before initData because setClickListeners reads
     * it.
     */
    private lateinit var step6Binding: FragmentStep6Binding
    private lateinit var viewModel : CameraViewModel
    /**
     * Created in initData but shown only when continue is pressed; it stays null before
     * onCreateView, so showLoading and dismissLoading then do nothing.
     */
    private var loadingDialog: Dialog? = null
    private lateinit var serialNo :String
    private var extraInfo:String? = null
    private lateinit var deviceType:String

    private var logTag = "Step6Fragment"

    /**
     * Reads the flow state from the host activity each time the view is created, so values set
     * earlier through setSerialNo or setViewModel are replaced. For example, setSerialNo("A")
     * followed by onCreateView leaves serialNo equal to the activity's ssid.
     */
    private fun initData() {
        loadingDialog = PoolUtils.showProgressDialogDefault(requireContext())
        serialNo = (activity as AddCameraActivity).ssid
        extraInfo = (activity as AddCameraActivity).VerificationCode
        deviceType = (activity as AddCameraActivity).deviceType
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        setClickListeners()
    }

    private fun setClickListeners() {
        step6Binding.btnContinue.setOnClickListener(this)
        step6Binding.tbLogin.btnBack.setOnClickListener(this)
    }

    private fun showSnackbar(message: String, isError: Boolean) {
        PoolUtils.showSnackbar(step6Binding.clStep6Parent, message, requireContext(), isError)
    }

    /**
     * The safe call compared with true leaves a null or hidden dialog alone, so a second call has
     * no effect.
     */
    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    /**
     * With a null dialog, isShowing == false evaluates to false, so nothing is shown before
     * initData has run.
     */
    fun showLoading() {
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    // Probes the device on a background thread; results are posted back to the UI thread.
    fun startProbe(contect: Activity, serialNo: String, deviceType: String){
        // The thread captures the fragment and the activity so probeDevice can reach them after
        // the blocking SDK call. Each press starts a new thread.
        val fragment = this
        val thread = Thread {
            fragment.probeDevice(serialNo, deviceType, fragment, contect)
        }
        thread.start()
    }

    fun probeDevice(serialNo: String,
                        deviceType: String,
                        fragment: AddCameraStepSixFragment2,
                        contect: Activity
    ) {
        try {
            val deviceInfo = EZGlobalSDK.getInstance().probeDeviceInfo(""+serialNo, ""+deviceType)
            logTag?.also {
                Log.i(
                    it,
                    "deviceInfo: EzvizResponse=" + Gson().toJson(deviceInfo)
                )
            }
            // The loading dialog is dismissed on this worker thread before the result is
            // inspected; when the probe throws, the catch block below dismisses it.
            fragment.dismissLoading()
            // A null baseException is the success case.
            if (deviceInfo.baseException == null) {
                // Each capability is only ever set to true here. For example, supportAP 2 stores
                // AP support, while supportAP 1 leaves any earlier stored value unchanged.
                if (deviceInfo.eZProbeDeviceInfo.supportAP == 2) {
                    SettingsRepository(fragment.requireContext()).setApSupported(true)
                }
                if (deviceInfo.eZProbeDeviceInfo.supportWifi == 3) {
                    SettingsRepository(fragment.requireContext()).setWifiSupported(true)
                }
                if (deviceInfo.eZProbeDeviceInfo.supportSoundWave == 1) {
                    SettingsRepository(fragment.requireContext()).setSoundWaveSupported(true)
                }
                // Navigation is posted to the UI thread and sets directlyAddSiren to true.
                contect.runOnUiThread(Runnable {
                    navigateToNextStep(fragment)
                })
            } else {
                // For codes found in the returned result, "added online" or "added by this
                // account" shows already_added_camera, and "added by another account, online or
                // offline" shows already_added_camera_by_other.
                if (deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_ONLINE_ADDED.code || deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_ADDED_MYSELF.code) {
                    contect.runOnUiThread(Runnable {
                        showOnlineAddedMyself(fragment)
                    })
                } else if (deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_ONLINE_IS_ADDED.code || deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_OFFLINE_IS_ADDED.code) {
                    contect.runOnUiThread(Runnable {
                        showOnlineAddedByOther(fragment)
                    })
                } else if (deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_OFFLINE_IS_ADDED_MYSELF.code) {
                    contect.runOnUiThread(Runnable {
                        showOfflineAddedMyselfSuccess(
                            fragment
                        )
                    })
                } else if (deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_OFFLINE_NOT_ADDED.code || deviceInfo.baseException.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_NOT_EXISTS.code) {
                    // Offline-not-added and not-exists still record capabilities from
                    // eZProbeDeviceInfo and continue to Wi-Fi credentials, but with
                    // directlyAddSiren false.
                    if (deviceInfo.eZProbeDeviceInfo.supportAP == 2) {
                        SettingsRepository(fragment.requireContext()).setApSupported(true)
                    }
                    if (deviceInfo.eZProbeDeviceInfo.supportWifi == 3) {
                        SettingsRepository(fragment.requireContext()).setWifiSupported(true)
                    }
                    if (deviceInfo.eZProbeDeviceInfo.supportSoundWave == 1) {
                        SettingsRepository(fragment.requireContext()).setSoundWaveSupported(true)
                    }
                    contect.runOnUiThread(Runnable {
                        navigateToNextStepWithoutAp(fragment)
                    })
                } else {
                    // Any other code only logs and shows searching_failed, leaving the user on
                    // this screen.
                    logTag?.also {
                        Log.i(
                            it,
                            "deviceInfo: Exception =" + deviceInfo.eZProbeDeviceInfo
                        )
                    }
                    fragment.showSnackbar(
                        fragment.getString(R.string.searching_failed),
                        false
                    )
                }
            }
        } catch (e: BaseException) {
            // The thrown-exception path maps the same codes to other handlers than the result path
            // does. Here offline-not-added or not-exists returns to step five instead of going to
            // the Wi-Fi step.
            logTag?.also { Log.e(it, "deviceInfo: Exception =$e") }
            // On this path, dismissal is posted to the UI thread, while the try path dismisses
            // directly from the worker.
            contect.runOnUiThread(Runnable {
                fragment.dismissLoading()
            })
            if (e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_OFFLINE_IS_ADDED_MYSELF.code) {
                contect.runOnUiThread(Runnable {
                    showOfflineAddedMyself(fragment)
                })
            } else if (e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_ONLINE_ADDED.code || e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_ADDED_MYSELF.code) {
                contect.runOnUiThread(Runnable {
                    showAddedMyself(fragment)
                })
            } else if (e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_ONLINE_IS_ADDED.code || e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_OFFLINE_IS_ADDED.code) {
                contect.runOnUiThread(Runnable {
                    showOfflineAddedByOther(fragment)
                })
            } else if (e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_OFFLINE_NOT_ADDED.code || e.errorCode == EZErrorCode.EZ_HTTPS_DEVICE_NOT_EXISTS.code) {
                contect.runOnUiThread(Runnable {
                    goToFallbackStep(fragment)
                })
            } else {
                fragment.showSnackbar(
                    fragment.getString(R.string.searching_failed),
                    false
                )
                // For unknown codes, FailDeviceFragment replaces the screen 3000 ms after the
                // snackbar, posted on the main looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    showFailDeviceStep(fragment)
                }, 3000)
            }
        }
    }

    /**
     * Passes "Camera" under the "failDevice" key. The nullable cast with a safe call does nothing
     * when the fragment has no activity.
     */
    fun showFailDeviceStep(fragment: AddCameraStepSixFragment2) {
        val failDeviceFragment = FailDeviceFragment()
        val bundle = Bundle()
        bundle.putString("failDevice", "Camera")
        failDeviceFragment.setArguments(bundle)
        (fragment.activity as AddCameraActivity?)?.showFragment(failDeviceFragment)
    }

    /**
     * The added-by-me handlers differ only in name; all show already_added_camera as a non-error
     * snackbar.
     */
    fun showAddedMyself(fragment: AddCameraStepSixFragment2){
        fragment.showSnackbar(
            fragment.getString(R.string.already_added_camera),
            false
        )
    }

    fun showOfflineAddedMyselfSuccess(fragment: AddCameraStepSixFragment2){
        fragment.showSnackbar(
            fragment.getString(R.string.already_added_camera),
            false
        )
    }

    /**
     * Shows the same message as showOfflineAddedByOther.
     */
    fun showOnlineAddedByOther(fragment: AddCameraStepSixFragment2){
        fragment.showSnackbar(
            fragment.getString(R.string.already_added_camera_by_other),
            false
        )
    }

    fun showOnlineAddedMyself(fragment: AddCameraStepSixFragment2){
        fragment.showSnackbar(
            fragment.getString(R.string.already_added_camera),
            false
        )
    }

    /**
     * Sends the flow back to AddCameraStepFiveFragment, the same target as the back button.
     */
    fun goToFallbackStep(fragment: AddCameraStepSixFragment2){
        (fragment.activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
    }

    /**
     * Both this and navigateToNextStep open WifiCredentialFragment. They differ only in the
     * directlyAddSiren value left on the activity, which is false here.
     */
    fun navigateToNextStepWithoutAp(fragment: AddCameraStepSixFragment2){
        (fragment.activity as AddCameraActivity).directlyAddSiren = false
        (fragment.activity as AddCameraActivity).showFragment(WifiCredentialFragment())
    }

    fun navigateToNextStep(fragment: AddCameraStepSixFragment2){
        (fragment.activity as AddCameraActivity).directlyAddSiren = true
        (fragment.activity as AddCameraActivity).showFragment(WifiCredentialFragment())
    }

    fun showOfflineAddedByOther(fragment: AddCameraStepSixFragment2){
        fragment.showSnackbar(
            fragment.getString(R.string.already_added_camera_by_other),
            false
        )
    }

    fun showOfflineAddedMyself(fragment: AddCameraStepSixFragment2){
        fragment.showSnackbar(
            fragment.getString(R.string.already_added_camera),
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because initData wires listeners on it.
        step6Binding = FragmentStep6Binding.inflate(inflater, container, false)
        initData()
        return step6Binding.root
    }

    override fun onPause() {
        PoolUtils.logScreenView("AddCameraStepSix", requireContext())
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v) {
            step6Binding.btnContinue -> {
                // The loading dialog is shown before the thread starts, so it covers the whole
                // probe; probeDevice dismisses it.
                showLoading()
                logTag?.also { Log.d(it, "onClick: serial no =" + getSerialNo() + " device type =" + deviceType) }
                // getSerialNo returns the current field, so it reflects any setSerialNo call made
                // after initData.
                startProbe(requireActivity(), getSerialNo(), deviceType)
            }
            step6Binding.tbLogin.btnBack -> (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
        }
    }

    /**
     * Replaces the ViewModelProvider instance from initData; a call made before onCreateView is
     * overwritten there.
     */
    fun setViewModel(viewModel: CameraViewModel) {
        this.viewModel = viewModel
    }
    fun setSerialNo(serialNo: String) {
        this.serialNo = serialNo
    }
    fun getSerialNo(): String {
        return this.serialNo
    }

}
