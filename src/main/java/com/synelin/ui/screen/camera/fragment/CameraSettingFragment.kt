/*
 * Lets the user edit a camera's name, time zone, date format, save-time switch, and width and
 * height distances in feet while adding it in AddCameraActivity, and sends each change to
 * CameraViewModel as soon as it is made. initViews builds the date-format bottom sheet, reads the
 * serial number from the host activity, gets fragment-scoped view models, routes clicks through
 * onClick and starts the time zone download. Time zone and date format are always sent together by
 * saveTimeZoneAndFormat, which rebuilds both codes from the labels on screen, so those labels are
 * the state shared by the list, the picker and the switch. Every request drives one loading dialog
 * through its InProgress, Success and Failure results.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.camera.CameraSettings
import com.synelin.data.entity.ezvizresponse.EzvizTimeZone
import com.synelin.data.enum_.DateFormats
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.adapter.TimeZoneAdapter
import app.binding.CameraSettingsBinding
import app.binding.NumberPickerDialogBinding
import app.binding.ThumbBinding
import logging.AppLogger
import util.PoolUtils

/**
 * Must be hosted by AddCameraActivity: several handlers cast activity to it, and that cast throws
 * ClassCastException under any other host.
 */
class CameraSettingFragment() : Fragment(R.layout.fragment_camera_setting1), TimeZoneAdapter.OnTimeZoneSelectedListener,View.OnClickListener {

    /**
     * Replaced by each successful load. saveTimeZoneAndFormat searches it to turn the shown time
     * zone text into a code, so until a load succeeds it is empty and the fallback code is sent.
     */
    private var timeZones: ArrayList<EzvizTimeZone> = arrayListOf()
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    private lateinit var loadingDialog: Dialog
    private var screenTag = "Camera1Setting"
    private var cameraName = ""
    private var cameraModel: String = ""
    private var cameraType: String =""
    private var serialNo  : String =""
    /**
     * Both start at 5 to match a bar at progress 0. The seek bar listeners keep each one equal to
     * its bar's progress plus 5.
     */
    private var widthValue = 5
    private var heightValue = 5
    /**
     * Bound in setupBottomSheet. initViews runs that before setupListeners because setupListeners
     * and onClick both read this binding's tvDone.
     */
    private lateinit var bottomSheetBinding : NumberPickerDialogBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var timeZoneAdapter: TimeZoneAdapter
    lateinit var setting1Binding: CameraSettingsBinding
    lateinit var thumbBinding: ThumbBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Only reads the camera name argument. The view itself comes from the layout id given to the
     * Fragment constructor through the super call, and binding happens later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = this.arguments
        cameraName = bundle?.getString("cameraName").toString()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The code argument is not used. saveTimeZoneAndFormat finds the code again by matching the
     * text set here against each tzValue. This also swaps the list back out for the settings area.
     */
    override fun onTimeZoneSelected(position: Int, value: String, code: String) {
        setting1Binding.timeZoneText.text = value
        setting1Binding.scrollParentLayout.visibility = View.VISIBLE
        setting1Binding.listLayout.visibility = View.GONE
        saveTimeZoneAndFormat()
    }

    /**
     * Logs the screen view before super runs, while the fragment is still attached, so
     * requireContext can return a context.
     */
    override fun onDestroyView() {
        PoolUtils.logScreenView("CameraSettings",requireContext())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before initViews, which reaches every view through it.
        setting1Binding = CameraSettingsBinding.bind(view)
        initViews()
    }

    /**
     * Sends the time zone, date format and save-time codes in one request, for the device id held
     * by accountViewModel and the serial number read from the activity in initViews. InProgress
     * shows the loading dialog and both outcomes hide it.
     */
    private fun updateCameraSettings(timeZoneCode: String, dateFormatCode: String, saveTimeValue: String) {
        val deviceId = accountViewModel.deviceId
        cameraViewModel.setDeviceTimeZone(deviceId, serialNo, timeZoneCode, dateFormatCode, saveTimeValue) { result ->
            when (result) {
                is APIResult.Success -> {
                    showSnackbar("Setting has been update successfully", true)
                    hideLoading()
                }
                is APIResult.Failure -> {
                    hideLoading()
                    showSnackbar("" + result.message)
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    private fun showSnackbar(message: String, isSuccess: Boolean = false) {
        PoolUtils.showSnackbar(setting1Binding.scrollView2, message, requireContext(), isSuccess )
    }

    /**
     * Both distances go in one CameraSettings, passed positionally as height, then width.
     */
    private fun updateHeightWidth(cameraId: String, height: Int, width: Int) {
        cameraViewModel.updateCamera(cameraId, CameraSettings(height, width)) { result ->
            when (result) {
                is APIResult.Success -> {
                    PoolUtils.logAnalyticsEvent(
                        "camera_settings_height_width_change",
                        "User changed height / width from Camera Settings.",
                        requireContext()
                    )
                    showSnackbar("Setting has been update successfully", true)
                    hideLoading()
                }
                is APIResult.Failure -> {
                    hideLoading()
                    showSnackbar("" + result.message)
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    /**
     * Handles every click registered in setupListeners by comparing the view with binding views.
     * The first matching branch wins and unmatched views are ignored.
     */
    override fun onClick(view: View) {

        when {
            view == setting1Binding.cameraSettingToolbar.ivBack -> {
                // Back returns to the preview step, whose continue button opens this screen.
                (activity as AddCameraActivity).showFragment(CameraPreviewFragment())
            }
            // The else belongs to the inner if. A trimmed name equal to the current one does
            // nothing, a changed non-empty name is sent, and a changed empty name shows the
            // required message. With cameraName "Pool", the input " Pool " does nothing and ""
            // shows the message.
            view == setting1Binding.updateText -> {
                if(setting1Binding.cameraNameInput.text.toString().trim()!= cameraName.trim())
                if(setting1Binding.cameraNameInput.text.toString().isNotEmpty())
                    updateCameraName()
                else{
                    showSnackbar(resources.getString(R.string.camera_name_required))
                }
            }
            view == setting1Binding.nextButton -> {
                (activity as AddCameraActivity).showFragment(CameraDetailFragment())
            }
            // Hides the settings scroll area and shows the time zone list. onTimeZoneSelected
            // swaps them back.
            view == setting1Binding.timeZoneText || view == setting1Binding.timeZoneForwardImage || view == setting1Binding.timeZoneTitle -> {
                setting1Binding.scrollParentLayout.visibility = View.GONE
                setting1Binding.listLayout.visibility = View.VISIBLE
            }
            // The switch has already toggled when its click listener runs, so
            // saveTimeZoneAndFormat reads the new isChecked state.
            view == setting1Binding.saveTimeSwitch -> {
                saveTimeZoneAndFormat()
            }
            view == setting1Binding.dateFormatText || view == setting1Binding.dateFormatForwardImage || view == setting1Binding.dateFormatTitle -> {
                // Sets the picker to the format now shown. If the text matches none of the three
                // formats, the picker keeps its previous value.
                when (setting1Binding.dateFormatText.text) {
                    DateFormats.FORMAT1.format -> bottomSheetBinding.npPicker.value = 1
                    DateFormats.FORMAT2.format -> bottomSheetBinding.npPicker.value = 2
                    DateFormats.FORMAT3.format -> bottomSheetBinding.npPicker.value = 3
                }
                toggleBottomSheet()
            }

            view == bottomSheetBinding.tvDone -> {
                AppLogger.log("values", bottomSheetBinding.npPicker.value.toString())
                // The picker range is 1 to 3 from setupBottomSheet, so this mapping mirrors the
                // preset above. The empty fallback is reached only outside that range.
                val value = when (bottomSheetBinding.npPicker.value) {
                    1 -> DateFormats.FORMAT1.format
                    2 -> DateFormats.FORMAT2.format
                    3 -> DateFormats.FORMAT3.format
                    else -> ""
                }
                setting1Binding.dateFormatText.text = value
                PoolUtils.logAnalyticsEvent("camera_settings_time_zone_date_format_change","User changed timezone / date format from Camera Settings.",requireContext())
                saveTimeZoneAndFormat()
                // The sheet is showing when Done is pressed, so this toggle dismisses it.
                toggleBottomSheet()
            }
        }
    }

    /**
     * Does nothing while bottomSheetDialog is still null, that is, before setupBottomSheet runs.
     */
    private fun toggleBottomSheet() {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
        } else {
            bottomSheetDialog?.show()
        }
    }

    private fun saveTimeZoneAndFormat() {
        // Codes follow the picker order. FORMAT1 gives "0", FORMAT2 gives "1", and anything else,
        // including an empty label, gives "2".
        val dateFormatValue = when (setting1Binding.dateFormatText.text.toString()) {
            DateFormats.FORMAT1.format -> "0"
            DateFormats.FORMAT2.format -> "1"
            else -> "2"
        }
        var saveTime = "0"
        // Falls back to this code when the selected time zone is not in the loaded list
        var timeZoneCode = "190"
        // Every entry is checked, so if several entries share a tzValue, the last match supplies
        // the code.
        timeZones.forEach {
            if (it.tzValue == setting1Binding.timeZoneText.text.toString()) {
                timeZoneCode = it.tzCode
            }
        }
        AppLogger.log("~~code" + timeZoneCode)
        AppLogger.log("~~value" + setting1Binding.timeZoneText.text)
        saveTime = if (setting1Binding.saveTimeSwitch.isChecked) "1" else "0"
        // For example, with FORMAT2 shown, a matched zone and the switch on, the call sends that
        // zone's tzCode, "1" and "1".
        updateCameraSettings("" + timeZoneCode, "" + dateFormatValue, "" + saveTime)
    }

    /**
     * Registers this fragment for every clickable view and sets listeners on both seek bars. It
     * reads bottomSheetBinding, so setupBottomSheet must have run first.
     */
    private fun setupListeners() {
        setting1Binding.apply {
            timeZoneText.setOnClickListener(this@CameraSettingFragment)
            timeZoneForwardImage.setOnClickListener(this@CameraSettingFragment)
            saveTimeSwitch.setOnClickListener(this@CameraSettingFragment)
            dateFormatText.setOnClickListener(this@CameraSettingFragment)
            dateFormatForwardImage.setOnClickListener(this@CameraSettingFragment)
            nextButton.setOnClickListener(this@CameraSettingFragment)
            cameraSettingToolbar.ivBack.setOnClickListener(this@CameraSettingFragment)
            timeZoneTitle.setOnClickListener(this@CameraSettingFragment)
            dateFormatTitle.setOnClickListener(this@CameraSettingFragment)
            updateText.setOnClickListener(this@CameraSettingFragment)
            distanceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress 0 corresponds to 5 ft
                    widthValue = progress + 5
                    // Each progress change draws the thumb again as a new bitmap showing the
                    // current distance.
                    distanceSeekBar.thumb = createThumbDrawable(widthValue)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Both dimensions are sent on every release. A bar that has not moved yet since
                // the view was created sends the 5 ft that its progress 0 shows.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // cameraID is read from the host activity on each release, so the activity's
                    // current value is used.
                    val mCameraId = (activity as AddCameraActivity).cameraID
                    updateHeightWidth(mCameraId, heightValue, widthValue)
                }
            })
            cameraHeightSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress 20 gives heightValue 25, which the thumb shows as "25ft".
                    heightValue = progress + 5
                    cameraHeightSeekBar.thumb = createThumbDrawable(heightValue)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                // Sends the stored width along with the new height, so both values always travel
                // together.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val mCameraId = (activity as AddCameraActivity).cameraID
                    updateHeightWidth(mCameraId, heightValue, widthValue)
                }
            })
            bottomSheetBinding.tvDone.setOnClickListener(this@CameraSettingFragment)
        }
    }

    /**
     * The result arrives through a callback. On success the received list replaces timeZones and
     * goes to the adapter that fills the time zone list.
     */
    private fun loadTimeZones() {
        cameraViewModel.getTimeZoneList{ result ->
            when (result) {
                is APIResult.Success -> {
                    hideLoading()
                    timeZones.clear()
                    timeZones = result.data as ArrayList<EzvizTimeZone>
                    timeZoneAdapter.setTimeZones(timeZones)
                }
                is APIResult.Failure -> {
                    hideLoading()
                    showSnackbar("" + result.message)
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    /**
     * The local cameraName shadows the field, and the field keeps its argument value after
     * success, so onClick still compares new input against the name passed in the arguments.
     */
    private fun updateCameraName() {
        val mCameraId = (activity as AddCameraActivity).cameraID
        val cameraName = setting1Binding.cameraNameInput.text.toString().trim()
        cameraViewModel.updateCameraName(mCameraId, cameraName) { result ->
            when (result) {
                is APIResult.Success -> {
                    PoolUtils.logAnalyticsEvent("camera_settings_name_update","User updated name for camera.",requireContext())
                    showSnackbar("Setting has been update successfully", true)
                    hideLoading()
                }
                is APIResult.Failure -> {
                    hideLoading()
                    showSnackbar("" + result.message)
                }
                APIResult.InProgress -> {
                    showLoading()
                }
            }
        }
    }

    /**
     * Creates the dialog for this view. The picker shows three labels at values 1 to 3, the same
     * numbering onClick maps to DateFormats.
     */
    private fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_number_bottom_sheet, null)
        bottomSheetBinding = NumberPickerDialogBinding.bind(bottomSheetView)
        bottomSheetDialog?.apply {
            setContentView(bottomSheetBinding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        val date_format = arrayOf(
            "YYYY-MM-DD",
            "MM-DD-YYYY",
            "DD-MM-YYYY"
        )
        bottomSheetBinding.npPicker.minValue = 1
        bottomSheetBinding.npPicker.maxValue = date_format.size
        bottomSheetBinding.npPicker.displayedValues = date_format
    }

     /**
      * The isInitialized check makes a call do nothing before initViews assigns the dialog. The
      * isShowing check stops repeated results from dismissing it twice.
      */
     fun hideLoading() {
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

     /**
      * Guarded the same way as hideLoading, so a second InProgress leaves the visible dialog
      * alone.
      */
     fun showLoading() {
        if (::loadingDialog.isInitialized && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * Draws the off-screen thumb text into a bitmap. For 12 the text becomes "12ft". Measuring
     * with UNSPECIFIED gives its natural size, layout places it at 0,0, and draw paints it onto a
     * new ARGB_8888 bitmap. Both seek bars share thumbBinding, but each call returns its own
     * bitmap, so earlier thumbs keep their text.
     */
    fun createThumbDrawable(progress: Int): Drawable {
        thumbBinding.thumbText.text = "$progress" + "ft"
        thumbBinding.thumbText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            thumbBinding.thumbText.measuredWidth,
            thumbBinding.thumbText.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        thumbBinding.thumbText.layout(
            0,
            0,
            thumbBinding.thumbText.measuredWidth,
            thumbBinding.thumbText.measuredHeight
        )
        thumbBinding.thumbText.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * The order matters. The bottom sheet is built before setupListeners reads its binding, and
     * loadingDialog is assigned before loadTimeZones so its InProgress result can show the dialog.
     */
    fun initViews() {

        setupBottomSheet()
        serialNo = (activity as AddCameraActivity).ssid
        cameraModel = (activity as AddCameraActivity).VerificationCode
        cameraType = (activity as AddCameraActivity).deviceType
        // The thumb view is inflated without a parent and never attached. createThumbDrawable only
        // measures and draws it.
        val thumbView = layoutInflater.inflate(R.layout.layout_seekbar, null)
        thumbBinding = ThumbBinding.bind(thumbView)
        setting1Binding.cameraNameInput.setText(cameraName)
        // A max of 45 plus the offset of 5 limits both distances to 5 to 50 ft.
        setting1Binding.distanceSeekBar.max =45
        setting1Binding.cameraHeightSeekBar.max =45

        loadingDialog = PoolUtils.showProgressDialogDefault(requireContext())

        // ViewModelProvider(this) scopes both view models to this fragment, so they are not shared
        // with the activity or other fragments.
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        setupListeners()
        loadTimeZones()
        setting1Binding.timeZoneList.layoutManager = LinearLayoutManager(requireContext())
        timeZoneAdapter = TimeZoneAdapter(requireContext(), arrayListOf(), this)
        setting1Binding.timeZoneList.adapter = timeZoneAdapter
        // The shared toolbar's done action is hidden here. The Next button moves the flow forward
        // instead.
        setting1Binding.cameraSettingToolbar.apply {
            tvTitle.text = resources.getString(R.string.camera_settings)
            tvDone.visibility = View.INVISIBLE
        }
    }
}
