/*
 * Shows the camera set-up preview step, where the user can switch smart alarm mode on or off
 * before moving on to camera settings. On view creation it inflates the binding, builds the view
 * models and a progress dialog, disables the alarm switch and fetches the user details; on success
 * the switch is enabled and set from the stored settings. Each toggle edits the fragment's copy of
 * the user and saves it through the settings view model, whose callback shows or hides the dialog
 * and, on success, replaces the local user with the returned copy.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSetUpPreviewBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.settings.User
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.CameraViewModel
import com.synelin.ui.screen.sidemenu.activity.SettingsViewModel
import util.PoolUtils

class CameraPreviewFragment : Fragment() {

    lateinit var setUpPreviewBinding: FragmentSetUpPreviewBinding
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var settingsViewModel: SettingsViewModel
    private var loadingDialog: Dialog? = null
    /**
     * Starts as a default User and is replaced by loadUsers and by each successful save; switch
     * toggles change its alarm flag in place before saving.
     */
    var user: User = User()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUpPreviewBinding = FragmentSetUpPreviewBinding.inflate(inflater, container, false)
        setUpViews()
        return setUpPreviewBinding.root
    }

    /*Method to initialize required views and variables*/
    private fun setUpViews() {
        // Only created here; it is shown only when a request reports InProgress.
        loadingDialog = PoolUtils.showProgressDialogDefault(requireContext())
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        // Stays disabled until loadUsers receives at least one user, so the switch cannot be
        // toggled against the default User.
        setUpPreviewBinding.enableAlarmSwitch.isEnabled = false
        loadUsers()
        bindClickListeners()
    }

    /*Method to bind click listeners*/
    private fun bindClickListeners() {
        // The host activity must be an AddCameraActivity; a null activity throws because of the
        // non-null assertion.
        setUpPreviewBinding.btnContinue.setOnClickListener {
            (activity as AddCameraActivity?)!!.showFragment(CameraSettingFragment())
        }
        setUpPreviewBinding.smartImageView.setOnClickListener {
            val alertMessage = resources.getString(R.string.complete_info)
            PoolUtils.showInfoDialog(alertMessage,requireContext()) {}
        }
        setUpPreviewBinding.enableAlarmSwitch.setOnClickListener {
            // The switch has already flipped when the listener runs, so checked means the user is
            // turning the mode on. That path asks for confirmation first, and declining unchecks
            // the switch without saving. Turning it off saves at once.
            if(setUpPreviewBinding.enableAlarmSwitch.isChecked){
                val alertMessage = resources.getString(R.string.are_you_sure_selection)
                val alertTitle = resources.getString(R.string.complete_info)
                PoolUtils.showSubtitleDialog(alertMessage,alertTitle,requireContext()) {
                    if(it){
                        user.alarmSettings.smartAlarmModeEnable = true
                        saveSmartAlarmSettings()
                    } else {
                        setUpPreviewBinding.enableAlarmSwitch.isChecked = false
                    }
                }
            } else {
                user.alarmSettings.smartAlarmModeEnable = false
                saveSmartAlarmSettings()
            }
        }
    }

    /*Updates text alerts in preview screen*/
    private fun showPreviewMessage(message: String,isError: Boolean = false) {
        PoolUtils.showSnackbar(setUpPreviewBinding.cvRoot,message,requireContext(),isError)
    }

    /*Saves smart alarm settings to server*/
    private fun saveSmartAlarmSettings(message: String = "") {
        settingsViewModel.saveUserSettings(user) {
            when (it) {
                is APIResult.Success -> {
                    val context = requireContext()
                    // The event name is picked from the switch position when the response arrives,
                    // not from the saved value.
                    if(setUpPreviewBinding.enableAlarmSwitch.isChecked) {
                        PoolUtils.logAnalyticsEvent("settings_smart_alarm_mode_enabled", "Used enabled smart alarm mode from Settings.", context)
                    } else {
                        PoolUtils.logAnalyticsEvent("settings_smart_alarm_mode_disabled", "User disabled smart alarm mode from Settings.", context)
                    }
                    user = it.data
                    val settingsRepository = SettingsRepository(requireContext())
                    // A null default sound is stored as an empty string.
                    settingsRepository.setHighPrioritySound(user.alarmSettings.defaultHighPrioritySound ?: "")
                    hideLoading()
                    // A snackbar appears only when a non-empty message is passed. Both calls here
                    // pass none, so it is skipped.
                    if(message.isNotEmpty() || message.isNotBlank()){
                        showPreviewMessage(message,true)
                    }
                }
                is APIResult.Failure -> {
                    // Shown as a plain snackbar, because isError defaults to false.
                    showPreviewMessage(it.message.toString())
                    hideLoading()
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    /*Method to show loading when API request is in progress*/
    fun showLoading() {
        // The isShowing check keeps repeated InProgress callbacks from calling show again.
        if (loadingDialog != null && loadingDialog?.isShowing!!.not()) {
            loadingDialog?.show()
        }
    }

    /*Method to hide loading when API request finishes*/
    fun hideLoading() {
        if (loadingDialog != null && loadingDialog?.isShowing!!) {
            loadingDialog?.dismiss()
        }
    }

    /*Enable/disable smart alarm switch based on user's current settings*/
    fun updateSwitchFromUser(){
        // A null flag leaves the switch where it is.
        user.alarmSettings.smartAlarmModeEnable?.let {
            setUpPreviewBinding.enableAlarmSwitch.isChecked = it
        }
    }

    /*Loads user information*/
    private fun loadUsers() {
        accountViewModel.getUserDetails {
            when (it) {
                is APIResult.Success -> {
                    hideLoading()
                    // Each entry overwrites the previous one, so the last user in the list wins.
                    // With an empty list the user stays default and the switch stays disabled.
                    for (usr in it.data) {
                        user = usr
                        setUpPreviewBinding.enableAlarmSwitch.isEnabled = true
                    }
                    updateSwitchFromUser()
                }
                is APIResult.Failure -> {
                    showPreviewMessage(it.message.toString())
                    hideLoading()
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

}
