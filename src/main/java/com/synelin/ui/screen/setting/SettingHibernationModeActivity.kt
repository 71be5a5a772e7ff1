/*
 * Lets the user choose a start and end date for hibernation mode and turn the mode on or off with
 * a switch, sending the change through SettingsViewModel. onCreate inflates the binding, then
 * setupViews reads the current account status to set the header badge and the initial switch
 * state, and only after that bindClickListeners attaches the handlers. The date pickers store the
 * chosen days as epoch milliseconds in startDay and endDay, which the switch handler needs before
 * it will enable hibernation. On a successful API call the screen returns RESULT_OK with an
 * "isHibernationChange" extra and finishes.
 */
package com.synelin.ui.screen.setting

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.SettingHibernationBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.sidemenu.activity.SettingsViewModel
import util.PoolUtils
import java.util.Calendar

class SettingHibernationModeActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: SettingHibernationBinding
    lateinit var settingsViewModel:SettingsViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var preferenceRepository: SettingsRepository
    /**
     * Zero means no date chosen yet; the switch handler, the pickers' limits and the enabling of
     * the switch all test for zero.
     */
    private var startDay:Long = 0L
    private var endDay:Long = 0L
    var isHibernationChanged = false
    /**
     * While true, the next unchecked callback only resets this flag instead of logging and calling
     * disableHibernation.
     */
    private var suppressToggle:Boolean = false
    val TAG = "SettingHibernation"

    //region Binding actions

    private fun onHibernationSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (binding.switchHiber.isChecked) {
            // Hibernation is enabled only when both days are set; otherwise the switch is turned
            // back off and a message names what is missing, e.g. a start day with no end day gives
            // err_select_last_day.
            if (startDay != 0L && endDay != 0L) {
                PoolUtils.logAnalyticsEvent("hibernation_mode_turned_on", "User turned on hibernation mode.", this)
                enableHibernation()
            } else {
                binding.switchHiber.isChecked = false
                suppressToggle = true
                if (startDay == 0L && endDay == 0L) {
                    showMessage(resources.getString(R.string.err_select_start_end))
                } else {
                    if (startDay == 0L) {
                        showMessage(resources.getString(R.string.err_select_first_day))
                    } else if (endDay == 0L) {
                        showMessage(resources.getString(R.string.err_select_last_day))
                    }
                }
            }
        } else {
            if (suppressToggle) {
                suppressToggle = false
            } else {
                PoolUtils.logAnalyticsEvent("hibernation_mode_turned_off", "User turned off hibernation mode.", this)
                disableHibernation()
            }
        }

        // Runs after every callback, so the on/off label and background always follow the switch's
        // final checked state.
        updateSwitchStyle(binding.switchHiber)
    }


    private fun onSwitchClick(view:View){

    }
    private fun onStartDateSet(datePicker:DatePicker,year:Int,month:Int,day:Int){
        var strSelectedDate = "${month+1}-$day-$year"
        binding.tvStartDate.text = strSelectedDate

        var calStartDate = Calendar.getInstance()
        // The M-D-YYYY text is handed to PoolUtils.parseMonthDayYear together with a fresh
        // Calendar, and startDay is then read back from that Calendar.
        PoolUtils.parseMonthDayYear(strSelectedDate,calStartDate)

        startDay = calStartDate.getTimeInMillis()

        // The switch becomes usable once both dates exist; nothing in these handlers disables it
        // again.
        if(startDay != 0L && endDay != 0L){
            binding.switchHiber.isEnabled = true
        }
    }
    private fun onEndDateSet(datePicker: DatePicker,year:Int,month:Int,day:Int){
        val strSelectedDate = "${month+1}-${day}-${year}"// i've done month + 1 because monthas are ranged between 0 and 11
        binding.tvEndDate.text = strSelectedDate

        var calEnddate = Calendar.getInstance()
        PoolUtils.parseMonthDayYear(strSelectedDate,calEnddate)

        // Filled the same way as startDay, so both values come from the same parsing step.
        endDay = calEnddate.timeInMillis

        if(startDay != 0L && endDay != 0L){
            binding.switchHiber.isEnabled = true
        }
    }
    //endregion

    private fun showMessage(message: String, isInternet :Boolean = false) {
       PoolUtils.showSnackbar(binding.cvRoot,message,this, isInternet)
    }

    fun bindClickListeners() {
        binding.header.ivBack.setOnClickListener(this)
        binding.header.ivDistress.setOnClickListener(this)
        binding.header.ivFilter.setOnClickListener(this)
        binding.switchHiber.setOnCheckedChangeListener{compoundButton: CompoundButton, b: Boolean ->
            onHibernationSwitchChanged(compoundButton,b)
        }
        binding.switchHiber.setOnClickListener{
            onSwitchClick(it)
        }
        binding.layoutStartDate.setOnClickListener(this)
        binding.layoutEndDate.setOnClickListener(this)
        binding.layoutHibernationMode.setOnClickListener(this)
    }

    fun disableHibernation(){
        // The callback may fire several times: InProgress shows the progress dialog and Success or
        // Failure dismisses it. Only Success sets the result and closes the screen.
        settingsViewModel.disableHibernationModeApi {  apiResult ->
            when(apiResult){
                is APIResult.Success -> {
                    isHibernationChanged = true
                    dismissDialog()
                    val intent = Intent()
                    intent.putExtra("isHibernationChange", isHibernationChanged)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is APIResult.Failure -> {
                    showMessage(message = apiResult.message.toString())
                    dismissDialog()
                }
                APIResult.InProgress -> {
                    showDialog()
                }
                else -> {

                }
            }
        }
    }
    fun enableHibernation(){
        // Integer division by 86,400,000 ms turns the timestamp into a whole day count since the
        // epoch, counted in UTC, dropping the time of day; e.g. 172,800,000 ms becomes 2.
        val startLong = (startDay / (1000 * 60 * 60 * 24))
        val endLong = (endDay / (1000 * 60 * 60 * 24))

        // Follows the same callback pattern as disableHibernation, with the two day counts passed
        // as the range.
        settingsViewModel.enableHibernationModeApi(startLong,endLong){apiResult ->
            when (apiResult) {
                is APIResult.Success -> {

                    dismissDialog()
                    isHibernationChanged = true
                    val intent = Intent()
                    intent.putExtra("isHibernationChange", isHibernationChanged)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is APIResult.Failure -> {
                    showMessage(message = apiResult.message.toString())
                    dismissDialog()
                }
                APIResult.InProgress -> {
                    showDialog()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Maps accountViewModel.welcomeShowStatus onto the header badge. Only the hibernation state
     * adds the info icon on the right; offline and online clear the compound drawables, and any
     * other value leaves the badge untouched.
     */
    fun updateSwitchStatus() {
        val status = accountViewModel.welcomeShowStatus
        if (status == SwitchStatus.offline.value) {
            binding.header.tvStatus.text = "offline"
            binding.header.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.header.tvStatus.background =  ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
            binding.header.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else if (status == SwitchStatus.online.value) {
            binding.header.tvStatus.text = "online"
            binding.header.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
            binding.header.tvStatus.background =  ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
            binding.header.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (status == SwitchStatus.hibernation.value) {
            binding.header.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.header.tvStatus.text = "hibernation"
            binding.header.tvStatus.background =  ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)

            val hintDrawable = ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info)
            binding.header.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, hintDrawable, null)
        }
    }

    fun setupViews() {
        progressDialog = PoolUtils.showProgressDialogDefault(this)

        // ViewModelProvider(this) scopes both view models to this activity.
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        preferenceRepository = SettingsRepository(this)

        updateSwitchStatus()
        val status = accountViewModel.welcomeShowStatus
        // Set before bindClickListeners runs, so this initial check fires no listener and makes no
        // API call.
        binding.switchHiber.isChecked = status == SwitchStatus.hibernation.value
        // An already active mode keeps the switch usable, so it can be turned off without choosing
        // dates.
        if (binding.switchHiber.isChecked) {
            binding.switchHiber.isEnabled = true
        }
        updateSwitchStyle(binding.switchHiber)
    }

    //region Utility method

    fun updateSwitchStyle(switch: Switch) {
        if(switch.isChecked){
            binding.tvSwitchStatus.text = resources.getString(R.string.on)
            switch.setBackgroundResource(R.drawable.draw_back_switch_active)
        }else{
            binding.tvSwitchStatus.text = resources.getString(R.string.off)
            switch.setBackgroundResource(R.drawable.draw_back_switch_unactive)
        }
    }

    //endregion

    override fun onBackPressed() {
        // Pressing back still returns RESULT_OK, carrying the current isHibernationChanged flag so
        // the caller can tell whether anything changed.
        val intent = Intent()
        intent.putExtra("isHibernationChange",isHibernationChanged)
        setResult(RESULT_OK,intent)
        finish()
    }

    //region Binding Methods

    override fun onClick(v: View?) {
        if(v == binding.header.ivBack)
            // Calls the superclass version, which skips the override above, so no result intent is
            // set on this path.
            super.onBackPressed()
        else if(v == binding.layoutStartDate){
            val calendar = Calendar.getInstance()
            // The picker opens on the chosen start day, or on today if none has been picked.
            if(startDay != 0L) calendar.timeInMillis = startDay

            var datePickerDialog = DatePickerDialog(this,{ view, yyyy, mm, dd ->onStartDateSet(view, yyyy, mm, dd)},
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) , calendar.get(Calendar.DAY_OF_MONTH))
            // Subtracting one second keeps today selectable while blocking earlier days.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            // The latest allowed start is one day before the end day, e.g. an end on the 10th
            // allows a start no later than the 9th.
            if(endDay != 0L) datePickerDialog.datePicker.maxDate = endDay - 86400000
            datePickerDialog.show()
        }
        else if(v == binding.layoutEndDate){
            val calendar = Calendar.getInstance()
            if(endDay != 0L) calendar.timeInMillis = endDay

            var datePickerDialog = DatePickerDialog(this,{ view, yyyy, mm, dd ->onEndDateSet(view, yyyy, mm, dd)},
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
            // With a start day chosen, the earliest end is the following day; without one it is
            // tomorrow.
            datePickerDialog.datePicker.minDate = (if(startDay != 0L)startDay else System.currentTimeMillis()) + 86400000 // Calendar should not display current day
            datePickerDialog.show()
        }else if(v == binding.header.ivDistress){

            // Only the two listed plan identifiers open the distress-phone screen. Any other
            // value, including none, shows the subscribe dialog.
            when(preferenceRepository.getCurrentSubscription()){
                "com.synelin.monthlypremium"-> startActivity(Intent(this,SettingDistressPhoneNewActivity::class.java))
                "com.synelin.premiumannual"-> startActivity(Intent(this,SettingDistressPhoneNewActivity::class.java))
                else-> {
                    PoolUtils.showSubscribeDialog(context = this){ isAccept->
                        if(isAccept){
                            // Accepting returns a "navigate_Subscription" extra and closes this
                            // screen, leaving the caller to act on it.
                            var intent = Intent()
                            intent.putExtra("navigate_Subscription","navigate")
                            setResult(RESULT_OK,intent)
                            finish()
                        }
                    }
                }
            }

        }else if(v == binding.header.ivFilter){

            // The filter screen accepts four plan identifiers, the two basic plans included, and
            // is opened for a result with request code 0.
            when(preferenceRepository.getCurrentSubscription()){
                "com.synelin.monthlypremium", "com.synelin.basicmonthly", "com.synelin.basicannually",
                "com.synelin.premiumannual"-> startActivityForResult(Intent(this,EventFilterActivity::class.java), 0)
                else->{
                    PoolUtils.showSubscribeDialog(context = this){ isAccept->
                        if(isAccept){
                            var intent = Intent()
                            intent.putExtra("navigate_Subscription","navigate")
                            setResult(RESULT_OK,intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region Activity lifecylce methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupViews and bindClickListeners, since both go through
        // it.
        binding = SettingHibernationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This order matters: the switch state is set before its listener is attached, so opening
        // the screen does not trigger an enable or disable call.
        setupViews()
        bindClickListeners()
    }

    override fun onResume() {
        // Logged on every resume, so returning from the filter or distress screens records another
        // view.
        PoolUtils.logScreenView("HibernationSettings",this)
        super.onResume()


    }

    //endregion
}
