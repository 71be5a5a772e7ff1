/*
 * Settings screen for a base station. initialize creates the repository and view models, binds an
 * off-screen thumb view, wires the listeners and then loads the user, whose pool length and width
 * drive two seek bars. Every edit changes the shared currentUser and then goes through
 * showMessage, which sends the whole user to settingsViewModel and shows the progress dialog or a
 * snackbar according to the APIResult state. Seek bar changes are also saved locally through
 * preferenceRepository. Unlinking the hub and testing the sirens ask for confirmation first, and a
 * successful unlink restarts at SideMenuActivity with the task cleared.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.settings.User
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.sidemenu.activity.SettingsViewModel
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import app.binding.BaseStationSettingBinding
import app.binding.ThumbBinding
import util.PoolUtils

class BaseStationSettingActivity : BaseActivity() {
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var thumbBinding: ThumbBinding
    lateinit var settingBinding: BaseStationSettingBinding
    /**
     * These hold the last values shown on the thumbs, in feet, and are written to currentUser only
     * when a drag ends.
     */
    var pendingWidth = 0
    var pendingHeight = 0
    /**
     * This stays a default User until loadUsers succeeds, so any save made before then sends this
     * default object.
     */
    var currentUser = User()
    lateinit var preferenceRepository: SettingsRepository
    lateinit var baseStationViewModel: BaseStationViewModel
    lateinit var accountViewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingBinding = BaseStationSettingBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)

        // Progress 0..45 maps to 5..50 ft through the +5 offset in the listeners and the -5 in
        // syncSeekBars.
        settingBinding.sbLength.max = 45
        settingBinding.sbWidth.max = 45

        initialize()
    }

    private fun setupListeners() {
        settingBinding.tvUnlink.setOnClickListener { onDeleteHubClick(it) }
        settingBinding.sbLength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This fires on every step and also when syncSeekBars sets progress, so the thumb
                // label stays current without saving; for example, progress 20 shows "25ft".
                pendingHeight = progress + 5
                settingBinding.sbLength.thumb = createThumbDrawable(pendingHeight)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Saving only here means one server call per drag instead of one per step; the local
            // save runs first, then showMessage with no text saves silently.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                currentUser.poolSettings.height = pendingHeight
                preferenceRepository.saveUser(currentUser)
                showMessage()
            }
        })

        settingBinding.sbWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                pendingWidth = progress + 5
                settingBinding.sbWidth.thumb = createThumbDrawable(pendingWidth)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                currentUser.poolSettings.width = pendingWidth
                preferenceRepository.saveUser(currentUser)
                showMessage()
            }
        })

        settingBinding.switchAlarm.setOnClickListener { onSilenceAlarmsClick(it) }
        settingBinding.tbLogin.ivBack.setOnClickListener { onBackClick(it) }
        settingBinding.btnTestAlarm.setOnClickListener { onTestAlarmsClick(it) }
    }


    private fun onDeleteHubClick(view: View?) {
        val message = resources.getString(R.string.delete_hub_alert)
        PoolUtils.showConfirmDialog(
            message,
            this
        ) { confirmed: Boolean -> if (confirmed) removeHub() }
    }

    private fun onSilenceAlarmsClick(view: View?) {
        // The click has already toggled the switch, so checked here means the user is turning
        // silencing on; the switch is reset until they confirm.
        if (settingBinding.switchAlarm.isChecked) {
            settingBinding.switchAlarm.isChecked = false
            val message = resources.getString(R.string.silence_audible_alarms_dialog)
            PoolUtils.showConfirmDialog(
                message,
                this
            ) { confirmed: Boolean ->
                if (confirmed) {
                    settingBinding.switchAlarm.isChecked = true
                    // Only the confirm path records and saves the change; cancelling leaves
                    // currentUser untouched.
                    currentUser.alarmSettings.silence_audible_alarms =
                        settingBinding.switchAlarm.isChecked

                    val message = resources.getString(R.string.msg_base_alarm_on)
                    showMessage(message)
                } else {
                    settingBinding.switchAlarm.isChecked = false
                }
            }
        } else {
            // Turning silencing off needs no confirmation and is saved straight away.
            settingBinding.switchAlarm.isChecked = false
            currentUser.alarmSettings.silence_audible_alarms =
                settingBinding.switchAlarm.isChecked
            val message = resources.getString(R.string.msg_base_alarm_off)
            showMessage(message)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onTestAlarmsClick(view: View?) {
        val message = resources.getString(R.string.test_alarms_dialog)
        PoolUtils.showConfirmDialog(
            message,
            this
        ) { confirmed: Boolean -> if (confirmed) sendBuzzer() }
    }

    private fun showSnackbar(message: String, isSuccess: Boolean = false) {
        val constraintLayout = settingBinding.clBaseStationSetting
        PoolUtils.showSnackbar(constraintLayout, message, this, isSuccess)
    }


    /**
     * The three branches follow APIResult: InProgress opens the shared progress dialog, while
     * Success or Failure closes it and reports through a snackbar.
     */
    fun sendBuzzer() {
        baseStationViewModel.triggerAlarmSirens { result ->
            if (result is APIResult.Success<*>) {
                val message = resources.getString(R.string.msg_payload_buzzer)
                showSnackbar(message, true)
                dismissDialog()
            } else if (result is APIResult.Failure) {

                showSnackbar(result.message.toString(), false)
                dismissDialog()
            } else if (result == APIResult.InProgress) {
                showDialog()
            }
        }
    }

    fun loadUsers() {
        accountViewModel.getUserDetails { result ->
            if (result is APIResult.Success<*>) {
                dismissDialog()
                // The cast is unchecked. If the list holds several users, the loop leaves the last
                // one as currentUser; if it is empty, the default stays.
                val response = (result as APIResult.Success<ArrayList<User>>).data
                for (user in response) {
                    currentUser = user
                }
                // This runs only after a successful load, so the seek bars reflect server values.
                syncSeekBars()
            } else if (result is APIResult.Failure) {

                showSnackbar(result.message.toString(), false)
                dismissDialog()
            } else if (result == APIResult.InProgress) {
                showDialog()
            }
        }
    }

    fun initialize() {
        preferenceRepository = SettingsRepository(this)
        accountViewModel = ViewModelProvider(this).get(
            AccountViewModel::class.java
        )
        settingsViewModel = ViewModelProvider(this).get(
            SettingsViewModel::class.java
        )
        baseStationViewModel = ViewModelProvider(this).get(
            BaseStationViewModel::class.java
        )
        // This view is inflated with no parent and never attached; createThumbDrawable reuses it
        // to render every thumb label.
        thumbBinding = ThumbBinding.bind(
            layoutInflater.inflate(
                R.layout.layout_seekbar,
                null
            )
        )
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        val layout = settingBinding.tbLogin
        layout.tvTitle.setText(resources.getString(R.string.smart_hub))
        layout.actionIcon.visibility = View.GONE
        // Listeners go in before loadUsers so that the progress changes made by syncSeekBars reach
        // onProgressChanged and draw the labelled thumbs.
        setupListeners()
        loadUsers()
    }

    fun createThumbDrawable(progress: Int): Drawable {
        val text = "$progress" + "ft"
        thumbBinding
            .thumbText
            .setText(text)
        // Measuring with UNSPECIFIED gives the text's natural size, which sets the bitmap size;
        // layout is needed because a detached view has no bounds to draw into.
        thumbBinding
            .thumbText
            .measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            thumbBinding
                .thumbText
                .measuredWidth,
            thumbBinding
                .thumbText
                .measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        thumbBinding
            .thumbText
            .layout(
                0, 0,
                thumbBinding
                    .thumbText
                    .measuredWidth,
                thumbBinding
                    .thumbText
                    .measuredHeight
            )
        thumbBinding.thumbText.draw(canvas)
        // Each call returns a new bitmap sized to the current text, so the "5ft" and "50ft" thumbs
        // differ in width.
        return BitmapDrawable(resources, bitmap)
    }

    fun showMessage(message: String = "") {
        settingsViewModel
            .saveUserSettings(currentUser) { result ->
                if (result is APIResult.Success<*>) {
                    dismissDialog()

                    // Blank text, as sent from the seek bars, skips the snackbar, but the save
                    // still happens.
                    if (message.isNotEmpty() || message.isNotBlank()) {
                        showSnackbar(message, true)
                    }
                } else if (result is APIResult.Failure) {

                    showSnackbar(result.message.toString(), false)
                    dismissDialog()
                } else if (result == APIResult.InProgress) {
                    showDialog()
                }
            }
    }

    fun removeHub() {
        baseStationViewModel
            .unlinkUserFromBaseStation { result ->
                if (result is APIResult.Success<*>) {
                    dismissDialog()
                    showSnackbar(result.message.toString(), true)
                    startActivity(
                        Intent(
                            this,
                            SideMenuActivity::class.java
                        )
                    )
                    // finishAffinity closes this activity and those below it with the same
                    // affinity, so back from SideMenuActivity cannot return to this screen.
                    finishAffinity()
                } else if (result is APIResult.Failure) {
                    dismissDialog()
                    showSnackbar(
                        result.message.toString(),
                        false
                    )
                } else if (result == APIResult.InProgress) {
                    showDialog()
                }
            }
    }

    fun syncSeekBars() {
        // The !! throws if the loaded user has no pool width or height. Values return to progress
        // by subtracting the offset, for example width 30 gives progress 25.
        settingBinding.sbWidth.progress = currentUser.poolSettings.width!! - 5
        settingBinding.sbLength.progress =
            currentUser.poolSettings.height!! - 5
    }

    override fun onResume() {
        PoolUtils.logScreenView(
            "BaseStationSettings", this
        )
        super.onResume()
    }
}
