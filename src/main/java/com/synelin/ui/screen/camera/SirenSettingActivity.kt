/*
 * Settings screen for one siren, identified by the id extra, offering rename, mute or unmute, a
 * test sound and unlinking. onCreate inflates the binding and calls initialize, which sets up the
 * view model, the progress dialog and the intent extras, before any click handler is attached.
 * Each action asks for confirmation through PoolUtils.showConfirmDialog, then calls a
 * SirenViewModel method whose callback receives APIResult states. InProgress shows the progress
 * dialog, while Success and Failure dismiss it and log analytics or show a snackbar. Unlinking and
 * back navigation both start SideMenuActivity and clear the task.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.SirenSettingBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import util.PoolUtils

class SirenSettingActivity : BaseActivity() {
    lateinit var sirenViewModel: SirenViewModel
    /**
     * Name received from the intent; onSaveClick compares the edited text with it to decide
     * whether a rename is needed.
     */
    private var sirenName = ""
    private var logTag = "SirenSettingActivity"

    lateinit var sirenBinding: SirenSettingBinding
    lateinit var id: String
    private fun setClickListeners() {

        sirenBinding.unlinkLabel.setOnClickListener { view: View -> this.onDeleteClick(view) }

        sirenBinding.alarmSwitch.setOnClickListener { view -> this.onMuteToggleClick(view) }

        sirenBinding.testAlarmButton.setOnClickListener { view -> this.onTestClick(view) }

        sirenBinding.toolbar.backButton.setOnClickListener { view -> this.onBackClick(view) }

        sirenBinding.updateLabel.setOnClickListener { view -> this.onSaveClick(view) }
    }

    private fun onDeleteClick(view: View) {
        val message = resources.getString(R.string.delete_siren)
        PoolUtils.showConfirmDialog(message, this) { isConfirmed ->
            if (isConfirmed) {
                deleteSiren()
            }
        }
    }

    /**
     * Runs after the switch has already flipped, so isChecked is the requested state and checked
     * means mute. Cancelling the dialog puts the switch back: turning it on and then declining
     * sets it off again. On confirm the view model flag is set first, then updateMuteState sends
     * the request.
     */
    private fun onMuteToggleClick(view: View) {
        if (sirenBinding.alarmSwitch.isChecked) {
            val message = resources.getString(R.string.mute_alarm_dialog)
            PoolUtils.showConfirmDialog(message, this) { isConfirmed ->
                if (isConfirmed) {
                    sirenViewModel.setSirenMuted(true)
                    updateMuteState()
                } else {
                    sirenBinding.alarmSwitch.isChecked = false
                }
            }
        } else {
            val message = resources.getString(R.string.unmute_alaram_dialog)
            PoolUtils.showConfirmDialog(message, this) { isConfirmed ->
                if (isConfirmed) {
                    sirenViewModel.setSirenMuted(false)
                    updateMuteState()
                } else {
                    sirenBinding.alarmSwitch.isChecked = true
                }
            }
        }
    }


    private fun onTestClick(view: View) {
        val message = resources.getString(R.string.test_alarms_dialog_siren)
        PoolUtils.showConfirmDialog(message, this) { isConfirmed ->
            if (isConfirmed) {
                testSiren()
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        // A rename is sent only when the trimmed input differs from sirenName. With sirenName
        // Porch, typing Porch followed by a space trims to Porch, so nothing happens. Empty input
        // shows the name-required snackbar instead.
        if (sirenBinding.sirenNameInput.text.toString().trim() != sirenName) {
            if (sirenBinding.sirenNameInput.text.toString().isNotEmpty()) {
                updateName(id)
            } else {
                val msg = resources.getString(R.string.camera_name_required)
                showSnackbar(msg)
            }
        }
    }


    private fun showSnackbar(msg: String, success: Boolean = false) {
        PoolUtils.showSnackbar(sirenBinding.clSirenSetting, msg, this, success)

    }

    private fun testSiren() {
        sirenViewModel.triggerSiren(id) { apiResult ->
            when (apiResult) {
                is APIResult.Success -> {
                    PoolUtils.logAnalyticsEvent(
                        "siren_settings_sound_test",
                        "User tested loud sound from Siren Settings.",
                        this
                    )
                    dismissDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("${apiResult.message}")
                }

                APIResult.InProgress -> {
                    showDialog()
                }
            }
        }
    }

    private fun updateMuteState() {
        sirenViewModel.muteSiren { apiResult ->
            when (apiResult) {
                is APIResult.Success -> {
                    dismissDialog()

                    var analyticsKey: String
                    var analyticsValue: String
                    // The switch already holds the new state here, so checked picks the mute event
                    // and unchecked picks the unmute event.
                    if(sirenBinding.alarmSwitch.isChecked) {
                        analyticsKey = "siren_settings_mute"
                        analyticsValue = "User mute the siren from Siren Settings."

                        } else {
                        analyticsKey = "siren_settings_unmute"
                        analyticsValue = "User unmute the siren from Siren Settings."
                            }
                    PoolUtils.logAnalyticsEvent(
                        analyticsKey,
                        analyticsValue,
                        this
                    )

                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("${apiResult.message}")
                    // On failure both the view model flag and the switch are flipped back. If mute
                    // was requested (switch checked), the flag becomes false and the switch
                    // unchecked, restoring the state from before the tap.
                    sirenViewModel.setSirenMuted(sirenBinding.alarmSwitch.isChecked.not())
                    sirenBinding.alarmSwitch.isChecked = sirenBinding.alarmSwitch.isChecked.not()
                }

                APIResult.InProgress -> {
                    showDialog()
                }
            }
        }
    }

    private fun deleteSiren() {
        sirenViewModel.unLinkedSirenApi(id) { apiResult ->
            when (apiResult) {
                is APIResult.Success -> {

                    PoolUtils.logAnalyticsEvent(
                        "siren_removed",
                        "User removed Siren.",
                        this
                    )

                    dismissDialog()
                    showSnackbar("${apiResult.message}", true)
                    startActivity(Intent(this@SirenSettingActivity, SideMenuActivity::class.java))
                    // After SideMenuActivity is started, finishAffinity closes this activity and
                    // those below it with the same affinity, so back cannot return to a siren that
                    // was just unlinked.
                    finishAffinity()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("${apiResult.message}")
                }

                APIResult.InProgress -> {
                    showDialog()
                }
            }
        }
    }

    private fun updateName(sirenId: String) {
        val name = sirenBinding.sirenNameInput.text.toString().trim()
        sirenViewModel.updateSirenName(sirenId, name) { result ->
            when (result) {
                is APIResult.Success -> {
                    PoolUtils.logAnalyticsEvent(
                        "camera_settings_name_update",
                        "User updated name for camera.",
                        this
                    )
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("${result.message}")
                }

                APIResult.InProgress -> showDialog()
            }
        }

    }

    private fun initialize() {
        sirenViewModel = ViewModelProvider(this)[SirenViewModel::class.java]
        // The switch is seeded from isLinked(); onMuteToggleClick then treats checked as muted.
        sirenBinding.alarmSwitch.isChecked = sirenViewModel.isLinked()
        // The progress dialog is created here, before onCreate attaches the click listeners, so
        // each request's InProgress state has a dialog to show.
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        sirenBinding.toolbar.titleText.text = resources.getString(R.string.siren_settings)
        sirenBinding.toolbar.actionIcon.visibility = View.GONE
        // toString on a missing extra gives the text null rather than throwing, so id is always
        // non-null text.
        id = intent.getStringExtra("id").toString()
        if (intent.hasExtra("sirenName")) {
            sirenName = intent.getStringExtra("sirenName").toString()
        }
        sirenBinding.sirenNameInput.setText(sirenName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, SideMenuActivity is started and the task is cleared, so
        // back always lands on the side menu.
        startActivity(Intent(this, SideMenuActivity::class.java))
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sirenBinding =
            SirenSettingBinding.inflate(layoutInflater)
        val view = sirenBinding.root
        setContentView(view)
        initialize()
        setClickListeners()
    }

    override fun onResume() {
        // Log the screen view event
        PoolUtils.logScreenView("SirenSettings", this)
        super.onResume()
    }
}
