/*
 * Shows and edits the person-detection alert settings: a siren switch and a push-notification
 * switch, each with a one-hour or one-day mute choice. `initialize` reads an
 * `EventSettingResponse` from the launching intent as JSON and binds it to the views. Only after
 * that does `setupListeners` attach handlers, so the first binding fires no change events. Each
 * handler edits the shared `eventSetting` and calls `saveEventSetting`, which sends it through
 * `SettingsViewModel`. On success it replaces `eventSetting` with the returned copy and rebinds.
 * The app-bar buttons open further screens, or hand a subscription request back to the caller
 * through the activity result.
 */
package com.synelin.ui.screen.setting

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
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
import app.binding.SettingPersonBinding
import util.DialogUtils
import util.PoolUtils

@Suppress("RedundantOverride", "NAME_SHADOWING", "DEPRECATION")
class SettingPerson : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: SettingPersonBinding

    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Progress dialog created once in `initialize` and only shown or hidden afterwards through
     * `showLoading` and `dismissLoading`.
     */
    private var loadingDialog: Dialog? = null
    lateinit var preferenceRepository: SettingsRepository

    /**
     * Working copy of the settings. Click and switch handlers mutate it in place, and a successful
     * save swaps in the object returned by the view model. It stays a default instance when the
     * launching intent carries no "EventSetting" extra.
     */
    var eventSetting = EventSettingResponse()

    /**
     * Always returns RESULT_OK with an empty intent, so the caller can tell a plain exit from one
     * carrying the "navigate_Subscription" extra.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    val tag = "SettingPerson"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize()
        setupListeners()
    }

    fun initialize() {

        // The view models and repository must exist before `updateStatusBadge` and the click
        // handlers use them.
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        preferenceRepository = SettingsRepository(this)
        loadingDialog = PoolUtils.showProgressDialogDefault(this)
        updateStatusBadge()
        if (intent.hasExtra("EventSetting")) {
            val eS = intent.getStringExtra("EventSetting").toString()
            // The extra is a JSON string that Gson parses back into the full settings object
            // through a TypeToken.
            eventSetting = Gson().fromJson(
                eS,
                object : TypeToken<EventSettingResponse>() {}.type
            )
        }
        bindSettings()
    }

    fun setupListeners() {
        binding.appBar.backButton.setOnClickListener(this)
        binding.appBar.distressPhoneButton.setOnClickListener(this)
        binding.appBar.filterButton.setOnClickListener(this)

        // The background is refreshed first so it follows the switch whatever branch runs. Turning
        // the switch on does not set the status yet; that only happens when the user confirms in
        // `showSirenDialog`.
        binding.switchSiren.setOnCheckedChangeListener { _, isChecked ->
            updateSwitchBackground(binding.switchSiren)
            if (isChecked) {
                showSirenDialog()
            } else {
                // Status is set before saving so the request carries "off". `updateSirenSection`
                // reads the switch rather than this field.
                eventSetting.person.sirens.status = "off"
                updateSirenSection()
                PoolUtils.logAnalyticsEvent(
                    "person_siren_notification_disabled",
                    "User disabled person siren notifications.",
                    this
                )
                saveEventSetting()
            }
        }

        // Unlike the siren, push notifications change straight away in both directions, with no
        // confirmation dialog.
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PoolUtils.logAnalyticsEvent(
                    "person_push_notification_enabled",
                    "User enabled person push notifications.",
                    this
                )
                eventSetting.person.pushNotification.status = "on"
            } else {
                PoolUtils.logAnalyticsEvent(
                    "person_push_notification_disabled",
                    "User disabled person push notifications.",
                    this
                )
                eventSetting.person.pushNotification.status = "off"
            }
            // The save is started before the views are refreshed. A successful response then
            // rebinds everything from the returned settings.
            saveEventSetting()
            updateSwitchBackground(binding.switchNotification)
            updatePushSection()
        }

        binding.sirenMuteHourCard.setOnClickListener(this)
        binding.sirenMuteTodayCard.setOnClickListener(this)
        binding.notificationMuteHourCard.setOnClickListener(this)
        binding.notificationMuteTodayCard.setOnClickListener(this)
    }

    /**
     * Chooses the active or inactive background from the switch's current checked state, not from
     * `eventSetting`.
     */
    private fun updateSwitchBackground(switchView: Switch) {
        val drawable = if (switchView.isChecked) {
            R.drawable.draw_back_switch_active
        } else {
            R.drawable.draw_back_switch_unactive
        }
        switchView.setBackgroundResource(drawable)
    }


    override fun onClick(view: View?) {
        when (view) {
            binding.appBar.backButton -> onBackPressed()
            // The two mute cards in each section act as a radio pair: one is highlighted and the
            // other reset. The matching snooze code ("1h" or "1d") is stored and saved.
            binding.sirenMuteHourCard -> {
                highlightMuteOption(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
                resetMuteOption(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
                eventSetting.person.sirens.snooze = "1h"
                PoolUtils.logAnalyticsEvent(
                    "person_siren_notification_mute_value_changed",
                    "User changed person siren notification mute value to 1 hour.",
                    this
                )
                saveEventSetting()
            }

            binding.sirenMuteTodayCard -> {
                resetMuteOption(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
                highlightMuteOption(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
                eventSetting.person.sirens.snooze = "1d"
                PoolUtils.logAnalyticsEvent(
                    "person_siren_notification_mute_value_changed",
                    "User changed person siren notification mute value to 1 day.",
                    this
                )
                saveEventSetting()
            }

            binding.notificationMuteHourCard -> {
                highlightMuteOption(binding.tvNotificationMuteHour, binding.ivNotificationTrueHour)
                resetMuteOption(binding.tvNotificationMuteToday, binding.ivNotificationTrueToday)
                eventSetting.person.pushNotification.snooze = "1h"
                PoolUtils.logAnalyticsEvent(
                    "person_push_notification_mute_value_changed",
                    "User changed person push notification mute value to 1 hour.",
                    this
                )
                saveEventSetting()
            }

            binding.notificationMuteTodayCard -> {
                resetMuteOption(binding.tvNotificationMuteHour, binding.ivNotificationTrueHour)
                highlightMuteOption(binding.tvNotificationMuteToday, binding.ivNotificationTrueToday)
                eventSetting.person.pushNotification.snooze = "1d"
                PoolUtils.logAnalyticsEvent(
                    "person_push_notification_mute_value_changed",
                    "User changed person push notification mute value to 1 day.",
                    this
                )
                saveEventSetting()
            }

            // Checks the stored subscription id against the two premium ids. Any other value,
            // including an empty one, falls through to the subscribe dialog.
            binding.appBar.distressPhoneButton -> {
                // Only premium plans may open the distress phone settings
                val subscriptionId = preferenceRepository.getSubscriptionId()
                when (subscriptionId) {
                    "com.synelin.monthlypremium",
                    "com.synelin.premiumannual" -> {
                        startActivity(
                            Intent(
                                this,
                                SettingDistressPhoneNewActivity::class.java
                            )
                        )
                    }

                    else -> {
                        // If the user chooses to subscribe, this screen does not open the
                        // subscription flow itself. It finishes with a "navigate_Subscription"
                        // extra for the caller to act on.
                        PoolUtils.showSubscribeDialog(this@SettingPerson) { navigate_Subscription ->
                            if (navigate_Subscription) {
                                val intent = Intent()
                                intent.putExtra("navigate_Subscription", "navigate")
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }
            }

            binding.appBar.filterButton -> {
                // Any paid plan may open the event filter
                val subscriptionId = preferenceRepository.getSubscriptionId()
                // The filter accepts four subscription ids, both basic and premium, and otherwise
                // offers the same subscribe hand-off as the distress button.
                when (subscriptionId) {
                    "com.synelin.monthlypremium",
                    "com.synelin.basicmonthly",
                    "com.synelin.basicannually",
                    "com.synelin.premiumannual" -> {
                        // Launched for a result with request code 0, but this class does not
                        // override onActivityResult.
                        startActivityForResult(Intent(this, EventFilterActivity::class.java), 0)
                    }

                    else -> {
                        PoolUtils.showSubscribeDialog(this@SettingPerson) { navigate_Subscription ->
                            if (navigate_Subscription) {
                                val intent = Intent()
                                intent.putExtra("navigate_Subscription", "navigate")
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * Shows a chosen mute option by tinting its label and revealing its check icon.
     * `resetMuteOption` undoes both.
     */
    private fun highlightMuteOption(label: TextView, icon: ImageView) {
        label.setTextColor(ContextCompat.getColor(this, R.color.aqua_dark))
        icon.visibility = View.VISIBLE
    }

    private fun resetMuteOption(label: TextView, icon: ImageView) {
        label.setTextColor(ContextCompat.getColor(this, R.color.black))
        icon.visibility = View.GONE
    }

    /**
     * `welcomeStatus` is compared with the `SwitchStatus` values. A value that matches none
     * returns early and leaves the label untouched.
     */
    private fun updateStatusBadge() {
        val welcomeStatus = accountViewModel.welcomeShowStatus
        when (welcomeStatus) {
            SwitchStatus.offline.value -> {
                binding.appBar.statusLabel.text = "offline"
                binding.appBar.statusLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.appBar.statusLabel.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
            }

            SwitchStatus.online.value -> {
                binding.appBar.statusLabel.text = "online"
                binding.appBar.statusLabel.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
                binding.appBar.statusLabel.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
            }

            SwitchStatus.hibernation.value -> {
                binding.appBar.statusLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.appBar.statusLabel.text = "hibernation"
                binding.appBar.statusLabel.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)
                binding.appBar.statusLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info), null)
                // Returns before the shared clear-up below so the hibernation info icon stays. The
                // offline and online cases fall through and remove any icon left from an earlier
                // hibernation state.
                return
            }

            else -> return
        }
        binding.appBar.statusLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Pushes `eventSetting` into every view. It runs at startup and after each successful save.
     */
    private fun bindSettings() {
        // Setting isChecked here fires the change listener once listeners are attached and the
        // value actually differs. After a save, a returned status that differs from the switch
        // re-enters the listener's branches.
        binding.switchSiren.isChecked = eventSetting.person.sirens.status == "on"
        updateSwitchBackground(binding.switchSiren)
        updateSirenSection()
        // Both time labels are hidden first so that at most the one matching the current snooze
        // shows again. A snooze other than "1h" or "1d" leaves both hidden and the highlights as
        // they were.
        binding.tvSirenMuteHourTime.visibility = View.GONE
        binding.tvSirenMuteDayTime.visibility = View.GONE

        if (eventSetting.person.sirens.snooze == "1h") {
            highlightMuteOption(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
            resetMuteOption(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
            showMuteUntil(binding.tvSirenMuteHourTime, eventSetting.person.sirens.snoozeTill)
        } else if (eventSetting.person.sirens.snooze == "1d") {
            resetMuteOption(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
            highlightMuteOption(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
            showMuteUntil(binding.tvSirenMuteDayTime, eventSetting.person.sirens.snoozeTill)
        }

        binding.switchNotification.isChecked = eventSetting.person.pushNotification.status == "on"
        updateSwitchBackground(binding.switchNotification)
        updatePushSection()
        binding.tvNotificationMuteHouTime.visibility = View.GONE
        binding.tvNotificationMuteDayTime.visibility = View.GONE

        if (eventSetting.person.pushNotification.snooze == "1h") {
            highlightMuteOption(binding.tvNotificationMuteHour, binding.ivNotificationTrueHour)
            resetMuteOption(binding.tvNotificationMuteToday, binding.ivNotificationTrueToday)
            showMuteUntil(binding.tvNotificationMuteHouTime, eventSetting.person.pushNotification.snoozeTill)
        } else if (eventSetting.person.pushNotification.snooze == "1d") {
            resetMuteOption(binding.tvNotificationMuteHour, binding.ivNotificationTrueHour)
            highlightMuteOption(binding.tvNotificationMuteToday, binding.ivNotificationTrueToday)
            showMuteUntil(binding.tvNotificationMuteDayTime, eventSetting.person.pushNotification.snoozeTill)
        }
    }

    /**
     * `timestamp` is read as seconds since the epoch and scaled to milliseconds; for example "90"
     * becomes 90000 ms. A null value makes the `!!` throw, and a non-numeric one makes toLong
     * throw. Either way the catch hides the label instead of showing stale text.
     */
    private fun showMuteUntil(textView: TextView, timestamp: String?) {
        try {
            val millis = timestamp?.toLong()!! * 1000
            val formattedTime = PoolUtils.formatMillis(millis, "MMMM d, h:mm a")
            textView.visibility = View.VISIBLE
            textView.text = "Muted until $formattedTime"
        } catch (e: Exception) {
            e.printStackTrace()
            textView.visibility = View.GONE
        }
    }

    /**
     * Both helpers check isShowing so that repeated InProgress or result callbacks do not show or
     * dismiss the dialog twice.
     */
    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading() {
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * The view model calls back with InProgress, then Success or Failure.
     */
    private fun saveEventSetting() {
        Log.d(tag, "setEventSettingApi: set ** = ${Gson().toJson(eventSetting)}")
        settingsViewModel.setEventSetting(eventSetting) { result ->
            when (result) {
                is APIResult.Success -> {
                    // The returned object replaces the local copy, so fields filled in by the
                    // response, such as `snoozeTill`, reach `bindSettings` and the "Muted until"
                    // labels.
                    eventSetting = result.data
                    Log.d(
                        tag,
                        "setEventSettingApi: get = ${Gson().toJson(eventSetting)}"
                    )
                    dismissLoading()
                    bindSettings()
                }
                is APIResult.Failure -> {
                    // Handle failure case, possibly display an error message
                    showSnackbar(result.message.toString())
                    dismissLoading()
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    /**
     * Visibility follows the switch's checked state. The mute rows and both mute cards appear only
     * while the switch is on.
     */
    fun updateSirenSection() {
        if (binding.switchSiren.isChecked) {
            binding.sirenOffLine.visibility = View.VISIBLE
            binding.sirenMuteHourLine.visibility = View.VISIBLE
            binding.sirenMuteHourCard.visibility = View.VISIBLE
        } else {
            binding.sirenOffLine.visibility = View.GONE
            binding.sirenMuteHourLine.visibility = View.GONE
            binding.sirenMuteHourCard.visibility = View.GONE
        }
        binding.sirenMuteTodayCard.visibility = if (binding.switchSiren.isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors `updateSirenSection` for the push-notification switch and its mute rows.
     */
    fun updatePushSection() {
        if (binding.switchNotification.isChecked) {
            binding.notificationOffLine.visibility = View.VISIBLE
            binding.notificationMuteHourLine.visibility = View.VISIBLE
            binding.notificationMuteHourCard.visibility = View.VISIBLE
        } else {
            binding.notificationOffLine.visibility = View.GONE
            binding.notificationMuteHourLine.visibility = View.GONE
            binding.notificationMuteHourCard.visibility = View.GONE
        }
        binding.notificationMuteTodayCard.visibility = if (binding.switchNotification.isChecked) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        // Records a screen-view event each time the activity resumes, including after returning
        // from the filter or distress screens.
        PoolUtils.logScreenView("PersonSettings", this)
        super.onResume()
    }

    private fun showSnackbar(message: String, isNoInet: Boolean = false) {
        PoolUtils.showSnackbar(binding.cvRoot, message, this, isNoInet)
    }

    /**
     * Shown when the siren switch is turned on. `setCancelable(false)` makes the user press one of
     * the two buttons.
     */
    fun showSirenDialog() {
        val building = MaterialAlertDialogBuilder(this@SettingPerson, R.style.AlertDialog)
        val dialog =
            building.setView(R.layout.dialog_smart_siren_mode)
                .setCancelable(false)
                .show()
        val tvInfoText = dialog.findViewById<TextView>(R.id.tvInfoText)
        val btnOn = dialog.findViewById<Button>(R.id.btnOn)
        val btnOff = dialog.findViewById<Button>(R.id.btnOff)
        btnOff?.text = resources.getString(R.string.turn_off)

        // The flag-taking Html.fromHtml overload exists from API 24 (N). Older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvInfoText?.text = Html.fromHtml(
                "<b>Disclaimer:</b>" +
                        " If sirens are off for Person Detection, the system may not be compliant with building code safety requirements.",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tvInfoText?.text = Html.fromHtml(
                "<b>Disclaimer:</b>" +
                " If sirens are off for Person Detection, the system may not be compliant with building code safety requirements."
            )
        }

        // Only here does the siren status become "on" and get saved, after which the dialog is
        // closed.
        btnOn?.setOnClickListener { view ->
            eventSetting.person.sirens.status = "on"
            updateSirenSection()
            DialogUtils.dismissDialog(dialog)
            PoolUtils.logAnalyticsEvent(
                "person_siren_notification_enabled",
                "User enabled person siren notifications.",
                this
            )
            saveEventSetting()
        }

        // Unchecking the switch fires its listener with isChecked false. That path sets the status
        // to "off", logs the event and saves, so this button needs no save call of its own.
        btnOff?.setOnClickListener { view ->
            binding.switchSiren.isChecked = false
            DialogUtils.dismissDialog(dialog)
        }
    }
}
