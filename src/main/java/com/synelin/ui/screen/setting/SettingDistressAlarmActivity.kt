/*
 * Edits the distress-alarm part of an event setting: a push switch with a one-hour or one-day
 * snooze, a phone call/SMS switch with its own snooze, and a siren snooze. The setting arrives as
 * JSON in the launching intent and is kept in eventSetting. initViewModels renders it through
 * updateSubscriptionViews and refreshSettingsView. Each user change writes into eventSetting and
 * calls syncEventSetting, which sends it through SettingsViewModel and, on success, replaces
 * eventSetting with the returned data and re-renders. The stored subscription plan string decides
 * which premium views show and where the header buttons lead. The screen closes with RESULT_OK,
 * adding a "navigate_Subscription" extra when the caller should open the subscription screen.
 */
package com.synelin.ui.screen.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import app.binding.SettingDistressAlarmBinding
import util.PoolUtils
import util.DialogUtils.dismissDialog

/**
 * One listener handles every plain click; the two switches get their own lambdas in
 * setupClickListeners.
 */
class SettingDistressAlarmActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: SettingDistressAlarmBinding
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var accountViewModel: AccountViewModel
    /**
     * Created once in initViewModels and reused by showLoadingDialog and dismissLoadingDialog, so
     * those two only toggle this one instance.
     */
    var loadingDialog: Dialog? = null
    /**
     * Reads the current subscription plan as a string, such as "com.synelin.premiumannual" or
     * "noSubscription"; every premium check in this class compares against those literals.
     */
    lateinit var preferenceRepository: SettingsRepository

    val screenName = "SettingPerson"

    /**
     * Working copy of the setting: click handlers change it before each sync, and a successful
     * sync overwrites it with the server's version. If the intent carries no "EventSetting" extra,
     * this default instance is what gets rendered.
     */
    var eventSetting: EventSettingResponse = EventSettingResponse()

    /**
     * Always returns RESULT_OK with an empty intent; callers tell a plain back from a subscription
     * redirect only by the missing "navigate_Subscription" extra.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    val onActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // The returned result is not used.
    }

    /**
     * Dispatches on the clicked view itself, so only views registered in setupClickListeners ever
     * arrive here.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.header.backButton -> onBackPressed()
            // Both mute options apply to the sirens, not to push. The strings passed here are
            // matched exactly in showMuteDialog and also end up in the analytics message.
            binding.muteHourOption -> showMuteDialog("1 hour.")
            binding.muteDayOption -> showMuteDialog("1 day.")
            // Push snooze: the highlight is updated at once. The stored value becomes "1h" or
            // "1d", and the server reply re-renders the row, including the "Muted until" text.
            binding.pushMuteHourOption -> {
                highlightSnoozeOption(
                    binding.tvNotificationMuteHour,
                    binding.ivNotificationTrueHour
                )
                unhighlightSnoozeOption(
                    binding.tvNotificationMuteToday,
                    binding.ivNotificationTrueToday
                )

                eventSetting.distress.pushNotification.snooze = "1h"
                PoolUtils.logAnalyticsEvent(
                    "distress_push_notification_mute_value_changed",
                    "User changed distress push notification mute value to 1 hour.",
                    this
                )
                syncEventSetting()
            }

            binding.pushMuteDayOption -> {
                unhighlightSnoozeOption(
                    binding.tvNotificationMuteHour,
                    binding.ivNotificationTrueHour
                )
                highlightSnoozeOption(
                    binding.tvNotificationMuteToday,
                    binding.ivNotificationTrueToday
                )

                eventSetting.distress.pushNotification.snooze = "1d"
                PoolUtils.logAnalyticsEvent(
                    "distress_push_notification_mute_value_changed",
                    "User changed distress push notification mute value to 1 day.",
                    this
                )
                syncEventSetting()
            }

            // Phone/SMS snooze works like the push snooze but logs no analytics event.
            binding.phoneMuteHourOption -> {
                highlightSnoozeOption(
                    binding.tvDistressMuteHour,
                    binding.ivDistressTrueHour
                )
                unhighlightSnoozeOption(
                    binding.tvDistressMuteToday,
                    binding.ivDistressTrueToday
                )
                eventSetting.distress.phoneSms.snooze = "1h"
                syncEventSetting()
            }

            binding.phoneMuteDayOption -> {
                unhighlightSnoozeOption(
                    binding.tvDistressMuteHour,
                    binding.ivDistressTrueHour
                )
                highlightSnoozeOption(
                    binding.tvDistressMuteToday,
                    binding.ivDistressTrueToday
                )
                eventSetting.distress.phoneSms.snooze = "1d"
                syncEventSetting()
            }

            binding.addPhoneButton -> {
                // No action.
            }

            // Premium plans open the phone setup directly. Every other plan goes through
            // onCtaClicked, which, for a non-premium plan, finishes with the subscription
            // redirect.
            binding.voiceAlertRow -> {
                when (preferenceRepository.getSubscriptionPlan()) {
                    "com.synelin.monthlypremium", "com.synelin.premiumannual" -> {
                        startActivity(Intent(this, SettingDistressPhoneNewActivity::class.java))
                    }

                    else -> onCtaClicked()
                }
            }

            binding.phoneSmsDisabledHint -> {
                // No action.
            }

            // This row is only visible while the sirens have a "1h" or "1d" snooze (see
            // refreshSettingsView).
            binding.sirenMuteRow -> {
                // Clears the siren mute.
                eventSetting.distress.sirens.snooze = ""
                syncEventSetting()
            }

            binding.header.ctaButton -> onCtaClicked()

            // Basic and premium plans may filter events. "noSubscription" and any unrecognised
            // plan get the same subscribe prompt, and a positive answer finishes this screen with
            // the redirect extra.
            binding.header.filterButton -> {
                when (preferenceRepository.getSubscriptionPlan()) {
                    "com.synelin.basicmonthly", "com.synelin.basicannually",
                    "com.synelin.monthlypremium", "com.synelin.premiumannual" -> {
                        val i = Intent(this, EventFilterActivity::class.java)
                        // Request code 0; the result comes back through the framework's
                        // onActivityResult, which this class does not override.
                        startActivityForResult(i, 0);
                    }

                    "noSubscription" -> {
                        PoolUtils.showSubscribeDialog(this) { result ->
                            if (result) {
                                val intent = Intent()
                                intent.putExtra("navigate_Subscription", "navigate")
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }

                    else -> {
                        PoolUtils.showSubscribeDialog(this) { result ->
                            if (result) {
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
     * Premium plans open the phone setup; other plans go back to the subscription screen.
     */
    fun onCtaClicked() {
        // The plan is read fresh on every tap, so a plan change while the screen is open takes
        // effect without a reload.
        val subscriptionPlan = preferenceRepository.getSubscriptionPlan()
        when (subscriptionPlan) {
            "com.synelin.monthlypremium", "com.synelin.premiumannual" -> {
                startActivity(Intent(this, SettingDistressPhoneNewActivity::class.java))
            }

            else -> {
                PoolUtils.logAnalyticsEvent("cta_pool_eye_q_settings", "User tapped the CTA from settings.", this)
                val intent = Intent()
                // The caller checks this extra to decide whether to open the subscription screen
                // after this activity finishes.
                intent.putExtra("navigate_Subscription", "navigate")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The binding must be inflated before initViewModels, since rendering there writes straight to
     * binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingDistressAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewModels()
        // Listeners are attached after the first render, so setting the switches during
        // initViewModels does not trigger a sync. Every later refreshSettingsView runs with them
        // attached.
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.header.backButton.setOnClickListener(this)
        binding.header.ctaButton.setOnClickListener(this)
        binding.header.filterButton.setOnClickListener(this)
        binding.muteHourOption.setOnClickListener(this)
        binding.muteDayOption.setOnClickListener(this)
        binding.pushMuteHourOption.setOnClickListener(this)
        binding.pushMuteDayOption.setOnClickListener(this)
        binding.phoneMuteHourOption.setOnClickListener(this)
        binding.phoneMuteDayOption.setOnClickListener(this)
        // Fires both on taps and on any programmatic change of isChecked, including those in
        // refreshSettingsView and syncPhoneSmsWithPush. Each call writes the status and starts
        // another syncEventSetting.
        binding.switchNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.switchNotification.updateSwitchBackground()

            if (isChecked) {
                eventSetting.distress.pushNotification.status = "on"
                PoolUtils.logAnalyticsEvent("distress_push_notification_enabled", "User enabled distress push notifications.", this)
            } else {
                eventSetting.distress.pushNotification.status = "off"
                PoolUtils.logAnalyticsEvent("distress_push_notification_disabled", "User disabled distress push notifications.", this)
            }

            // Must run after the status change so the text and the snooze rows follow the new
            // switch state. On premium plans it may also force the phone switch off.
            updateNotificationStatusText()
            syncEventSetting()
        }

        // Turning this on does not check push: syncPhoneSmsWithPush only forces it off when push
        // is later re-evaluated.
        binding.switchPhoneCallSms.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.switchPhoneCallSms.updateSwitchBackground()

            eventSetting.distress.phoneSms.status = if (isChecked) "on" else "off"
            updatePhoneSmsVisibility()

            syncEventSetting()
        }
        binding.addPhoneButton.setOnClickListener(this)
        binding.voiceAlertRow.setOnClickListener(this)
        binding.phoneSmsDisabledHint.setOnClickListener(this)
        binding.sirenMuteRow.setOnClickListener(this)
    }

    /**
     * Shows or hides the phone number text, the phone snooze options and their sections purely
     * from the switch state, whatever updateSubscriptionViews decided earlier.
     */
    fun updatePhoneSmsVisibility() {
        if (binding.switchPhoneCallSms.isChecked) {
            binding.phoneNumbersText.visibility = View.VISIBLE

            binding.phoneMuteHourOption.visibility = View.VISIBLE
            binding.phoneMuteDayOption.visibility = View.VISIBLE

            binding.phoneMuteHourOption.visibility = View.VISIBLE
            binding.phoneMuteDayOption.visibility = View.VISIBLE

            binding.phoneMuteSection.visibility = View.VISIBLE

            binding.phoneAlertSection.visibility = View.VISIBLE
        } else {
            binding.phoneNumbersText.visibility = View.GONE

            binding.phoneMuteHourOption.visibility = View.GONE
            binding.phoneMuteDayOption.visibility = View.GONE

            binding.phoneMuteHourOption.visibility = View.GONE
            binding.phoneMuteDayOption.visibility = View.GONE

            binding.phoneMuteSection.visibility = View.GONE

            binding.phoneAlertSection.visibility = View.GONE
        }
    }

    /**
     * Phone SMS is only available when push notifications are on: with push off the SMS
     * switch is unchecked and the hint is shown.
     */
    fun syncPhoneSmsWithPush() {
        // Called from updateNotificationStatusText on premium plans only.
        if (binding.switchNotification.isChecked) {
            binding.phoneSmsDisabledHint.visibility = View.GONE
        } else {
            // If the phone switch was on, this fires its listener, which stores phoneSms status
            // "off" and starts its own sync, in addition to the push sync already under way.
            binding.switchPhoneCallSms.isChecked = false
            binding.phoneSmsDisabledHint.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters: the repository and view models must exist before the render calls below use
     * them, and eventSetting must be parsed before anything is drawn.
     */
    fun initViewModels() {
        preferenceRepository = SettingsRepository(this)
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        loadingDialog = PoolUtils.showProgressDialogDefault(this)

        if (intent.hasExtra("EventSetting")) {
            val model = (intent.getStringExtra("EventSetting")).toString()
            // Parses the JSON into the working copy; with no extra, the default
            // EventSettingResponse stays in place.
            eventSetting = Gson().fromJson(model, object : TypeToken<EventSettingResponse?>() {}.type)
        }

        updateAccountStatusView()

        // Runs before refreshSettingsView, which calls updatePhoneSmsVisibility again. For the
        // phone views both touch, the switch state read there wins over the phone-number check
        // here.
        updateSubscriptionViews()
        refreshSettingsView()
    }

    private fun updateAccountStatusView() {
        // Compares the view model's welcome status with the SwitchStatus values. Each known state
        // sets text, colour and background; only hibernation adds an end drawable. Any other value
        // leaves the header as laid out.
        when (accountViewModel.welcomeShowStatus) {
            SwitchStatus.offline.value -> {
                binding.header.statusText.setText("offline")
                binding.header.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.header.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline))
                binding.header.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            SwitchStatus.online.value -> {
                binding.header.statusText.setText("online")
                binding.header.statusText.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
                binding.header.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_back_home_online))
                binding.header.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            SwitchStatus.hibernation.value -> {
                binding.header.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.header.statusText.setText("hibernation")
                binding.header.statusText.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation))
                val drawableStart = ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info)
                binding.header.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableStart, null)
            }
            else -> {
            }
        }
    }

    /**
     * Premium means exactly one of the two premium plan strings. Basic plans count as non-premium
     * here, even though they may use the filter button.
     */
    fun updateSubscriptionViews() {
        if (preferenceRepository.getSubscriptionPlan() == "com.synelin.premiumannual" || preferenceRepository.getSubscriptionPlan() == "com.synelin.monthlypremium") {
            binding.premiumBanner.visibility = View.GONE

            updatePhoneSmsVisibility()

            // show number while we have a phone number
            if (eventSetting.distress.phoneSms.phoneNumber != null && !eventSetting.distress.phoneSms.phoneNumber.isNullOrEmpty()) {
                binding.addPhoneButton.visibility = View.GONE

                binding.distressOptionsSection.visibility = View.VISIBLE
                binding.phoneNumbersText.visibility = View.VISIBLE

                binding.phoneMuteHourOption.visibility = View.VISIBLE
                binding.phoneAlertSection.visibility = View.VISIBLE
                binding.phoneMuteDayOption.visibility = View.VISIBLE
            } else {
                // show button and hide others until we have a number
                binding.addPhoneButton.visibility = View.VISIBLE

                binding.distressOptionsSection.visibility = View.VISIBLE
                binding.phoneNumbersText.visibility = View.GONE

                binding.phoneMuteHourOption.visibility = View.GONE
                binding.phoneAlertSection.visibility = View.GONE
                binding.phoneMuteDayOption.visibility = View.GONE
            }
        } else {
            // show banner and hide premium dependent views
            binding.premiumBanner.visibility = View.VISIBLE
            binding.distressOptionsSection.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the whole screen from eventSetting; it runs after the first load and after every
     * successful sync.
     */
    fun refreshSettingsView() {
        val pushOn = eventSetting.distress.pushNotification.status == "on"
        // A real change of state here fires the switch listener, which stores the status again and
        // calls syncEventSetting.
        if (pushOn) {
            binding.switchNotification.isChecked = true
        } else {
            binding.switchNotification.isChecked = false
        }

        binding.switchNotification.updateSwitchBackground()
        updateNotificationStatusText()

        // Both "Muted until" labels are hidden first, and only the label for the active snooze is
        // shown again. For push, only "1h" and "1d" change the highlight; any other value leaves
        // the option styling as it was.
        binding.tvNotificationMuteHouTime.visibility = View.GONE
        binding.tvNotificationMuteDayTime.visibility = View.GONE
        if (eventSetting.distress.pushNotification.snooze == "1h") {
            highlightSnoozeOption(
                binding.tvNotificationMuteHour,
                binding.ivNotificationTrueHour
            )
            unhighlightSnoozeOption(
                binding.tvNotificationMuteToday,
                binding.ivNotificationTrueToday
            )
            showMuteUntil(
                binding.tvNotificationMuteHouTime,
                eventSetting.distress.pushNotification.snoozeTill
            )
        } else if (eventSetting.distress.pushNotification.snooze == "1d") {
            highlightSnoozeOption(
                binding.tvNotificationMuteToday,
                binding.ivNotificationTrueToday
            )
            unhighlightSnoozeOption(binding.tvNotificationMuteHour, binding.ivNotificationTrueHour)
            showMuteUntil(
                binding.tvNotificationMuteDayTime,
                eventSetting.distress.pushNotification.snoozeTill
            )
        }

        // Unlike push and phone, the siren block resets both highlights when there is no "1h"/"1d"
        // snooze. The clear-mute row shows only while a snooze is active.
        binding.tvSirenMuteHourTime.visibility = View.GONE
        binding.tvSirenMuteDayTime.visibility = View.GONE
        binding.sirenMuteRow.visibility = View.GONE
        if (eventSetting.distress.sirens.snooze == "1h") {
            highlightSnoozeOption(
                binding.tvSirenMuteHour,
                binding.ivSirenTrueHour
            )
            unhighlightSnoozeOption(
                binding.tvSirenMuteToday,
                binding.ivSirenTrueToday
            )
            showMuteUntil(
                binding.tvSirenMuteHourTime,
                eventSetting.distress.sirens.snoozeTill
            )
            binding.sirenMuteRow.visibility = View.VISIBLE
        } else if (eventSetting.distress.sirens.snooze == "1d") {
            highlightSnoozeOption(
                binding.tvSirenMuteToday,
                binding.ivSirenTrueToday
            )
            unhighlightSnoozeOption(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
            showMuteUntil(
                binding.tvSirenMuteDayTime,
                eventSetting.distress.sirens.snoozeTill
            )
            binding.sirenMuteRow.visibility = View.VISIBLE
        } else {
            unhighlightSnoozeOption(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
            unhighlightSnoozeOption(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
        }

        // As with the push switch, a real change here fires the phone listener and triggers
        // another sync.
        val phoneOn = eventSetting.distress.phoneSms.status == "on"
        if (phoneOn) {
            binding.switchPhoneCallSms.isChecked = true
        } else {
            binding.switchPhoneCallSms.isChecked = false
        }

        binding.switchPhoneCallSms.updateSwitchBackground()
        updatePhoneSmsVisibility()

        binding.tvDistressMuteHourTime.visibility = View.GONE
        binding.tvDistressMuteDayTime.visibility = View.GONE
        if (eventSetting.distress.phoneSms.snooze == "1h") {
            highlightSnoozeOption(
                binding.tvDistressMuteHour,
                binding.ivDistressTrueHour
            )
            unhighlightSnoozeOption(
                binding.tvDistressMuteToday,
                binding.ivDistressTrueToday
            )
            showMuteUntil(
                binding.tvDistressMuteHourTime,
                eventSetting.distress.phoneSms.snoozeTill
            )
        } else if (eventSetting.distress.phoneSms.snooze == "1d") {
            highlightSnoozeOption(
                binding.tvDistressMuteToday,
                binding.ivDistressTrueToday
            )
            unhighlightSnoozeOption(binding.tvDistressMuteHour, binding.ivDistressTrueHour)
            showMuteUntil(
                binding.tvDistressMuteDayTime,
                eventSetting.distress.phoneSms.snoozeTill
            )
        }
    }

    /**
     * The argument decides the outcome: only "1 hour." maps to a "1h" siren snooze, and any other
     * string maps to "1d". The dialog cannot be cancelled by tapping outside, so the user has to
     * pick one of the two buttons.
     */
    fun showMuteDialog(hour: String) {
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setView(R.layout.dialog_smart_siren_mode)
            .setCancelable(false)
            .show()

        // The layout is shared with another dialog, so the views are looked up by id and each one
        // may be null; the null checks keep a missing view from crashing the dialog.
        val options = dialog.findViewById<TextView>(R.id.tvInfoText)
        val yesButton = dialog.findViewById<Button>(R.id.btnOn)
        val noButton = dialog.findViewById<Button>(R.id.btnOff)

        if (noButton != null) {
            noButton.text = resources.getString(R.string.don_t_mute)
        }

        val text = resources.getString(R.string.disclaimer_distress)
        if (options != null) {
            options.text = text
        }

        if (options != null) {
            options.gravity = Gravity.CENTER
        }

        // The snooze is stored and synced only on confirmation; "don't mute" just closes the
        // dialog and leaves eventSetting as it was.
        yesButton?.setOnClickListener {
            dismissDialog(dialog)

            when {
                hour == "1 hour." -> {
                    highlightSnoozeOption(
                        binding.tvSirenMuteHour,
                        binding.ivSirenTrueHour
                    )
                    unhighlightSnoozeOption(
                        binding.tvSirenMuteToday,
                        binding.ivSirenTrueToday
                    )
                    eventSetting.distress.sirens.snooze = "1h"
                }

                else -> {
                    unhighlightSnoozeOption(
                        binding.tvSirenMuteHour,
                        binding.ivSirenTrueHour
                    )
                    highlightSnoozeOption(
                        binding.tvSirenMuteToday,
                        binding.ivSirenTrueToday
                    )
                    eventSetting.distress.sirens.snooze = "1d"
                }
            }

            // The message ends with the argument. For example, "1 day." gives "...mute value to 1
            // day.".
            PoolUtils.logAnalyticsEvent("distress_notification_mute_value_changed", "User changed distress notification mute value to $hour", this)
            syncEventSetting()
        }

        noButton?.setOnClickListener {
            dismissDialog(dialog)
        }
    }

    /**
     * Expects a Unix time in seconds as text. For example, "1000" becomes 1000000 ms before
     * formatting. A value that does not parse, such as an empty string, throws, is caught, and
     * leaves the label hidden.
     */
    fun showMuteUntil(view: TextView, time: String) {
        try {
            val snoozeMillis = time.toLong() * 1000
            val formattedDate = PoolUtils.formatMillis(snoozeMillis, "MMMM d, h:mm a")

            view.visibility = View.VISIBLE
            view.text = "Muted until $formattedDate"
        } catch (ex: Exception) {
            ex.printStackTrace()
            view.visibility = View.GONE
        }
    }

    /**
     * Marks an option as selected: accent text colour plus a visible check image;
     * unhighlightSnoozeOption reverses both.
     */
    fun highlightSnoozeOption(view: TextView, image: ImageView) {
        view.setTextColor(ContextCompat.getColor(this, R.color.aqua_dark))
        image.visibility = View.VISIBLE
    }

    fun unhighlightSnoozeOption(view: TextView, image: ImageView) {
        view.setTextColor(ContextCompat.getColor(this, R.color.black))
        image.visibility = View.GONE
    }

    /**
     * Runs on every push switch change and on every render, so the premium phone/push link is
     * re-checked each time.
     */
    fun updateNotificationStatusText() {
        // Phone SMS follows the push switch only on premium plans
        if (preferenceRepository.getSubscriptionPlan() == "com.synelin.premiumannual" || preferenceRepository.getSubscriptionPlan() == "com.synelin.monthlypremium") {
            syncPhoneSmsWithPush()
        }

        // The status text and the push snooze rows follow the switch itself, not eventSetting, so
        // callers must set the switch first.
        if (binding.switchNotification.isChecked) {
            binding.pushStatusText.text = resources.getString(R.string.users_can_t_on)

            binding.pushMuteDayOption.visibility = View.VISIBLE
            binding.pushMuteHourOption.visibility = View.VISIBLE

            binding.pushMuteDayOption.visibility = View.VISIBLE
            binding.pushMuteHourOption.visibility = View.VISIBLE

            binding.pushTimingSection.visibility = View.VISIBLE

            binding.notificationHint.visibility = View.VISIBLE
        } else {
            binding.pushStatusText.text = resources.getString(R.string.users_can_t_off)

            binding.pushMuteDayOption.visibility = View.GONE
            binding.pushMuteHourOption.visibility = View.GONE

            binding.pushMuteDayOption.visibility = View.GONE
            binding.pushMuteHourOption.visibility = View.GONE

            binding.pushTimingSection.visibility = View.GONE

            binding.notificationHint.visibility = View.GONE
        }
    }

    /**
     * The background is not tied to the checked state, so each place that changes a switch calls
     * this afterwards.
     */
    private fun Switch.updateSwitchBackground() {
        if (this.isChecked) {
            this.setBackgroundResource(R.drawable.draw_back_switch_active)
        } else {
            this.setBackgroundResource(R.drawable.draw_back_switch_unactive)
        }
    }

    private fun showSnackbar(message: String, isError: Boolean = false) {
        util.PoolUtils.showSnackbar(binding.cvRoot, message, this, isError)
    }

    /**
     * Sends the whole working copy, not just the changed field. The callback may arrive several
     * times: InProgress shows the loader, then Success or Failure hides it.
     */
    fun syncEventSetting() {
        val setting = eventSetting

        settingsViewModel.setEventSetting(setting) { resulet ->
            when (resulet) {
                is APIResult.Success -> {
                    // The server's version replaces local edits. Re-rendering it can change switch
                    // states, which can fire their listeners and start another sync.
                    eventSetting = resulet.data

                    refreshSettingsView()

                    dismissLoadingDialog()
                }

                is APIResult.InProgress -> {
                    showLoadingDialog()
                }

                is APIResult.Failure -> {
                    // On failure, eventSetting keeps the local change even though it was not
                    // saved, and the screen is not re-rendered.
                    showSnackbar(resulet.message.toString())
                    dismissLoadingDialog()
                }
            }
        }
    }

    fun showLoadingDialog() {
        // Shows the loader only when it exists and is not already visible, so repeated InProgress
        // results do not stack dialogs.
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.let { it.show() }
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.let { it.dismiss() }
        }
    }

    override fun onResume() {
        // Logs a screen view each time the screen returns to the foreground, not only on first
        // creation.
        PoolUtils.logScreenView("DistressAlarmSettings", this)
        super.onResume()
    }
}
