/*
 * A settings screen for alarm detection. It loads an event-setting object through
 * SettingsViewModel, shows whether smart siren and hibernation are on, and opens detail activities
 * with that object passed as JSON. Each fetch, update or activity result replaces the shared
 * eventSetting field and redraws the on/off views from it. A prompt offers to switch smart siren
 * on, and its reappearance is delayed by a back-off schedule kept in AccountViewModel. initViews
 * must run before any click or callback, because the view models and preferences it assigns are
 * lateinit.
 */
package com.synelin.ui.screen.setting

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.sidemenu.activity.SettingsViewModel
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import app.binding.FragmentSettingPoolqBinding
import app.binding.NumberPickerDialogBinding
import app.prefs.AppPreferences

import util.DialogUtils
import util.PoolUtils

class SettingPoolqFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; the safe calls below mean a view update after the view is gone
     * does nothing.
     */
    private var binding: FragmentSettingPoolqBinding? = null
    private lateinit var settingsViewModel: SettingsViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var dataRepository: SettingsRepository

    private var loadingDialog: Dialog? = null
    private var sideMenuActivity: SideMenuActivity? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var bottomSheetBinding: NumberPickerDialogBinding
    lateinit var preferenceManager: AppPreferences

    /**
     * Until the first successful fetch this holds a default-constructed object, and that is what
     * onClick serializes if a card is tapped early.
     */
    var eventSetting: EventSettingResponse = EventSettingResponse()
    val TAG = "SettingPoolQFragment"

    private fun showMessage(message: String, isError: Boolean = false) {
        PoolUtils.showSnackbar(binding!!.layoutRoot, message, requireContext(), isError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the host is another activity, so the subscription navigation in the
        // result handler then does nothing.
        sideMenuActivity = activity as? SideMenuActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingPoolqBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStop() {
        PoolUtils.logScreenView("PoolEyeQSettings",requireContext())
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindClickListeners()

    }

    fun bindClickListeners() {
        binding?.cardPerson?.setOnClickListener(this)
        binding?.cardPet?.setOnClickListener(this)
        binding?.cardDistressAlarm?.setOnClickListener(this)
        binding?.cardSmartAlarm?.setOnClickListener(this)
        binding?.cardHibernationSetup?.setOnClickListener(this)
        binding?.alertSettingsTitle?.setOnClickListener(this)
    }

    fun hideLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    /**
     * The callback may fire several times: InProgress shows the dialog, and Failure or Success
     * hides it. On success the response replaces eventSetting before updateSirenViews reads it.
     */
    fun fetchEventSetting() {
        settingsViewModel.getEventSettingApi { result ->
            when (result) {
                is APIResult.Failure -> {
                    showMessage(result.message.toString())
                    hideLoading()
                }

                APIResult.InProgress -> {
                    showLoading()
                }

                is APIResult.Success -> {
                    eventSetting = result.data

                    Log.d(TAG, "getEventSettingApi: ${Gson().toJson(eventSetting)}")

                    hideLoading()
                    updateSirenViews()

                }
            }
        }
    }

    fun showLoading() {
        // Does nothing if loadingDialog is null, so it relies on initViews having created the
        // dialog first.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    /**
     * Only runs after a detail screen reports a hibernation change. Success refreshes the host's
     * status view from welcomeShowStatus and redraws the hibernation value.
     */
    fun fetchUsers() {
        accountViewModel.getUserDetails { result ->
            when (result) {
                is APIResult.Failure -> {
                    showMessage(result.message.toString())
                    hideLoading()
                }

                APIResult.InProgress -> {
                    showLoading()
                }

                is APIResult.Success -> {
                    hideLoading()

                    val activity = (activity as SideMenuActivity?)

                    activity?.updateStatusView(accountViewModel.welcomeShowStatus)
                    updateSirenViews()
                }
            }
        }
    }

    private fun updateSirenViews() {
        // Only the exact string "on" counts as on; any other status, including a missing one, is
        // drawn as off.
        val isOn = eventSetting.smartSirenMode.status == "on"

        if (isOn) {
            binding?.smartAlarmValue?.text = resources.getString(R.string.on)
            binding?.smartAlarmOnIndicator?.visibility = View.VISIBLE
        } else {
            binding?.smartAlarmValue?.text = resources.getString(R.string.off)
            binding?.smartAlarmOnIndicator?.visibility = View.GONE

            // The prompt is considered only while smart siren is off and the server says the
            // default was never updated. Within that, "NoShow" prompts at once and "Showed" never
            // does. Any other status, such as "TwoWeek", prompts once the current time reaches the
            // stored show time.
            if (!eventSetting.updatedDefaultSetting) {
                // default siren setting not yet updated
                if (accountViewModel.smartSirenShowStatus == "NoShow" || (accountViewModel.smartSirenShowStatus != "Showed" && System.currentTimeMillis() >= accountViewModel.smartSirenShowTime)) {
                    showSmartSirenDialog()
                }
            }
        }

        // Hibernation is read from the account's welcome status, not from eventSetting, so only
        // fetchUsers changes it.
        binding?.hibernationValue?.text = if (accountViewModel.welcomeShowStatus == SwitchStatus.hibernation.value)
            resources.getString(R.string.on)
        else resources.getString(R.string.off)
    }

    fun initViews() {
        // Both view models are scoped to this fragment, so their stored values last only as long
        // as the fragment.
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        dataRepository = SettingsRepository(requireContext())

        // Must be set before setupBottomSheet, which reads isSirenDialogShow from it.
        preferenceManager = AppPreferences(requireContext())
        // Created before the first fetch so that the InProgress branch has a dialog to show.
        loadingDialog = PoolUtils.showProgressDialogDefault(requireContext())

        setupBottomSheet()

        //Fetch Events n Settings
        fetchEventSetting()
    }

    private fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetBinding = NumberPickerDialogBinding.bind(
            layoutInflater.inflate(R.layout.layout_number_bottom_sheet, null)
        )

        bottomSheetDialog?.apply {
            setContentView(bottomSheetBinding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        val nums = arrayOf("0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "0.7", "0.8", "0.9", "1.0")

        // A one-shot flag: it is cleared before the dialog is shown, so the prompt appears once.
        // Passing true keeps the button handlers from changing the back-off schedule.
        if (preferenceManager.isSirenDialogShow) {
            preferenceManager.isSirenDialogShow = false
            showSmartSirenDialog(true)
        }

        // The picker's values 1 to 10 are paired with the labels by position, so value 1 shows
        // "0.1" and value 10 shows "1.0".
        bottomSheetBinding.npPicker.apply {
            minValue = 1
            maxValue = 10
            displayedValues = nums
        }
    }

    private fun updateSmartSirenSetting() {
        // Sends eventSetting, whose status the caller has already set to "on". The server's
        // response then replaces the local object.
        settingsViewModel.setEventSetting(eventSetting) { result ->
            when (result) {
                is APIResult.Failure -> {
                    showMessage(result.message.toString())
                    hideLoading()
                }

                APIResult.InProgress -> {
                    showLoading()
                }

                is APIResult.Success -> {
                    eventSetting = result.data

                    // Update Indicator and Value
                    if (eventSetting.smartSirenMode.status == "on") {
                        binding?.smartAlarmValue?.text = resources.getString(R.string.on)
                        binding?.smartAlarmOnIndicator?.visibility = View.VISIBLE
                    } else {
                        binding?.smartAlarmValue?.text = resources.getString(R.string.off)
                        binding?.smartAlarmOnIndicator?.visibility = View.GONE
                    }

                    hideLoading()

                    // After a successful save the smart alarm screen opens with the saved setting,
                    // and its result comes back through launcher.
                    val intent = Intent(requireContext(), SettingSmartAlarmActivity::class.java)
                    intent.putExtra("EventSetting", Gson().toJson(eventSetting))
                    launcher.launch(intent)
                }
            }

        }
    }

    /* Intent Result Handler */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        // Intent
        val data = result.data

        // Any result other than RESULT_OK leaves eventSetting and the views unchanged.
        if (result.resultCode == RESULT_OK) {

            // Extras are checked in a fixed order: subscription navigation wins over a hibernation
            // change, and only a result with neither reloads the stored setting.
            if (data != null && data.hasExtra("navigate_Subscription")) {
                // Navigate to Subscription Screen
                sideMenuActivity?.openSubscriptionMenu()
            } else if (data != null && data.hasExtra("isHibernationChange")) {
                // Refresh Necessary
                val refresh = data.getBooleanExtra("isHibernationChange", false)

                // If the extra is present but false, nothing is refreshed and the stored setting
                // is not reloaded either.
                if (refresh)
                    fetchUsers()
            } else {
                // Reloads the setting as JSON from the view model's storage, since detail screens
                // return through storage and not through extras.
                eventSetting =
                    Gson().fromJson(settingsViewModel.getStoredToken(), EventSettingResponse::class.java)
                updateSirenViews()
            }
        }
    }

    fun showSmartSirenDialog(isAlreadyShown: Boolean = false) {
        // Not cancelable, so the prompt can only be closed through one of its two buttons.
        val createSmartSirenDialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
            .setView(R.layout.dialog_siren_smart_setting)
            .setCancelable(false)
            .show()

        // The button with id btnOn is bound as btnNo, and tapping it switches smart siren on.
        val btnNo = createSmartSirenDialog.findViewById<Button>(R.id.btnOn)
        val btnYes = createSmartSirenDialog.findViewById<Button>(R.id.btnOff)

        btnNo?.setOnClickListener {
            // Accepting ends the back-off for good: "Showed" with time 0 means updateSirenViews
            // never prompts again.
            if (!isAlreadyShown) {
                accountViewModel.setSmartSirenShowStatus("Showed")
                accountViewModel.setSmartSirenShowTime(0)
            }

            // Changes the shared object before saving, so updateSmartSirenSetting sends the new
            // status.
            eventSetting.smartSirenMode.status = "on"
            updateSmartSirenSetting()

            DialogUtils.dismissDialog(createSmartSirenDialog)
        }

        btnYes?.setOnClickListener {
            /** Either Reject after 2 weeks or after a month or After Two Month **/
            if (!isAlreadyShown) {
                // Each decline moves to the next, longer step: NoShow to TwoWeek to OneMonth to
                // TwoMonth, then to Showed, which stops the prompt. The new show time is the
                // current time plus the step's delay in milliseconds. Statuses not listed leave
                // the schedule unchanged.
                when (accountViewModel.smartSirenShowStatus) {
                    "NoShow" -> {
                        accountViewModel.setSmartSirenShowStatus("TwoWeek")
                        accountViewModel.setSmartSirenShowTime(System.currentTimeMillis() + 1209600000)
                    }

                    "TwoWeek" -> {
                        accountViewModel.setSmartSirenShowStatus("OneMonth")
                        // 30 days
                        accountViewModel.setSmartSirenShowTime((System.currentTimeMillis() + 2592000000L))
                    }

                    "OneMonth" -> {
                        accountViewModel.setSmartSirenShowStatus("TwoMonth")
                        // 60 days
                        accountViewModel.setSmartSirenShowTime((System.currentTimeMillis() + 5184000000L))
                    }

                    "TwoMonth" -> {
                        accountViewModel.setSmartSirenShowStatus("Showed")
                        accountViewModel.setSmartSirenShowTime(0)
                    }
                }
            }

            DialogUtils.dismissDialog(createSmartSirenDialog)
        }
    }

    override fun onClick(view: View?) {
        // Every branch either assigns this or returns, so launch never reads it unassigned.
        lateinit var intent: Intent

        when (view) {
            binding?.cardPerson -> {
                // Person, pet and distress settings open only while the smart alarm indicator is
                // hidden, that is, while smart siren is off; otherwise the tap is ignored.
                if (binding?.smartAlarmOnIndicator?.visibility != View.GONE) return

                intent = Intent(requireContext(), SettingPerson::class.java).apply {
                    putExtra("EventSetting", Gson().toJson(eventSetting))
                }
            }

            binding?.cardPet -> {
                if (binding?.smartAlarmOnIndicator?.visibility != View.GONE) return

                intent = Intent(requireContext(), SettingPet::class.java).apply {
                    putExtra("EventSetting", Gson().toJson(eventSetting))
                }
            }

            binding?.cardDistressAlarm -> {
                if (binding?.smartAlarmOnIndicator?.visibility != View.GONE) return

                intent = Intent(requireContext(), SettingDistressAlarmActivity::class.java).apply {
                    putExtra("EventSetting", Gson().toJson(eventSetting))
                }
            }

            binding?.cardSmartAlarm -> {
                intent = Intent(requireContext(), SettingSmartAlarmActivity::class.java).apply {
                    putExtra("EventSetting", Gson().toJson(eventSetting))
                }
            }

            // This screen gets no event setting. Its effect comes back through the
            // isHibernationChange result extra.
            binding?.cardHibernationSetup -> {
                intent = Intent(requireContext(), SettingHibernationModeActivity::class.java)
            }

            else -> return
        }

        launcher.launch(intent)
    }
}
