/*
 * Lets the user view and change the pet siren and pet push notification settings, which are held
 * in one EventSettingResponse. Each setting has an on/off switch and a one-hour or one-day mute
 * choice. The settings arrive as JSON in the launching intent and are drawn by setData. Each user
 * change edits eventSetting in place and then sends the whole object through
 * SettingsViewModel.setEventSetting. The save callback takes the returned copy on success and
 * redraws, so after each completed save the screen shows eventSetting rather than the raw clicks.
 * Turning sirens on needs confirmation in a dialog, and the app-bar shortcuts depend on the stored
 * subscription plan.
 */
package com.synelin.ui.screen.setting

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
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

import app.binding.SettingPetBinding

import util.PoolUtils
import util.DialogUtils.dismissDialog

class SettingPet : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: SettingPetBinding
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Created once in initData and reused for every save; showLoading and dismissLoading both
     * check it for null before use.
     */
    private var loadingDialog: Dialog? = null
    lateinit var preferenceRepository: SettingsRepository
    /**
     * Shared state for both sections: listeners and clicks change its pet fields before saving,
     * and a successful save replaces the whole object with the response data.
     */
    var eventSetting: EventSettingResponse = EventSettingResponse()
    val tagName = "SettingPerson"

    /**
     * Finishing with RESULT_OK and no extras marks a plain exit, unlike the subscription path in
     * onClick, which adds a navigate_Subscription extra.
     */
    override fun onBackPressed() {
        val dataIntent = Intent()
        setResult(RESULT_OK, dataIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingPetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run before initListener. setData sets both switches' checked state, and
        // with no change listeners attached yet, that first draw logs no events, opens no siren
        // dialog and starts no save.
        initData()
        initListener()
    }

    override fun onResume() {
        // Logs the screen view on every resume, including returns from the filter, distress phone
        // and subscribe screens.
        PoolUtils.logScreenView("PetSettngs", this)
        super.onResume()
    }

    /**
     * The two switches write the status codes "on" and "off" into eventSetting; the four mute rows
     * and the app-bar icons are handled in onClick.
     */
    fun initListener() {
        binding.appBar.ivBack.setOnClickListener(this)
        binding.switchSiren.setOnCheckedChangeListener { compoundButton, isChecked ->
            updateSwitchBackground(binding.switchSiren)

            // Enabling sirens does not set the status here. The confirmation dialog sets it only
            // when the user picks on; otherwise it unchecks the switch, which runs this listener
            // again through the else branch.
            if (isChecked) {
                PoolUtils.logAnalyticsEvent(
                    "pet_siren_notification_enabled",
                    "User enabled pet siren notifications.",
                    this
                )
                showAlertDialog()
            } else {
                PoolUtils.logAnalyticsEvent(
                    "pet_siren_notification_disabled",
                    "User disabled pet siren notifications.",
                    this
                )
                // The status is set before the save so the request carries "off";
                // updateSirensLayout reads the switch, which is already unchecked here, so the
                // mute rows hide at once.
                eventSetting.pet.sirens.status = "off"
                updateSirensLayout()
                doSaveOrUpdateSettings()
            }
        }
        binding.appBar.ivDistressPhone.setOnClickListener(this)
        binding.appBar.ivFilter.setOnClickListener(this)
        binding.switchNotification.setOnCheckedChangeListener { compoundButton, isChecked ->

            if (isChecked) {
                eventSetting.pet.pushNotification.status = "on"
                PoolUtils.logAnalyticsEvent(
                    "pet_push_notification_enabled",
                    "User enabled pet push notifications.",
                    this
                )
            } else {
                eventSetting.pet.pushNotification.status = "off"
                PoolUtils.logAnalyticsEvent(
                    "pet_push_notification_disabled",
                    "User disabled pet push notifications.",
                    this
                )
            }
            // The save is started before the UI update; inside this listener the switch already
            // holds its new state, which the background and the block visibility below follow.
            doSaveOrUpdateSettings()

            updateSwitchBackground(binding.switchNotification)
            updateNotificationBlock()
        }
        binding.cvSirenMuteHour.setOnClickListener(this)
        binding.cvSirenMuteToday.setOnClickListener(this)
        binding.cvNotificationMuteHour.setOnClickListener(this)
        binding.cvNotificationMuteToday.setOnClickListener(this)
    }

    /**
     * Sends the entire eventSetting, not only the changed field. The callback handles an
     * InProgress result as well as final ones: InProgress shows the loading dialog and returns
     * early, Success adopts response.data, and Failure shows the message in a snackbar. Any other
     * result is ignored.
     */
    private fun doSaveOrUpdateSettings() {
        val json = Gson().toJson(eventSetting)
        settingsViewModel.setEventSetting(
            eventSetting
        ) { response ->
            when (response) {
                is APIResult.Success -> {
                    eventSetting = response.data
                    val pageTag = tagName
                    val json = Gson().toJson(eventSetting)

                }

                is APIResult.Failure -> {
                    // On failure eventSetting keeps the local edits, and setData below draws
                    // those.
                    showSnackbar(response.message.toString())
                }

                APIResult.InProgress -> {
                    showLoading()
                    return@setEventSetting
                }

                else -> return@setEventSetting
            }
            // Reached only for Success and Failure. The listeners are attached by now, so if a
            // returned status differs from a switch's current state, setting isChecked in setData
            // fires that switch's listener again.
            dismissLoading()
            setData()
        }
    }

    /**
     * Redraws both sections only from eventSetting; it runs once after the intent is parsed and
     * again after each completed save.
     */
    private fun setData() {

        // Any status other than "on" is drawn as off.
        if (eventSetting.pet.sirens.status == "on") {
            binding.switchSiren.isChecked = true
        } else {
            binding.switchSiren.isChecked = false
        }

        // The drawable depends on isChecked, so it has to follow the assignment above.
        updateSwitchBackground(binding.switchSiren)

        updateSirensLayout()
        // Both mute-time labels are hidden first. Only the one matching the current snooze is
        // shown again, and only if muteUntilText can parse snoozeTill.
        binding.tvSirenMuteHourTime.visibility = View.GONE
        binding.tvSirenMuteDayTime.visibility = View.GONE

        // Snooze codes: "1h" highlights the hour row and "1d" the today row. Any other value
        // leaves both rows' colour and check icon as they were.
        if (eventSetting.pet.sirens.snooze == "1h") {
            contentSelect(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
            contentNotSelect(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
            muteUntilText(
                binding.tvSirenMuteHourTime,
                eventSetting.pet.sirens.snoozeTill
            )
        } else if (eventSetting.pet.sirens.snooze == "1d") {
            contentNotSelect(binding.tvSirenMuteHour, binding.ivSirenTrueHour)
            contentSelect(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
            muteUntilText(
                binding.tvSirenMuteDayTime,
                eventSetting.pet.sirens.snoozeTill
            )
        }

        if (eventSetting.pet.pushNotification.status == "on") {
            binding.switchNotification.isChecked = true
        } else {
            binding.switchNotification.isChecked = false
        }

        updateSwitchBackground(binding.switchNotification)
        updateNotificationBlock()
        binding.tvNotificationMuteHouTime.visibility = View.GONE
        binding.tvNotificationMuteDayTime.visibility = View.GONE

        // Same snooze handling as the siren section, applied to the notification rows and labels.
        if (eventSetting.pet.pushNotification.snooze == "1h") {
            contentSelect(
                binding.tvNotificationMuteHour,
                binding.ivNotificationTrueHour
            )
            contentNotSelect(
                binding.tvNotificationMuteToday,
                binding.ivNotificationTrueToday
            )
            muteUntilText(
                binding.tvNotificationMuteHouTime,
                eventSetting.pet.pushNotification.snoozeTill
            )
        } else if (eventSetting.pet.pushNotification.snooze == "1d") {
            contentNotSelect(
                binding.tvNotificationMuteHour,
                binding.ivNotificationTrueHour
            )
            contentSelect(
                binding.tvNotificationMuteToday,
                binding.ivNotificationTrueToday
            )
            muteUntilText(
                binding.tvNotificationMuteDayTime,
                eventSetting.pet.pushNotification.snoozeTill
            )
        }
    }

    /**
     * snoozeTill holds a count of seconds as text; it is scaled to milliseconds and formatted as
     * month name, day and 12-hour time. For example, "3600" becomes 3600000 ms. Text that toLong
     * cannot parse throws, and the catch hides the label.
     */
    private fun muteUntilText(textView: TextView, muteUntil: String) {
        try {
            val timeInMillis = muteUntil.toLong() * 1000
            val date = PoolUtils.formatMillis(timeInMillis, "MMMM d, h:mm a")
            textView.visibility = View.VISIBLE
            textView.text = "Muted until $date"
        } catch (exe: Exception) {
            exe.printStackTrace()
            textView.visibility = View.GONE
        }
    }

    /**
     * Marks a mute option as chosen with an aqua text colour and a visible check icon.
     * contentNotSelect does the reverse, and every call site pairs the two so that exactly one row
     * of a section looks chosen.
     */
    private fun contentSelect(
        materialTextView: TextView,
        trueIcon: ImageView
    ) {
        materialTextView.setTextColor(ContextCompat.getColor(this, R.color.aqua_dark))
        trueIcon.visibility = View.VISIBLE
    }

    private fun contentNotSelect(
        materialTextView: TextView,
        trueIcon: ImageView
    ) {
        materialTextView.setTextColor(ContextCompat.getColor(this, R.color.black))
        trueIcon.visibility = View.GONE
    }

    /**
     * Visibility follows the switch's isChecked, not eventSetting, so callers run it after the
     * switch state is settled. When off, it hides the divider lines and both mute rows.
     */
    private fun updateNotificationBlock() {
        if (binding.switchNotification.isChecked) {
            binding.viewNotificationLineOff.visibility = View.VISIBLE
            binding.viewLineNotificationMuteHour.visibility = View.VISIBLE
            binding.cvNotificationMuteHour.visibility = View.VISIBLE
            binding.cvNotificationMuteToday.visibility = View.VISIBLE
        } else {
            binding.viewNotificationLineOff.visibility = View.GONE
            binding.viewLineNotificationMuteHour.visibility = View.GONE
            binding.cvNotificationMuteHour.visibility = View.GONE
            binding.cvNotificationMuteToday.visibility = View.GONE
        }
    }

    /**
     * Same rule as updateNotificationBlock, applied to the siren divider lines and mute rows.
     */
    private fun updateSirensLayout() {
        if (binding.switchSiren.isChecked) {
            binding.viewSirenLineOff.visibility = View.VISIBLE
            binding.viewLineSirenMuteHour.visibility = View.VISIBLE
            binding.cvSirenMuteHour.visibility = View.VISIBLE
            binding.cvSirenMuteToday.visibility = View.VISIBLE
        } else {
            binding.viewSirenLineOff.visibility = View.GONE
            binding.viewLineSirenMuteHour.visibility = View.GONE
            binding.cvSirenMuteHour.visibility = View.GONE
            binding.cvSirenMuteToday.visibility = View.GONE
        }
    }

    private fun showSnackbar(message: String, success: Boolean = false) {
        PoolUtils.showSnackbar(binding.cvRoot, message, this, success)
    }

    fun dismissLoading() {
        // The checks skip a missing dialog or one already hidden; showLoading likewise does not
        // show a dialog that is already visible.
        if (loadingDialog != null && loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    fun showLoading() {
        if (loadingDialog != null && loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    /**
     * Picks the branch by comparing the clicked view with the bound views. The mute rows update
     * their highlight at once, set the snooze code and save. The mute-until time appears only when
     * setData redraws from eventSetting after the save.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.appBar.ivBack -> onBackPressed()
            binding.cvSirenMuteHour -> {

                PoolUtils.logAnalyticsEvent(
                    "pet_siren_notification_mute_value_changed",
                    "User changed pet siren notification mute value to 1 hour.",
                    this
                )

                contentSelect(
                    binding.tvSirenMuteHour,
                    binding.ivSirenTrueHour
                )
                contentNotSelect(
                    binding.tvSirenMuteToday,
                    binding.ivSirenTrueToday
                )
                // "1h" and "1d" are the only snooze codes that setData recognises.
                eventSetting.pet.sirens.snooze = "1h"
                doSaveOrUpdateSettings()
            }
            binding.cvSirenMuteToday -> {

                PoolUtils.logAnalyticsEvent(
                    "pet_siren_notification_mute_value_changed",
                    "User changed pet siren notification mute value to 1 day.",
                    this
                )

                contentNotSelect(
                    binding.tvSirenMuteHour,
                    binding.ivSirenTrueHour
                )
                contentSelect(binding.tvSirenMuteToday, binding.ivSirenTrueToday)
                eventSetting.pet.sirens.snooze = "1d"
                doSaveOrUpdateSettings()
            }
            binding.cvNotificationMuteHour -> {

                PoolUtils.logAnalyticsEvent(
                    "pet_push_notification_mute_value_changed",
                    "User changed pet push notification mute value to 1 hour.",
                    this
                )

                contentSelect(
                    binding.tvNotificationMuteHour,
                    binding.ivNotificationTrueHour
                )
                contentNotSelect(
                    binding.tvNotificationMuteToday,
                    binding.ivNotificationTrueToday
                )
                eventSetting.pet.pushNotification.snooze = "1h"
                doSaveOrUpdateSettings()
            }
            binding.cvNotificationMuteToday -> {

                PoolUtils.logAnalyticsEvent(
                    "pet_push_notification_mute_value_changed",
                    "User changed pet push notification mute value to 1 day.",
                    this
                )

                contentNotSelect(
                    binding.tvNotificationMuteHour,
                    binding.ivNotificationTrueHour
                )
                contentSelect(
                    binding.tvNotificationMuteToday,
                    binding.ivNotificationTrueToday
                )
                eventSetting.pet.pushNotification.snooze = "1d"
                doSaveOrUpdateSettings()
            }

            // The two premium plan identifiers open the distress phone screen. The basic plans,
            // "noSubscription" and any unrecognised value all get the subscribe prompt.
            binding.appBar.ivDistressPhone -> {
                // Only premium plans may open the distress phone settings
                when (preferenceRepository.getSubscriptionPlan()) {

                    "com.synelin.monthlypremium", "com.synelin.premiumannual" -> {
                        val intent = Intent(
                            this,
                            SettingDistressPhoneNewActivity::class.java
                        )
                        startActivity(intent)
                    }

                    "noSubscription", "com.synelin.basicmonthly", "com.synelin.basicannually" -> {
                        // If the user accepts, the screen closes with RESULT_OK plus a
                        // navigate_Subscription extra. That sets this result apart from the
                        // extra-free one sent by onBackPressed.
                        PoolUtils.showSubscribeDialog(this) { response ->
                            if (response) {
                                val intent = Intent()
                                intent.putExtra(
                                    "navigate_Subscription",
                                    "navigate"
                                )
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }

                    else -> {
                        PoolUtils.showSubscribeDialog(this) { response ->
                            if (response) {
                                val intent = Intent()
                                intent.putExtra(
                                    "navigate_Subscription",
                                    "navigate"
                                )
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }
            }

            // Every paid plan, basic or premium, opens the filter screen with request code 0. Only
            // "noSubscription" and unrecognised values get the subscribe prompt, handled as in the
            // distress phone branch.
            binding.appBar.ivFilter -> {
                // Any paid plan may open the event filter
                when (preferenceRepository.getSubscriptionPlan()) {

                    "com.synelin.monthlypremium", "com.synelin.premiumannual", "com.synelin.basicmonthly", "com.synelin.basicannually" -> {
                        startActivityForResult(
                            Intent(
                                this,
                                EventFilterActivity::class.java
                            ), 0
                        )
                    }

                    "noSubscription" -> {
                        PoolUtils.showSubscribeDialog(this) { response ->
                            if (response) {
                                val intent = Intent()
                                intent.putExtra(
                                    "navigate_Subscription",
                                    "navigate"
                                )
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }

                    else -> {
                        PoolUtils.showSubscribeDialog(this) { response ->
                            if (response) {
                                val intent = Intent()
                                intent.putExtra(
                                    "navigate_Subscription",
                                    "navigate"
                                )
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
     * Asks the user to confirm turning sirens on. The dialog cannot be cancelled, so it closes
     * only through one of its two buttons.
     */
    private fun showAlertDialog() {
        val view = MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setView(R.layout.dialog_smart_siren_mode)
            .setCancelable(false)
            .show()

        val tvInfoText = view.findViewById<TextView>(R.id.tvInfoText)
        val btnOn = view.findViewById<Button>(R.id.btnOn)
        val btnOff = view.findViewById<Button>(R.id.btnOff)
        btnOff?.text = resources.getString(R.string.turn_off)
        // The Html.fromHtml overload with a mode flag exists only from API 24 (N); older versions
        // use the single-argument form. Both render the bold prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvInfoText?.text = Html.fromHtml(
                "<b>Disclaimer:</b> If sirens are off for Person Detection, the system may not be compliant with building code safety requirements.",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tvInfoText?.text =
                Html.fromHtml("<b>Disclaimer:</b> If sirens are off for Person Detection, the system may not be compliant with building code safety requirements.")
        }

        // Only this path sets sirens to "on". The dialog is dismissed before the save shows its
        // loading dialog.
        btnOn?.setOnClickListener {
            eventSetting.pet.sirens.status = "on"
            updateSirensLayout()
            dismissDialog(view)
            doSaveOrUpdateSettings()
        }
        // Unchecking the switch runs its listener again, which records "off", hides the siren rows
        // and saves. The dialog itself saves nothing.
        btnOff?.setOnClickListener {
            binding.switchSiren.isChecked = false
            dismissDialog(view)
        }
    }

    /**
     * The background tracks the checked state, so call this after isChecked changes.
     */
    private fun updateSwitchBackground(switch: Switch) {
        val drawableResource = if (switch.isChecked) {
            R.drawable.draw_back_switch_active
        } else {
            R.drawable.draw_back_switch_unactive
        }
        switch.setBackgroundResource(drawableResource)
    }

    /**
     * ViewModelProvider(this) scopes both view models to this activity. The loading dialog used by
     * every later save is also created here.
     */
    fun initData() {
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        preferenceRepository = SettingsRepository(this)
        loadingDialog = PoolUtils.showProgressDialogDefault(this)
        binding.tvSetting.visibility = View.VISIBLE
        binding.tvSetting.text = "Pet Notifications"
        updateLightView()
        // Without the EventSetting extra, eventSetting stays the default-constructed
        // EventSettingResponse; with it, the JSON is parsed through SettingPetTypeToken.
        if (intent.hasExtra("EventSetting")) {
            val value: String = intent.getStringExtra("EventSetting").toString()
            eventSetting =
                Gson().fromJson(value, SettingPetTypeToken().type) as EventSettingResponse
        }
        // Runs before initListener, so the switch assignments in setData fire no listeners.
        setData()
    }

    /**
     * Styles the app-bar status chip from accountViewModel.welcomeShowStatus. A value matching
     * none of the three SwitchStatus values leaves the chip untouched.
     */
    private fun updateLightView() {
        val status = accountViewModel.welcomeShowStatus
        if (status == SwitchStatus.offline.value) {
            binding.appBar.tvStatus.text = "offline"
            binding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.appBar.tvStatus.background =
                ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
            binding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        } else if (status == SwitchStatus.online.value) {
            binding.appBar.tvStatus.text = "online"
            binding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
            binding.appBar.tvStatus.background =
                ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
            binding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else if (status == SwitchStatus.hibernation.value) {
            binding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.appBar.tvStatus.text = "hibernation"
            binding.appBar.tvStatus.background =
                ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)
            // Only hibernation shows an info icon at the end of the chip; the other two states
            // clear the compound drawables.
            binding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info),
                null
            )
        }
    }

}
