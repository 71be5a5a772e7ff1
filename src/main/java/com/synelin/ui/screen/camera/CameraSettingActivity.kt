/*
 * Shows one camera's settings and sends the user's changes back through CameraViewModel. onCreate
 * copies the launch extras into fields, then setupViews builds the UI, wires the listeners and
 * starts separate requests for audio, status light, IR light, the device time zone and Wi-Fi name,
 * the time zone list and the online status. Each request passes a callback that gets APIResult
 * states, which the code maps to the progress dialog, snackbars and view state. The time zone
 * label, the date-format label and the fetched time zone list are shared state that
 * updateTimeZoneDateFormat reads together to build one save request. Unlinking and changing Wi-Fi
 * both run a remote delete, then an unlink by id, then return to the side menu.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.camera.Camera
import com.synelin.data.entity.camera.CameraSettings
import com.synelin.data.entity.ezvizresponse.EzvizTimeZone
import com.synelin.data.enum_.DateFormats
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.adapter.TimeZoneAdapter
import app.binding.ActivityCameraSettingBinding
import app.binding.NumberPickerDialogBinding
import app.binding.ThumbBinding
import logging.AppLogger
import util.PoolUtils

/**
 * Activity for managing camera settings, including Wi-Fi, height/width, audio, status light,
 * IR light, and time zone configurations.
 */
class CameraSettingActivity : BaseActivity(), View.OnClickListener, TimeZoneAdapter.OnTimeZoneSelectedListener {
    lateinit var cameraSettingBinding: ActivityCameraSettingBinding
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var password: String
    lateinit var deviceSerial: String
    lateinit var deviceName: String
    lateinit var channelNo: String
    lateinit var id: String
    private var bottomSheet: BottomSheetDialog? = null
    lateinit var timeZoneAdapter: TimeZoneAdapter
    /**
     * Starts empty and is replaced by the list from fetchTimeZones; updateTimeZoneDateFormat
     * searches it to turn the shown time zone label into a code.
     */
    private var timeZones: java.util.ArrayList<EzvizTimeZone> = java.util.ArrayList()
    /**
     * Set to true only when the status lookup in checkCameraStatus fails.
     */
    var offline = false
    private lateinit var bottomSheetBinding: NumberPickerDialogBinding
    lateinit var thumbBinding: ThumbBinding
    /**
     * Height and width hold the feet value shown on the seek bar thumbs, not the raw progress; the
     * seek bars store them minus 5.
     */
    var height: Int = 0
    var width: Int = 0
    lateinit var cameraDetail: Camera
    private var cameraName: String = ""
    var TAG: String = "CameraSettingMain"

    /**
     * Lifecycle method called when the activity is created.
     *
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraSettingBinding = ActivityCameraSettingBinding.inflate(layoutInflater)
        setContentView(cameraSettingBinding.root)
        // Initialize ViewModel and retrieve intent data
        cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // Kotlin's toString on a null String? gives the text "null", so a missing extra yields
        // that text rather than an exception.
        deviceSerial = intent.getStringExtra("deviceSerial").toString()
        deviceName = intent.getStringExtra("deviceName").toString()
        password = intent.getStringExtra("password").toString()
        // A missing extra gives 0, but a value that is not a whole number makes toInt throw
        // NumberFormatException.
        height = intent.getStringExtra("height")?.toInt() ?: 0
        width = intent.getStringExtra("width")?.toInt() ?: 0
        id = intent.getStringExtra("id").toString()
        // The key is spelled "chennelNo", and the same spelling is used when this value is passed
        // on to GridViewSmartFenceActivity.
        channelNo = intent.getStringExtra("chennelNo").toString()
        // The !! makes onCreate throw if the launcher did not put a parcelable under "dataList".
        cameraDetail = intent.getParcelableExtra("dataList")!!
        cameraName = intent.getStringExtra("cameraName").toString()

        setupViews()
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    override fun onResume() {
        PoolUtils.logScreenView("CameraSettings", this)
        super.onResume()
    }

    /**
     * Returns to the side menu screen.
     */
    override fun onBackPressed() {
        // The default back handling runs first; the side menu is then started and finishAffinity
        // closes this task's activities, so back always lands on the side menu.
        super.onBackPressed()
        startActivity(Intent(this, SideMenuActivity::class.java))
        finishAffinity()
    }

    /**
     * Sets up the UI components and initializes data fetching methods.
     */
    private fun setupViews() {
        // Inflates a detached thumb layout once; createThumbDrawable reuses it for every render,
        // so it must exist before the thumbs are set at 108.
        thumbBinding = ThumbBinding.bind(this.layoutInflater.inflate(R.layout.layout_seekbar, null))
        // The date-format label and the timing checkbox start from fixed defaults.
        // updateTimeZoneDateFormat later reads both of them when it saves.
        cameraSettingBinding.tvTimeDate.text = DateFormats.FORMAT2.format
        cameraSettingBinding.cbTiming.isChecked = true
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        // Seek bar progress is the value minus 5, so a height of 20 gives progress 15. The change
        // listeners are added later in initListeners, so these writes do not send an update.
        cameraSettingBinding.seekBarHeight.progress = height - 5
        cameraSettingBinding.seekBarWidth.progress = width - 5
        cameraSettingBinding.seekBarHeight.thumb = createThumbDrawable(height)
        cameraSettingBinding.seekBarWidth.thumb = createThumbDrawable(width)
        cameraSettingBinding.etCameraName.setText(cameraName)
        // Must run before initListeners, because initListeners touches the lateinit
        // bottomSheetBinding, and Kotlin throws UninitializedPropertyAccessException if it is read
        // unset.
        setupBottomSheet()
        initListeners()
        fetchAudioStatus()
        fetchStatusLight()
        fetchIrLightStatus()
        // Passes "utc" as the time zone type. Its result fills both the time zone label and the
        // Wi-Fi name label.
        fetchTimeZoneDetail("utc")
        fetchTimeZones()
        cameraSettingBinding.recyclerViewTimeZones.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty list and is filled by setTimeZones when fetchTimeZones
        // succeeds. Rows report back through onTimeZoneSelected because this activity is passed as
        // the listener.
        timeZoneAdapter = TimeZoneAdapter(this, ArrayList(), this)
        cameraSettingBinding.recyclerViewTimeZones.adapter = timeZoneAdapter
        cameraSettingBinding.toolbar.tvTitle.text = resources.getString(R.string.camera_settings)
        cameraSettingBinding.toolbar.ivFilter.visibility = View.INVISIBLE
        // Concatenating with "" turns both values into strings, including a null deviceId.
        checkCameraStatus("" + accountViewModel.deviceId, "" + deviceSerial)
    }

    /**
     * Initializes listeners for UI components.
     */
    private fun initListeners() {
        cameraSettingBinding.layoutAudio.setOnClickListener(this)
        cameraSettingBinding.rlStatsLight.setOnClickListener(this)
        cameraSettingBinding.layoutIRLightSetting.setOnClickListener(this)
        cameraSettingBinding.txtName.setOnClickListener(this)
        cameraSettingBinding.ivEditWifi.setOnClickListener(this)
        cameraSettingBinding.tvTimeZone.setOnClickListener(this)
        cameraSettingBinding.ivEditTimeZone.setOnClickListener(this)
        cameraSettingBinding.cbTiming.setOnClickListener(this)
        cameraSettingBinding.tvTimeDate.setOnClickListener(this)
        cameraSettingBinding.ivEditTimeDate.setOnClickListener(this)
        cameraSettingBinding.btnUnlink.setOnClickListener(this)
        cameraSettingBinding.layoutSmartFenceSetup.setOnClickListener(this)
        cameraSettingBinding.toolbar.ivBack.setOnClickListener(this)
        cameraSettingBinding.tvChangeTimeZone.setOnClickListener(this)
        cameraSettingBinding.tvChangeTimeDate.setOnClickListener(this)
        cameraSettingBinding.tvEditWifi.setOnClickListener(this)
        cameraSettingBinding.ivEditCameraName.setOnClickListener(this)

        // With max 45 and the +5 offset in the listener, the width seek bar covers 5 to 50 ft.
        cameraSettingBinding.seekBarWidth.max = 45
        cameraSettingBinding.seekBarWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0 gives 5 ft and progress 45 gives 50 ft. The thumb is redrawn on every
                // step so the label follows the drag.
                width = (progress + 5)
                cameraSettingBinding.seekBarWidth.thumb = createThumbDrawable(width)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Only releasing the bar sends a request, so a drag produces one update carrying both
            // the current height and the current width.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateHeightWidth(id, height, width)
            }
        })
        cameraSettingBinding.seekBarHeight.max = 45
        cameraSettingBinding.seekBarHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Same mapping as width: progress 30 gives 35 ft.
                height = (progress + 5)
                cameraSettingBinding.seekBarHeight.thumb = createThumbDrawable(height)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateHeightWidth(id, height, width)
            }
        })

        // The sheet's save button shares the activity's onClick, where it is told apart by
        // reference.
        bottomSheetBinding.btnSave.setOnClickListener(this)
    }

    /**
     * Toggles the visibility of the bottom sheet dialog.
     */
    fun toggleBottomSheet() {
        // A null sheet makes both branches do nothing, since isShowing == true is false and show()
        // is skipped by the safe call.
        if (bottomSheet?.isShowing == true) {
            bottomSheet?.dismiss()
        } else {
            bottomSheet?.show()
        }
    }

    /**
     * Sets up the bottom sheet dialog for number picker.
     */
    fun setupBottomSheet() {
        bottomSheet = BottomSheetDialog(this)
        bottomSheetBinding = NumberPickerDialogBinding.bind(this.layoutInflater.inflate(R.layout.layout_number_bottom_sheet, null))
        bottomSheet?.setContentView(bottomSheetBinding.root)
        bottomSheet?.setCancelable(true)
        bottomSheet?.setCanceledOnTouchOutside(true)

        // Picker values 1..3 index these labels in order, so value 1 shows "YYYY-MM-DD". The save
        // handler maps that value to DateFormats.FORMAT1, value 2 to FORMAT2 and value 3 to
        // FORMAT3.
        val displayedValues = arrayOf("YYYY-MM-DD", "MM-DD-YYYY", "DD-MM-YYYY")
        bottomSheetBinding.npPicker.apply {
            minValue = 1
            maxValue = 3
            this.displayedValues = displayedValues
        }
    }

    /**
     * Handles click events for UI components.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Matches the clicked view against the binding's views with equals, so each branch is tied
        // to view identity and not to view ids.
        when (view) {
            cameraSettingBinding.layoutSmartFenceSetup -> {
                val intent = Intent(this, GridViewSmartFenceActivity::class.java)
                intent.putExtra("deviceSerial", "" + deviceSerial)
                intent.putExtra("deviceName", "" + deviceName)
                intent.putExtra("chennelNo", "" + channelNo)
                intent.putExtra("password", "" + password)
                intent.putExtra("id", "" + id)
                intent.putExtra("dataList", cameraDetail)
                startActivity(intent)
            }

            // Changing Wi-Fi, once confirmed, runs the same delete-and-unlink path as the unlink
            // button, so the camera is removed from the account.
            cameraSettingBinding.txtName, cameraSettingBinding.ivEditWifi, cameraSettingBinding.tvEditWifi -> {
                PoolUtils.showConfirmDialog(resources.getString(R.string.wifi_reset_title), this) { onPositiveConfirm ->
                    if (onPositiveConfirm) {
                        PoolUtils.logAnalyticsEvent("camera_settings_wifi_change", "User procced to change WiFi from Camera Settings.", this)
                        deleteCamera()
                    }
                }
            }
            // The toolbar back arrow first closes the time zone list panel if it is showing. Only
            // from the main settings panel does it leave the screen.
            cameraSettingBinding.toolbar.ivBack -> {
                if (cameraSettingBinding.layoutTimeZones.visibility == View.VISIBLE) {
                    cameraSettingBinding.layoutTimeZones.visibility = View.GONE
                    cameraSettingBinding.layoutSetting.visibility = View.VISIBLE
                    cameraSettingBinding.toolbar.tvTitle.text = resources.getString(R.string.camera_settings)
                } else {
                    onBackPressed()
                }
            }
            cameraSettingBinding.rlStatsLight -> {
                toggleStatusLight()
            }
            cameraSettingBinding.layoutAudio -> {
                // Sends the checked state the view shows when the click is handled. If the request
                // fails, updateAudio flips the view back.
                if (cameraSettingBinding.layoutAudio.isChecked) {
                    updateAudio("1")
                } else {
                    updateAudio("0")
                }
            }
            cameraSettingBinding.layoutIRLightSetting -> {
                if (cameraSettingBinding.layoutIRLightSetting.isChecked) {
                    updateIrLight("1")
                } else {
                    updateIrLight("0")
                }
            }

            // Preselects the picker from the current label so that it opens on the format in use;
            // a label matching none of the three keeps the picker's last value.
            cameraSettingBinding.tvTimeDate, cameraSettingBinding.ivEditTimeDate, cameraSettingBinding.tvChangeTimeDate -> {
                if (cameraSettingBinding.tvTimeDate.text == DateFormats.FORMAT1.format) {
                    bottomSheetBinding.npPicker.value = 1
                } else if (cameraSettingBinding.tvTimeDate.text == DateFormats.FORMAT2.format) {
                    bottomSheetBinding.npPicker.value = 2
                } else if (cameraSettingBinding.tvTimeDate.text == DateFormats.FORMAT3.format) {
                    bottomSheetBinding.npPicker.value = 3
                }
                toggleBottomSheet()
            }

            // Save sets the label first and then calls updateTimeZoneDateFormat, which reads that
            // label, so the order matters. The sheet is closed after the request starts.
            bottomSheetBinding.btnSave -> {
                AppLogger.log("values", "" + bottomSheetBinding.npPicker.value)
                cameraSettingBinding.tvTimeDate.text = when (bottomSheetBinding.npPicker.value) {
                    1 -> DateFormats.FORMAT1.format
                    2 -> DateFormats.FORMAT2.format
                    3 -> DateFormats.FORMAT3.format
                    else -> ""
                }
                PoolUtils.logAnalyticsEvent("camera_settings_time_zone_date_format_change", "User changed timezone / date format from Camera Settings.", this)

                updateTimeZoneDateFormat()
                toggleBottomSheet()
            }

            cameraSettingBinding.btnUnlink -> {
                PoolUtils.showConfirmDialog(resources.getString(R.string.delete_device_alert), this) { onPositiveConfirm ->
                    if (onPositiveConfirm) {
                        deleteCamera()
                    }
                }
            }

            // Toggling the timing checkbox resends the full time zone, date format and timing
            // triple.
            cameraSettingBinding.cbTiming -> {
                updateTimeZoneDateFormat()
            }

            // Swaps the settings panel for the time zone list; onTimeZoneSelected or the toolbar
            // back arrow swaps them back.
            cameraSettingBinding.tvTimeZone, cameraSettingBinding.ivEditTimeZone, cameraSettingBinding.tvChangeTimeZone -> {
                cameraSettingBinding.layoutSetting.visibility = View.GONE
                cameraSettingBinding.layoutTimeZones.visibility = View.VISIBLE
                cameraSettingBinding.toolbar.tvTitle.text = resources.getString(R.string.timeZone)
            }

            cameraSettingBinding.ivEditCameraName -> {
                // Nothing happens if the trimmed text equals the name received at launch. An empty
                // field shows an error instead of sending a request.
                if (cameraSettingBinding.etCameraName.text.toString().trim() != cameraName) {
                    if (cameraSettingBinding.etCameraName.text.toString().isNotEmpty()) {
                        updateCameraName()
                    } else {
                        showSnackbar(resources.getString(R.string.camera_name_required))
                    }
                }
            }
        }
    }

    /**
     * Updates the camera name.
     */
    fun updateCameraName() {
        // The name is trimmed before it is sent.
        val updatedName = cameraSettingBinding.etCameraName.text.toString().trim()
        cameraViewModel.updateCameraName(id, updatedName) {
            when (it) {
                is APIResult.Success -> {
                    PoolUtils.logAnalyticsEvent("camera_settings_name_update", "User updated name for camera.", this)
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Handles the selection of a time zone.
     *
     * @param position The position of the selected time zone.
     * @param value The name of the selected time zone.
     * @param code The code of the selected time zone.
     */
    override fun onTimeZoneSelected(position: Int, value: String, code: String) {
        // The label must be set before updateTimeZoneDateFormat runs, because that method finds
        // the code by matching this label text against timeZones.
        cameraSettingBinding.tvTimeZone.text = value
        cameraSettingBinding.layoutSetting.visibility = View.VISIBLE
        cameraSettingBinding.layoutTimeZones.visibility = View.GONE
        PoolUtils.logAnalyticsEvent("camera_settings_time_zone_date_format_change", "User changed timezone / date format from Camera Settings.", this)

        updateTimeZoneDateFormat()
    }

    /**
     * Updates the camera's time zone and date-time format.
     */
    fun updateTimeZoneDateFormat() {
        // Fallback code sent when the label matches no entry in the fetched list, for example when
        // the list has not loaded yet.
        var timeZone = "190"
        // Maps the date label to a format code: FORMAT1 gives "0", FORMAT2 gives "1", and any
        // other text, FORMAT3 included, gives "2".
        val timeFormat = if (cameraSettingBinding.tvTimeDate.text.toString() == DateFormats.FORMAT1.format) "0" else if (cameraSettingBinding.tvTimeDate.text.toString() == DateFormats.FORMAT2.format) "1" else "2"

        // The loop does not stop at the first hit, so if several entries share the label, the last
        // match's code is used.
        for (timeZoneData in timeZones) {
            if (timeZoneData.tzValue.equals(cameraSettingBinding.tvTimeZone.text.toString())) {
                timeZone = timeZoneData.tzCode
            }
        }

        AppLogger.log("~~code" + timeZone)
        AppLogger.log("~~value" + cameraSettingBinding.tvTimeZone.text)

        // The checkbox state is sent as "1" when checked and "0" when not.
        val dateTimeFormat = if (cameraSettingBinding.cbTiming.isChecked) "1" else "0"

        saveCameraSettings("" + timeZone, "" + timeFormat, "" + dateTimeFormat)
    }

    /**
     * Checks the camera's online status.
     *
     * @param accountDeviceId The device id of the account.
     * @param serialNumber The camera's serial number.
     */
    fun checkCameraStatus(accountDeviceId: String, serialNumber: String) {
        // Only the first entry of the returned list is checked; any status other than "1" shows
        // the offline snackbar, and an empty list is only logged.
        cameraViewModel.getCameraDetail(accountDeviceId, serialNumber) {
            when (it) {
                is APIResult.Success -> {
                    dismissDialog()
                    val list = it.data
                    if (list.isEmpty()) {
                        AppLogger.log(TAG, "Camera detail is empty")
                    } else {
                        val isOnline = list[0].status
                        if (isOnline != "1") {
                            showSnackbar("Camera is offline", false)
                        }
                    }
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    // Only a failed lookup sets offline; a successful lookup with a non-"1" status
                    // shows the same message but leaves the flag false.
                    offline = true
                    showSnackbar("Camera is offline", false)
                }
            }
        }
    }

    /**
     * Fetches the audio status of the camera.
     */
    fun fetchAudioStatus() {
        cameraViewModel.getAudio(accountViewModel.deviceId, deviceSerial) {
            when (it) {
                is APIResult.Success -> {
                    dismissDialog()
                    // An empty result leaves the audio switch as it is; any other value checks it
                    // only when it equals "1".
                    if (it.data.isNotEmpty()) {
                        cameraSettingBinding.layoutAudio.isChecked = it.data == "1"
                    }
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Updates the height and width settings of the camera.
     *
     * @param deviceId The device ID of the camera.
     * @param height The height setting.
     * @param width The width setting.
     */
    private fun updateHeightWidth(deviceId: String, height: Int, width: Int) {
        // Sends both dimensions in one CameraSettings object, keyed by the camera's id and not by
        // its serial.
        cameraViewModel.updateCamera(deviceId, CameraSettings(height, width)) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                    PoolUtils.logAnalyticsEvent("camera_settings_height_width_change", "User changed height / width from Camera Settings.", this)
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Fetches the status light setting of the camera.
     */
    fun fetchStatusLight() {
        // Unlike the other fetches, InProgress shows no dialog here, and success does not dismiss
        // one.
        cameraViewModel.getStatusLight(accountViewModel.deviceId, deviceSerial) {
            when (it) {
                is APIResult.Success -> {
                    // The switch is checked only for the exact string "1".
                    cameraSettingBinding.rlStatsLight.isChecked = it.data.equals("1")
                }

                is APIResult.InProgress -> {

                }

                is APIResult.Failure -> {
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Fetches the IR light setting of the camera.
     */
    fun fetchIrLightStatus() {
        // Same pattern as fetchStatusLight, for the IR light switch.
        cameraViewModel.getIrLight(accountViewModel.deviceId, deviceSerial) {
            when (it) {
                is APIResult.Success -> {
                    cameraSettingBinding.layoutIRLightSetting.isChecked = it.data.equals("1")
                }

                is APIResult.InProgress -> {

                }

                is APIResult.Failure -> {
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Updates the audio setting of the camera.
     *
     * @param enable The audio setting ("1" to enable, "0" to disable).
     */
    fun updateAudio(enable: String) {
        // The enable flag is captured by the callback, so the analytics event names the state that
        // was requested, not the state the view shows later.
        cameraViewModel.setAudio(accountViewModel.deviceId, deviceSerial, enable) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                    if (enable == "1") {
                        PoolUtils.logAnalyticsEvent("camera_settings_audio_enabled", "User enabled audio from Camera Settings.", this)
                    } else {
                        PoolUtils.logAnalyticsEvent("camera_settings_audio_disabled", "User disabled audio from Camera Settings.", this)
                    }
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    // On failure the switch is flipped back, undoing the change the user's tap
                    // made.
                    cameraSettingBinding.layoutAudio.isChecked = !cameraSettingBinding.layoutAudio.isChecked
                    showSnackbar("" + it.message, false)
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Updates the IR light setting of the camera.
     *
     * @param enable The IR light setting ("1" to enable, "0" to disable).
     */
    fun updateIrLight(enable: String) {
        cameraViewModel.setIrLight(accountViewModel.deviceId, deviceSerial, enable) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                    if (enable == "1") {
                        PoolUtils.logAnalyticsEvent("camera_settings_IR_light_enabled", "User enabled IR light from Camera Settings.", this)
                    } else {
                        PoolUtils.logAnalyticsEvent("camera_settings_IR_light_disabled", "User disabled IR light from Camera Settings.", this)
                    }
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    // Flips the IR switch back on failure, the same way as audio.
                    cameraSettingBinding.layoutIRLightSetting.isChecked = !cameraSettingBinding.layoutIRLightSetting.isChecked
                    showSnackbar("" + it.message, false)
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Toggles the camera's status light setting.
     */
    fun toggleStatusLight() {
        // The state is read when the call starts; a failure flips the switch back.
        val enable: String = if (cameraSettingBinding.rlStatsLight.isChecked) "1" else "0"
        cameraViewModel.setStatusLight(accountViewModel.deviceId, deviceSerial, enable) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    if (enable == "1") {
                        PoolUtils.logAnalyticsEvent("camera_settings_status_light_enabled", "User enabled status light from Camera Settings.", this)
                    } else {
                        PoolUtils.logAnalyticsEvent("camera_settings_status_light_disabled", "User disabled status light from Camera Settings.", this)
                    }
                    dismissDialog()
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    cameraSettingBinding.rlStatsLight.isChecked = !cameraSettingBinding.rlStatsLight.isChecked
                    showSnackbar("" + it.message, false)
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Fetches time zones of the camera.
     */
    fun fetchTimeZones() {
        cameraViewModel.getTimeZoneList {
            when (it) {
                is APIResult.Success -> {
                    dismissDialog()
                    // Clearing empties the old list before the field is pointed at the new one,
                    // and the adapter is given that same new list.
                    timeZones.clear()
                    timeZones = it.data
                    timeZoneAdapter.setTimeZones(timeZones)
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Fetches time zone detail of the camera.
     *
     * @param timeZoneType The kind of time zone to request, e.g. "utc".
     */
    fun fetchTimeZoneDetail(timeZoneType: String) {
        cameraViewModel.getDeviceTimeZone(accountViewModel.deviceId, deviceSerial, timeZoneType) {
            when (it) {
                is APIResult.Success -> {
                    dismissDialog()
                    // The time zone label set here is what updateTimeZoneDateFormat later matches
                    // against the time zone list.
                    cameraSettingBinding.tvTimeZone.text = it.data.timeZone
                    cameraSettingBinding.txtName.text = it.data.wifiSsid
                }

                is APIResult.InProgress -> {

                }

                is APIResult.Failure -> {
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Saves the camera's settings, including time zone and date format.
     *
     * @param timeCode The time zone code.
     * @param timeZoneDateFormat The date format setting.
     * @param isTiming The timing option ("1" to enable, "0" to disable).
     */
    fun saveCameraSettings(timeCode: String, timeZoneDateFormat: String, isTiming: String) {
        // Sends the time zone code, the date format code and the timing flag together, so changing
        // any one of them resends the other two.
        cameraViewModel.setDeviceTimeZone(accountViewModel.deviceId, deviceSerial, timeCode, timeZoneDateFormat, isTiming) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    showSnackbar("" + it.message, false)
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Deletes the camera from the account.
     */
    private fun deleteCamera() {
        // This remote delete is the first of two steps; unlinkCamera runs only after it succeeds,
        // and a failure stops the chain with a snackbar.
        cameraViewModel.ezvizDeleteCamera(accountViewModel.deviceId, deviceSerial) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                    unlinkCamera()
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Unlinks the camera from the application.
     */
    private fun unlinkCamera() {
        // Removes the camera by its id; on success it goes to the side menu and finishAffinity
        // clears this task, so back cannot return to this screen.
        cameraViewModel.bsDeletecamera(id) {
            when (it) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    dismissDialog()
                    PoolUtils.logAnalyticsEvent("camera_unlink", "User unlinked the Camera.", this)
                    startActivity(Intent(this, SideMenuActivity::class.java))
                    finishAffinity()
                }

                is APIResult.InProgress -> {
                    showDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
            }
        }
    }

    /**
     * Creates a thumb drawable for seekbars.
     *
     * @param progress The value to display on the thumb.
     * @return The drawable for the thumb.
     */
    fun createThumbDrawable(progress: Int): Drawable {
        // Builds a label like "20ft" for a value of 20.
        val txt = "$progress" + "ft"
        thumbBinding.thumbText.text = txt

        // measure(0, 0) passes UNSPECIFIED for both sizes, so the text view takes its natural
        // size. layout then gives it bounds before draw; the bitmap uses the measured size, and
        // createBitmap rejects a zero width or height.
        thumbBinding.thumbText.measure(0, 0)
        val bmp = Bitmap.createBitmap(thumbBinding.thumbText.measuredWidth, thumbBinding.thumbText.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        thumbBinding.thumbText.layout(0, 0, thumbBinding.thumbText.measuredWidth, thumbBinding.thumbText.measuredHeight)
        thumbBinding.thumbText.draw(canvas)

        return BitmapDrawable(resources, bmp)
    }

    /**
     * Displays a snackbar message.
     *
     * @param message The message to display.
     * @param isSucceed Indicates if the message represents a successful operation.
     */
    private fun showSnackbar(message: String, isSucceed: Boolean = false) {
        // Snackbars attach to the root container; isSucceed defaults to false, so calls that omit
        // it are shown as failures.
        PoolUtils.showSnackbar(cameraSettingBinding.clparentCameraSetting, message, this, isSucceed)
    }
}
