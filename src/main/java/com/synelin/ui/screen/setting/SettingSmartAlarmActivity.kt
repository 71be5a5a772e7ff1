/*
 * Shows the smart siren mode setting as a switch, sends each change through SettingsViewModel, and
 * gates the header and phone-call actions by subscription plan. onCreate runs initData, which
 * builds the view models, repository and loading dialog, decodes the current EventSettingResponse
 * from the "EventSetting" extra with Gson and sets the switch. Only then does setupListeners
 * register the checked-change listener, so loading the saved state sends no update. A toggle
 * writes "on" or "off" into the shared settingResponse and calls updateEventSetting, whose
 * callback drives the loading dialog and either shows the disclaimer dialog or finishes with
 * RESULT_OK.
 */
package com.synelin.ui.screen.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.sidemenu.activity.SettingsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.binding.SettingSmartAlarmBinding

import util.PoolUtils
import util.DialogUtils.dismissDialog

class SettingSmartAlarmActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: SettingSmartAlarmBinding
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var accountViewModel: AccountViewModel
    private var loadingDialog: Dialog? = null
    lateinit var preferenceRepository: SettingsRepository
    /**
     * Default instance used when no "EventSetting" extra is passed; replaced by the view model's
     * returned data after each successful update.
     */
    var settingResponse = EventSettingResponse()
    private var tag : String = "SettingPerson"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingSmartAlarmBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
        setupListeners()
    }

    override fun onResume() {
        // Records the screen view on every resume, not only on first creation.
        PoolUtils.logScreenView("SmartSirenModeSettings",this)
        super.onResume()
    }

    fun setupListeners() {
        binding.header.backButton.setOnClickListener(this)
        binding.header.distressButton.setOnClickListener(this)
        binding.header.filterButton.setOnClickListener(this)
        binding.phoneSettingLabel.setOnClickListener(this)
        binding.setupPhoneCallLabel.setOnClickListener(this)

        // Runs on every checked-state change after registration, whether it comes from the user or
        // from code setting isChecked.
        binding.alarmSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.offLabel.text = resources.getString(R.string.on)
            }else {
                binding.offLabel.text = resources.getString(R.string.off)
            }

            // The status is kept as the plain strings "on"/"off", the same values refreshSwitchUi
            // and updateEventSetting compare against.
            settingResponse.smartSirenMode.status = if (isChecked) "on" else "off"
            updateEventSetting()
            // Background is recomputed after the update request so it matches the new checked
            // state.
            updateSwitchBackground(binding.alarmSwitch)
        }
    }

    /**
     * Views are matched by reference identity against the binding's views; a click on any other
     * view does nothing.
     */
    override fun onClick(view: View?) {
        if (view === binding.header.backButton) {
            super.onBackPressed()
            return
        }

        // Only the two premium plan strings open the distress phone screen; "noSubscription", the
        // basic plans and any unknown value all show the subscribe dialog.
        if (view === binding.header.distressButton || view === binding.setupPhoneCallLabel) {
            when (preferenceRepository.getSubscriptionPlan()) {
                "com.synelin.monthlypremium", "com.synelin.premiumannual" -> {
                    startActivity(Intent(this, SettingDistressPhoneNewActivity::class.java))
                }
                "noSubscription", "com.synelin.basicmonthly", "com.synelin.basicannually" -> {
                    // If the user chooses to subscribe, this screen finishes with RESULT_OK and
                    // "navigate_Subscription" = "navigate" in the result intent, leaving the
                    // navigation to the caller.
                    PoolUtils.showSubscribeDialog(this){ navigateSubscription ->
                         if (navigateSubscription)
                         {val intent = Intent()
                             intent.putExtra("navigate_Subscription","navigate")
                             setResult(Activity.RESULT_OK,intent)
                             finish()}
                        }}
                else -> {
                    PoolUtils.showSubscribeDialog(this){ navigateSubscription ->
                        if (navigateSubscription)
                        {val intent = Intent()
                            intent.putExtra("navigate_Subscription","navigate")
                            setResult(Activity.RESULT_OK,intent)
                            finish()}
                    }
                }
            }
        } else if (view === binding.header.filterButton) {
            // The event filter is open to all four paid plan strings, basic included;
            // "noSubscription" and unknown values get the subscribe dialog.
            when (preferenceRepository.getSubscriptionPlan()) {
                "com.synelin.monthlypremium", "com.synelin.basicmonthly", "com.synelin.basicannually", "com.synelin.premiumannual" -> {
                    startActivityForResult(
                        Intent(
                            this,
                            EventFilterActivity::class.java
                        ), 0)
                }
                "noSubscription" -> {
                    PoolUtils.showSubscribeDialog(this){ navigateSubscription ->
                        if (navigateSubscription)
                        {val intent = Intent()
                            intent.putExtra("navigate_Subscription","navigate")
                            setResult(Activity.RESULT_OK,intent)
                            finish()}
                    }
                }
                else -> {
                    PoolUtils.showSubscribeDialog(this){ navigateSubscription ->
                        if (navigateSubscription)
                        {val intent = Intent()
                            intent.putExtra("navigate_Subscription","navigate")
                            setResult(Activity.RESULT_OK,intent)
                            finish()}
                    }
                }
            }
        } else if (view === binding.phoneSettingLabel) {
            // Open the app's notification settings
            val intent = Intent()
            // Starts the system settings screen in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // From API 26 the standard package and notification channel extras are used, with the
            // channel id read from the repository; older versions get "app_package" and "app_uid"
            // extras instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(
                    Settings.EXTRA_CHANNEL_ID,
                    preferenceRepository.getChannelId()
                )
            } else {
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        }
    }

    fun initData() {
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        preferenceRepository = SettingsRepository(this)
        // Created once here; showLoading and dismissLoading only toggle its visibility later.
        loadingDialog = PoolUtils.showProgressDialogDefault(this)

        // The header status badge is set once at creation and not refreshed on resume.
        updateAccountStatusUi()
        // 1. Prepare Event  Setting Response
        if (intent.hasExtra("EventSetting")) {
            // The extra is JSON text; the TypeToken gives Gson the target type for decoding into
            // EventSettingResponse.
            val eventTypeInfo = intent.getStringExtra("EventSetting").toString()
            val type = object : TypeToken<EventSettingResponse>() {}.type
            settingResponse =
                Gson().fromJson<EventSettingResponse>(eventTypeInfo, type)
        }

        // Must run before setupListeners so setting isChecked here does not trigger an update
        // request.
        refreshSwitchUi()
    }

    private fun refreshSwitchUi() {
        // Only the exact string "on" counts as on; any other value, including an empty one or
        // "ON", shows the switch off.
        val isOn = settingResponse.smartSirenMode.status == "on"
        if (isOn) {
            binding.offLabel.text = resources.getString(R.string.on)
            binding.alarmSwitch.isChecked = true
        } else {
            binding.offLabel.text = resources.getString(R.string.off)
            binding.alarmSwitch.isChecked = false
        }

        updateSwitchBackground(binding.alarmSwitch)
    }

    private fun updateEventSetting() {
        // The callback handles each APIResult state the view model reports, so InProgress shows
        // the loader before Success or Failure dismisses it.
        settingsViewModel.setEventSetting(settingResponse) {
            when (it) {
                is APIResult.Success -> {
                    // The returned data replaces the local copy, so the next toggle starts from
                    // the values the view model returned.
                    settingResponse = it.data
                    dismissLoading()
                    // Branches on the status in the returned data, not on the value that was
                    // requested.
                    if (settingResponse.smartSirenMode.status == "on") {
                        PoolUtils.logAnalyticsEvent("smart_siren_mode_turn_on","User turned on smart siren mode." ,this)
                        showDisclaimerDialog()
                    }else{
                        PoolUtils.logAnalyticsEvent("smart_siren_mode_turn_off","User turned off smart siren mode." ,this)
                        // Turning the mode off finishes at once with RESULT_OK and an intent
                        // carrying no extras.
                        val intent = Intent()
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }
                is APIResult.Failure -> {
                    // The switch and settingResponse keep the value the user chose; only the
                    // message is shown.
                    showSnackbar(it.message.toString())
                    dismissLoading()
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    /**
     * For example, a checked switch gets draw_back_switch_active and an unchecked one
     * draw_back_switch_unactive.
     */
    private fun updateSwitchBackground(switch: Switch) {
        val drawableResource =
            if (switch.isChecked) R.drawable.draw_back_switch_active else R.drawable.draw_back_switch_unactive
        switch.setBackgroundResource(drawableResource)
    }

    fun dismissLoading() {
        // The == true comparison also covers a null dialog, which is then left alone.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading() {
        // Prevents showing the dialog twice when InProgress is reported more than once; with a
        // null dialog the safe call does nothing.
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    /**
     * Not cancelable, so the user must press one of the two buttons; the views are looked up after
     * show() because the custom layout is attached only then.
     */
    fun showDisclaimerDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setView(R.layout.dialog_smart_siren_mode)
            .setCancelable(false)
            .show()
        val tvInfoText = dialog.findViewById<TextView>(R.id.tvInfoText)
        val btnOn = dialog.findViewById<Button>(R.id.btnOn)
        val btnOff = dialog.findViewById<Button>(R.id.btnOff)

        // The flags overload of fromHtml needs API 24; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvInfoText?.text = Html.fromHtml(
                "<b>Disclaimer:</b> When Smart Siren Mode is on the system may not be compliant with building code safety requirements.",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tvInfoText?.text = Html.fromHtml("<b>Disclaimer:</b> When Smart Siren Mode is on the system may not be compliant with building code safety requirements.")
        }

        // Acknowledging keeps the mode on and returns RESULT_OK to the caller.
        btnOn?.setOnClickListener {
            dismissDialog(dialog)
            PoolUtils.logAnalyticsEvent("smart_siren_warning_popup_i_understand","User clicked I Understand onSmart Siren warning popup" ,this)
            val intent = Intent()
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        // Sends an "off" update; when that update succeeds, the off branch in updateEventSetting
        // finishes the screen.
        btnOff?.setOnClickListener {
            PoolUtils.logAnalyticsEvent("smart_siren_warning_popup_turn_off","User turned off Smart siren from Smart Siren warning popup." ,this)
            binding.alarmSwitch.isChecked = false
            settingResponse.smartSirenMode.status = "off"
            updateEventSetting()
            dismissDialog(dialog)
        }
    }


    //MARK: - account status
    private fun updateAccountStatusUi() {

        // Function to update status UI
        when (accountViewModel.welcomeShowStatus) {
            // Offline and online fall through to clear the badge's compound drawables at the end;
            // hibernation returns early to keep its info icon, and an unknown status returns
            // without touching the badge.
            SwitchStatus.offline.value -> {
                binding.header.statusBadge.text = "offline"
                binding.header.statusBadge.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.header.statusBadge.background =
                    ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
            }
            SwitchStatus.online.value -> {
                binding.header.statusBadge.text = "online"
                binding.header.statusBadge.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.denim_dark
                    )
                )
                binding.header.statusBadge.background =
                    ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
            }
            SwitchStatus.hibernation.value -> {
                binding.header.statusBadge.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.header.statusBadge.text = "hibernation"

                binding.header.statusBadge.background =
                    ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)
                binding.header.statusBadge.setCompoundDrawablesWithIntrinsicBounds(
                    null, // Left drawable
                    null, // Top drawable
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_hibernation_info
                    ), // Right drawable
                    null  // Bottom drawable
                )
                return
            }
            else -> return
        }
        // Removes any icon the badge may carry, so only the hibernation state shows one.
        binding.header.statusBadge.setCompoundDrawablesWithIntrinsicBounds(
            null, // Left drawable
            null, // Top drawable
            null, // Right drawable
            null  // Bottom drawable
        )

    }

    //MARK: - show snackbar
    private fun showSnackbar(message : String, isActionBtn : Boolean = false) {
        // The snackbar is attached to rootContainer; isActionBtn defaults to false, and the only
        // caller here passes just the message.
        PoolUtils.showSnackbar(binding.rootContainer, message, this, isActionBtn)
    }
}
