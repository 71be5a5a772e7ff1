/*
 * Drives the camera settings step of the add-camera flow inside AddCameraActivity, whose
 * identifiers it reads through unchecked casts, so any other host throws ClassCastException.
 * initView builds the progress dialog and both view models, then turns IR light and status light
 * on by sending "1" for each. After that, switch taps send "1" or "0" through CameraViewModel.
 * Every request callback takes APIResult states: InProgress shows the shared dialog, while Success
 * or Failure dismiss it and show a snackbar. The Next button saves the trimmed camera name, waits
 * three seconds with the window locked, then opens CameraSettingFragment with that name.
 */
package com.synelin.ui.screen.camera.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.CameraSettingBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.CameraViewModel
import analytics.AnalyticsTracker
import util.PoolUtils

/**
 * Handles its own clicks: each control registered in setClickListeners routes to onClick, which
 * picks the branch by comparing the clicked view against the binding's views.
 */
class CameraSetting2Fragment : Fragment(), View.OnClickListener {
    lateinit var setting2Binding: CameraSettingBinding
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    /**
     * Created in initView. Until then it is null, so the safe calls in showDialog and
     * dismissDialog do nothing.
     */
    var dialog : Dialog? = null
    /**
     * Set in initView from the activity's ssid and passed with deviceId on every light and audio
     * request. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var SerinalNo : String

    /**
     * Stays true until the first onClick. While true, IR and status light successes skip the
     * snackbar, so the automatic calls from initView stay silent.
     */
    private var initialLoad = true
    private val TAG = "CameraSetting2Fragment"

    /**
     * Sends the IR light value ("1" or "0") for this device and serial, and reports each APIResult
     * state through the dialog, a snackbar and analytics.
     */
    private fun setIrLight(enable:String){
        cameraViewModel.setIrLight(accountViewModel.deviceId,SerinalNo, enable) {
            when (it) {
                is APIResult.Success -> {
                    // For example, setIrLight("1") from initView logs
                    // camera_settings_IR_light_enabled but shows no snackbar. After any click, the
                    // same success also shows the green snackbar.
                    if (!initialLoad) showSnackbar("Setting has been update successfully", true)
                    // Log an analytics event for the new IR light setting
                    val eventName = if (enable == "1") "camera_settings_IR_light_enabled" else "camera_settings_IR_light_disabled"
                    val eventMessage = "User ${if (enable == "1") "enabled" else "disabled"} IR light from Camera Settings."
                    PoolUtils.logAnalyticsEvent(eventName, eventMessage, requireContext())
                    dismissDialog()
                }
                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
                // Each InProgress shows the shared progress dialog; Success and Failure dismiss it.
                APIResult.InProgress -> showDialog()
            }
        }
    }

    /**
     * Mirrors setIrLight for the status light, including the initialLoad check and the event name
     * chosen by whether enable is "1".
     */
    fun setStatusLight(enable: String, initialSetup: Boolean = false) {
        cameraViewModel.setStatusLight(accountViewModel.deviceId,SerinalNo, enable) {
            when (it) {
                is APIResult.Success -> {
                    if (!initialLoad) showSnackbar("Setting has been update successfully", true)
                    // Log an analytics event for the new status light setting
                    val eventName = if (enable == "1") "camera_settings_status_light_enabled" else "camera_settings_status_light_disabled"
                    val eventMessage = "User ${if (enable == "1") "enabled" else "disabled"} status light from Camera Settings."
                    PoolUtils.logAnalyticsEvent(eventName, eventMessage, requireContext())
                    dismissDialog()
                }
                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
                APIResult.InProgress -> showDialog()
            }
        }
    }

    /**
     * Unlike the two light setters, this always shows the success snackbar. It is only called from
     * onClick, which has already cleared initialLoad.
     */
    private fun setAudio(enable: String) {
        cameraViewModel.setAudio(accountViewModel.deviceId,SerinalNo, enable) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    // Log an analytics event for the new audio setting
                    val eventName = if (enable == "1") "camera_settings_audio_enabled" else "camera_settings_audio_disabled"
                    val eventMessage = "User ${if (enable == "1") "enabled" else "disabled"} audio from Camera Settings."
                    PoolUtils.logAnalyticsEvent(eventName, eventMessage, requireContext())
                    dismissDialog()
                }
                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
                APIResult.InProgress -> showDialog()
            }
        }
    }

    /**
     * Anchors the snackbar to scrollView2. success defaults to false, which is the value used for
     * errors and the missing-name warning.
     */
    private fun showSnackbar(message: String, success: Boolean = false) {
        PoolUtils.showSnackbar(setting2Binding.scrollView2, message, requireContext(), success)
    }
    /**
     * Renames the camera whose ID the host activity holds, and moves to CameraSettingFragment only
     * after the rename succeeds.
     */
    private fun saveCamera() {

        val addCameraActivity = activity as AddCameraActivity
        val cameraId = addCameraActivity.cameraID
        var uid = "cameraId=$cameraId"
        // onClick has already rejected a blank name, so this value is non-empty here.
        val cameraName = setting2Binding.edtCameraName.text.toString().trim()
        cameraViewModel.updateCameraName(cameraId,cameraName) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()

                    // Lock the window when navigating to CameraSettingFragment
                    val lockedActivity = activity
                    lockedActivity?.let { act -> AnalyticsTracker.lockWindow(act.window) }

                    // The runnable runs on the main thread 3000 ms after success. It unlocks the
                    // window first, then replaces this fragment.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // Unlock the window before navigating away
                        lockedActivity?.let { act -> AnalyticsTracker.unlockWindow(act.window) }

                        val fragment = CameraSettingFragment()
                        val bundle = Bundle()
                        bundle.putString("cameraName",cameraName)
                        fragment.arguments = bundle
                        (activity as? AddCameraActivity)?.showFragment(fragment) }, 3000L)

                }
                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
                APIResult.InProgress -> showDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated before initView because initView reads the binding's views.
        setting2Binding = CameraSettingBinding.inflate(inflater, container, false)
        initView()
        return setting2Binding.root
    }

    override fun onDestroyView() {
        // Records the CameraSettings screen view when the view is destroyed, while the context is
        // still available.
        PoolUtils.logScreenView("CameraSettings", requireContext())
        super.onDestroyView()
    }

    fun setClickListeners() {
        setting2Binding.swAudio.setOnClickListener(this)
        setting2Binding.swStatusLight.setOnClickListener(this)
        setting2Binding.swIrLight.setOnClickListener(this)
        setting2Binding.btnNext.setOnClickListener(this)
        setting2Binding.tbCameraSetting.ivBack.setOnClickListener(this)
        setting2Binding.tvTitleWiFi.setOnClickListener(this)
    }

    /**
     * Uses a safe call, so it does nothing when the dialog is null or already hidden.
     */
    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun showDialog() {
        // A null dialog makes the left side null, which is not false, so nothing is shown before
        // initView creates the dialog.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }
    lateinit var cameraAddress:String
    lateinit var cameraPassword:String
    fun initView() {
        setting2Binding.edtCameraName.requestFocus()
        SerinalNo = (activity as AddCameraActivity).ssid
        cameraAddress = (activity as AddCameraActivity).VerificationCode
        cameraPassword = (activity as AddCameraActivity).deviceType

        // Must exist before setIrLight below, because an InProgress result calls showDialog.
        dialog = PoolUtils.showProgressDialogDefault(requireContext())
        // Scoped to this fragment, so these view models are not shared with the host activity.
        cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        setting2Binding.tbCameraSetting.tvTitle.text = resources.getString(R.string.camera_settings)
        setting2Binding.tbCameraSetting.tvDone.visibility = View.INVISIBLE
        // Runs only after both view models and SerinalNo are set, since the requests read them.
        setIrLight("1")
        setStatusLight("1", true)
        // The switches are checked to match the "1" just sent for both lights.
        setting2Binding.swIrLight.isChecked = true
        setting2Binding.swStatusLight.isChecked = true
        setting2Binding.tvWiFi.text = (activity as AddCameraActivity).password
        setClickListeners()
    }

    override fun onClick(v: View?) {
        // Any click, even Back, ends the silent initial phase.
        initialLoad = false
        when (v) {
            setting2Binding.tbCameraSetting.ivBack -> {
                (activity as AddCameraActivity).showFragment(CameraPreviewFragment())
            }

            setting2Binding.swAudio -> {
                // Switches toggle before calling the click listener, so isChecked is already the
                // new state that gets sent.
                if (setting2Binding.swAudio.isChecked) {
                    setAudio("1")
                } else {
                    setAudio("0")
                }
            }

            setting2Binding.swStatusLight -> {
                if (setting2Binding.swStatusLight.isChecked) {
                    setStatusLight("1")
                } else {
                    setStatusLight("0")
                }
            }

            setting2Binding.swIrLight -> {
                if (setting2Binding.swIrLight.isChecked) {
                    setIrLight("1")
                } else {
                    setIrLight("0")
                }
            }

            setting2Binding.btnNext -> {
                // A name made only of spaces counts as empty and only shows the required-name
                // warning.
                if (setting2Binding.edtCameraName.text.toString().trim().isEmpty()) {
                    showSnackbar(resources.getString(R.string.camera_name_required))
                } else {
                    saveCamera()
                }
            }
        }
    }
}
