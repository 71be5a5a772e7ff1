/*
 * Provides a developer screen that sends test requests through EventViewModel: a detection event
 * chosen from a spinner, a person/bather load over a date range, an analytics status date, and a
 * pool health record. onViewCreated runs setupViews, which creates the view model, repository and
 * preferences, before setupListeners wires the buttons, so every handler relies on those lateinit
 * fields already being set. Date fields are filled by DatePickerDialog callbacks as D-M-YYYY text.
 * They are later read back, parsed into a Calendar by PoolUtils and reformatted to
 * yyyy-MM-dd'T'HH:mm:ss.SSS before sending. Every request callback toggles the shared pbLiveView
 * progress bar and reports the outcome through showMessage.
 */
package com.synelin.ui.screen.sidemenu.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.DeveloperSettingBinding
import app.prefs.AppPreferences
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.PostEvent
import com.synelin.data.entity.event.SavePersonBatherLoad
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.event.EventViewModel
import util.PoolUtils
import java.util.Calendar

/**
 * Acts as its own spinner listener, so the chosen detection type is kept in a field here rather
 * than read from the spinner when the event is posted.
 */
class DeveloperSettingFragment : Fragment(), AdapterView.OnItemSelectedListener {
    /**
     * Assigned in setupViews; any access before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: SettingsRepository
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * and not the hosting activity.
     */
    lateinit var eventViewModel: EventViewModel
    private lateinit var binding: DeveloperSettingBinding
    private val title: String = "Developer"
    /**
     * Backs both the spinner adapter and onItemSelected, so the order of entries here defines
     * which string each spinner position maps to.
     */
    private var detectionTypes = arrayOf(
        "person_detected",
        "pool_pro_detected",
        "toddler_detected",
        "pet_detected",
        "drowning_detected"
    )
    /**
     * Starts equal to the first array entry, so sendEvent has a valid detection type even if no
     * selection callback has arrived yet.
     */
    private var selectedDetection: String = "person_detected"
    private var isActive: Boolean = true
    private lateinit var preferenceManager: AppPreferences
    /**
     * Written by validateInput and read by onSubmitHealthClick right after a successful
     * validation; it holds "Clean", "Dirty" or stays empty when neither radio button is checked.
     */
    private var cleanStatus = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and used by every handler, so views can only be touched
        // after onCreateView has run.
        binding = DeveloperSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setupViews() {
        // Must run before setupListeners, because the switch, post and save handlers all use
        // eventViewModel and preferenceManager.
        eventViewModel = ViewModelProvider(this).get(EventViewModel::class.java)
        repository = SettingsRepository(requireContext())
        preferenceManager = AppPreferences(requireContext())
        // Setup Spinner
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            detectionTypes
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The adapter takes the same detectionTypes array that onItemSelected indexes, which keeps
        // spinner positions and array indices in step.
        binding.spinnerEvent.adapter = adapter

        // Initialize switch state
        binding.switchPremium.isChecked =
            preferenceManager.subscription == "com.synelin.premiumannual" || preferenceManager.subscription == "com.synelin.monthlypremium"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must come first: setupListeners attaches handlers that read the fields it
        // assigns.
        setupViews()
        setupListeners()
    }

    fun setupListeners() {
        // Spinner listener
        binding.spinnerEvent.onItemSelectedListener = this

        // Switch listener
        binding.switchPremium.setOnCheckedChangeListener { _, isChecked ->
            // Update premium status
            val sub = if (isChecked) "com.synelin.premiumannual" else "noSubscription"
            // The switch only ever writes the annual premium id when checked, so a stored monthly
            // subscription is replaced by the annual id once the switch is toggled off and on
            // again.
            preferenceManager.subscription = sub
        }

        binding.btnPostEvent.setOnClickListener { sendEvent() }

        binding.edtStartDate.setOnClickListener { openStartDatePicker(binding.edtStartDate) }

        binding.edtEndDate.setOnClickListener { openMaxDatePicker(binding.edtEndDate) }

        binding.btnSavePersonBather.setOnClickListener { saveLoad() }

        binding.edtPetDate.setOnClickListener { openDatePicker(binding.edtPetDate) }

        binding.btnSavePetData.setOnClickListener { submitDate() }

        binding.edtPoolTime.setOnClickListener { openEndDatePicker(binding.edtPoolTime) }

        // Passes the clicked view through, though onSubmitHealthClick works only from the bound
        // fields and preferences.
        binding.btnSavePoolTimeData.setOnClickListener { onSubmitHealthClick(it) }
    }


    /**
     * Shows a date picker dialog for selecting the start date.
     *
     * This function displays a DatePickerDialog with the current date as the default.
     * When a date is selected, it calls [onStartDateSet] with the selected year, month, and day.
     *
     * @param view The view that triggered the date picker (not used in this implementation).
     */
    private fun openStartDatePicker(view: View) {
        // Get current date
        val titleBatherDura = title

        // The dialog opens on today's date; the callback ignores the DatePicker and hands only the
        // numbers to onStartDateSet.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Create date picker dialog
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                onStartDateSet(
                    null,
                    year,
                    month,
                    dayOfMonth
                )
            },
            currentYear,
            currentMonth,
            currentDay
        )

        // Show the dialog
        datePickerDialog.show()
    }

    /**
     * Callback when a date is selected from the date picker.
     *
     * @param view The DatePicker view that triggered this callback
     * @param year The selected year
     * @param month The selected month (0-11)
     * @param dayOfMonth The selected day of month (1-31)
     */
    fun onStartDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so the month gets one added: month index 2 with day 5
        // and year y becomes "5-3-y". saveLoad later parses this same D-M-YYYY shape back into a
        // Calendar.
        val selectedDate = "$dayOfMonth-${month + 1}-$year"
        binding.edtStartDate.setText(selectedDate)
    }

    /**
     * Shows a date picker dialog for selecting an end date, with the maximum selectable date set to today.
     *
     * The function creates and displays a DatePickerDialog, initializing it with the current date,
     * and sets the maximum selectable date to the current time (no future dates allowed).
     *
     * @param view The view that triggered the date picker display.
     */
    private fun openMaxDatePicker(view: View) {
        // Show date picker dialog
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        // Same setup as the start picker, but its result goes to onEndDateSet, which fills
        // edtEndDate.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth ->
                onEndDateSet(
                    null,
                    year,
                    month,
                    dayOfMonth
                )
            },
            currentYear,
            currentMonth,
            currentDay
        )
        // Set maximum date to the current time
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }


    /**
     * Sets the selected end date in the UI.
     *
     * This function is typically used as a callback for a date picker dialog.
     *
     * @param view       The DatePicker view that triggered this callback (can be null)
     * @param year       The selected year
     * @param month      The selected month (0-11, where 0=January, 11=December)
     * @param dayOfMonth The selected day of the month (1-31)
     */
    fun onEndDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Uses the same D-M-YYYY text shape as the start date so saveLoad can parse both fields
        // with one PoolUtils call.
        val selectedDate = "$dayOfMonth-${month + 1}-$year"
        binding.edtEndDate.setText(selectedDate)
    }

    /**
     * Handles the save operation for a person/bather load.
     * Validates the input fields, parses the start and end dates, converts them to timestamps,
     * creates a [SavePersonBatherLoad] object, and submits it.
     *
     * The function retrieves the following from the UI:
     * - Duration
     * - Total frames
     * - Start date
     * - End date
     *
     * If any field is empty, a message is shown and the operation is aborted.
     */
    private fun saveLoad() {

        // All four fields must be non-empty before anything is parsed; the start and end dates can
        // only be empty if no date was picked yet.
        if (binding.edtBatherDuration.text.toString().isEmpty() ||
            binding.edtBatherTotalFrame.text.toString().isEmpty() ||
            binding.edtStartDate.text.toString().isEmpty() ||
            binding.edtEndDate.text.toString().isEmpty()
        ) {
            showMessage("Please Enter all field ", false)
        } else {

            // The date work runs inside apply, so the fields assigned at the end of the block
            // belong to the new SavePersonBatherLoad.
            val savePersonBatherLoad =
                SavePersonBatherLoad().apply {

                    val startDateText = binding.edtStartDate.text.toString()
                    val endDateText = binding.edtEndDate.text.toString()

                    // Each Calendar starts at the current moment and is then handed to PoolUtils
                    // along with the D-M-YYYY text to fill in the picked date.
                    val calStarDate = Calendar.getInstance()
                    val calEndDate = Calendar.getInstance()

                    PoolUtils.parseDayMonthYear(startDateText, calStarDate)
                    PoolUtils.parseDayMonthYear(endDateText, calEndDate)

// Convert to milliseconds
                    val startMillis = calStarDate.timeInMillis
                    // The end millis is read separately from the start so the extra hour below is
                    // added only to the end of the range.
                    val endMillis = calEndDate.timeInMillis

                    val startDate =
                        PoolUtils.formatMillis(startMillis, "yyyy-MM-dd'T'HH:mm:ss.SSS")
                    // Adds 60 * 60 * 1000 = 3,600,000 ms, so the end timestamp is one hour after
                    // whatever time the parsed end Calendar holds, and the range spans at least an
                    // hour when both dates are the same day.
                    val endDate = PoolUtils.formatMillis(endMillis + (60 * 60 * 1000),"yyyy-MM-dd'T'HH:mm:ss.SSS")

                    "addListener: startDate=$startDate end Date  = $endDate"


                    // bsId and trackerId come from preferences and a fixed string, while the
                    // timing values come from the fields validated above.
                    bsId = preferenceManager.baseStationId
                    trackerId = "test-tracker-id"
                    start = startDate.toString()
                    end = endDate.toString()
                    // Duration and frame count are parsed with toInt; the only check before this
                    // is that the fields are not empty.
                    duration = binding.edtBatherDuration.text.toString().toInt()
                    totalFrames = binding.edtBatherTotalFrame.text.toString().toInt()
                }

            // Called only after every field was filled, so the request never goes out with missing
            // values.
            submitPersonBatherLoad(savePersonBatherLoad)
        }
    }

    /**
     * Submits a load of person/bather data for processing.
     *
     * This function sends the provided [SavePersonBatherLoad] object to the event ViewModel for processing.
     * It handles different states of the operation (Success, Failure, and InProgress) and updates the UI accordingly.
     *
     * @param savePersonBatherLoad The object containing the person/bather load data to be saved.
     */
    fun submitPersonBatherLoad(savePersonBatherLoad: SavePersonBatherLoad) {
        // The callback is invoked once per state: InProgress shows the progress bar, and Success
        // or Failure hide it and show the result message as a success or error snackbar.
        eventViewModel.savePersonBatherLoadApi(savePersonBatherLoad) { apiResult ->
            when (apiResult) {
                is APIResult.Success<*> -> {
                    binding.pbLiveView.visibility = View.GONE
                    showMessage(apiResult.message!!, true)
                }

                is APIResult.Failure -> {
                    showMessage(apiResult.message!!, false)
                    binding.pbLiveView.visibility = View.GONE
                }

                // InProgress is matched without is, so it is a single object rather than a class
                // carrying data.
                APIResult.InProgress -> {
                    binding.pbLiveView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens a date picker dialog for selecting a date, and displays it to the user.
     * When a date is selected, updates the date field in the binding.
     *
     * @param view The view that triggered this action (typically a date field).
     */
    private fun openDatePicker(view: View) {
        // Show date picker dialog
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        // Fills edtPetDate through onDatePicked; unlike the end date picker, it sets no maximum,
        // so future dates can be chosen.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth ->
                onDatePicked(
                    null,
                    year,
                    month,
                    dayOfMonth
                )
            },
            currentYear,
            currentMonth,
            currentDay
        )
        datePickerDialog.show()
    }

    /**
     * Callback method triggered when a date is selected from the date picker dialog.
     * Updates the UI with the selected date.
     *
     * @param view The DatePicker view
     * @param year Selected year
     * @param month Selected month (0-11)
     * @param dayOfMonth Selected day of month (1-31)
     */
    fun onDatePicked(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Produces the same D-M-YYYY text that submitDate reads back and parses.
        val selectedDate = "$dayOfMonth-${month + 1}-$year"
        binding.edtPetDate.setText(selectedDate)
    }

    /**
     * Handles the date submission.
     * Validates that a date has been selected and formats it before submission.
     * Shows an error message if no date is selected.
     */
    private fun submitDate() {
        // Only emptiness is checked here, because the field is filled only through the date
        // picker.
        if (binding.edtPetDate.text.toString().isEmpty()) {
            showMessage("Please Choose Date", false)
        } else {

            val myPetDateEt = binding.edtPetDate.text.toString()

            // Create a calendar instance
            val calData = Calendar.getInstance()

            // The parsed Calendar is converted to millis and then formatted, so the time of day
            // sent is whatever the Calendar holds after parsing.
            PoolUtils.parseDayMonthYear(myPetDateEt, calData)

            val timeInMillis = calData.timeInMillis
            val petStatusDate =
                PoolUtils.formatMillis(timeInMillis, "yyyy-MM-dd'T'HH:mm:ss.SSS")


            // The formatted timestamp is the only value sent for the analytics event.
            submitStatusUpdate(petStatusDate.toString())
        }
    }


    fun submitStatusUpdate(petStatusDate: String) {
        // Handles results the same way as the other request helpers: progress bar visible while in
        // progress, hidden with a snackbar on success or failure.
        eventViewModel.saveAnalyticsEventApi(petStatusDate) { apiResult ->
            when (apiResult) {
                is APIResult.Success<*> -> {
                    binding.pbLiveView.visibility = View.GONE
                    showMessage(apiResult.message!!, true)
                }

                is APIResult.Failure -> {
                    showMessage(apiResult.message!!, false)
                    binding.pbLiveView.visibility = View.GONE
                }

                APIResult.InProgress -> {
                    binding.pbLiveView.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Displays a date picker dialog and handles date selection.
     * The selected date is formatted as "D-M-YYYY" and set to the pool time field.
     */
    private fun openEndDatePicker(view: View) {

        // Opens on today's date and fills edtPoolTime through onEndDatePicked; no maximum date is
        // set.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Create date picker dialog
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                onEndDatePicked(
                    null,
                    year,
                    month,
                    dayOfMonth
                )
            },
            currentYear,
            currentMonth,
            currentDay
        )

        // Show the dialog
        datePickerDialog.show()
    }

    /**
     * Callback when a date is selected from the date picker.
     *
     * @param view The DatePicker view that triggered this callback
     * @param year The selected year
     * @param month The selected month (0-11)
     * @param dayOfMonth The selected day of month (1-31)
     */
    fun onEndDatePicked(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Writes D-M-YYYY text, which onSubmitHealthClick parses back into a Calendar.
        val selectedDate = "$dayOfMonth-${month + 1}-$year"
        binding.edtPoolTime.setText(selectedDate)
    }


    fun onSubmitHealthClick(view: View) {
        // validateInput also sets cleanStatus, so it has to run before cleanStatus is passed to
        // sendHealthEvent below.
        if (validateInput()) {   // function returns true if valid
            // The score has already passed the empty and 0 to 100 checks in validateInput by the
            // time it is parsed here.
            val healthScore = Integer.parseInt(binding.edtHealthScore.text.toString())
            val poolEndDate = binding.edtPoolTime.text.toString()


            // Create a calendar instance
            val calData = Calendar.getInstance()

            PoolUtils.parseDayMonthYear(poolEndDate, calData)


            val timeInMillis = calData.timeInMillis
            val petStatusDate =PoolUtils.formatMillis(timeInMillis, "yyyy-MM-dd'T'HH:mm:ss.SSS")

            // cameraId is taken from preferences, and validateInput has already rejected an empty
            // value.
            sendHealthEvent(
                healthScore = healthScore,
                status = cleanStatus,
                date = petStatusDate.toString(),
                cameraId = preferenceManager.firstCameraId,
            )
        }
    }

    fun validateInput(): Boolean {
        // Cleared on every call so a status from an earlier submission cannot carry over when
        // neither radio button is checked now.
        cleanStatus = ""

        if (binding.rbClean.isChecked()) {
            cleanStatus = "Clean"
        } else if (binding.rbDirty.isChecked()) {
            cleanStatus = "Dirty"
        }

        when {
            // The when branches are checked top to bottom and only the first failure is reported,
            // so the user sees one message at a time.
            preferenceManager.firstCameraId.isEmpty() -> {
                showMessage("Please add  Camera!", false)
                return false
            }

            cleanStatus.isEmpty() -> {
                showMessage("Please Select Clean or Dirty!", false)
                return false
            }

            // The empty check must come before the range check, since toInt on empty text would
            // throw instead of showing a message.
            binding.edtHealthScore.text.toString().isEmpty() -> {
                showMessage("Please Enter Health Score!", false)
                return false
            }

            // The accepted range is 0 to 100 inclusive: 100 passes, while 101 or -1 shows the
            // range message.
            binding.edtHealthScore.text.toString().toInt() > 100 || binding.edtHealthScore.text.toString().toInt() < 0 -> {
                showMessage("Please Enter Health Score Between 0 & 100 ", false)
                return false
            }

            // The date is checked last, after the score, so a missing date is reported only once
            // the other fields are valid.
            binding.edtPoolTime.text.toString().isEmpty() -> {
                showMessage("Please select Date ! ", false)
                return false
            }

            else -> return true
        }
    }

    /**
     * Sends a pool health event using the EventViewModel.
     *
     * This function calls the generateDummyPoolHealth method of the EventViewModel
     * with the provided parameters and observes the result.
     *
     * @param healthScore The pool health score as an integer
     * @param status The status of the pool ("Clean" or "Dirty")
     * @param date The date of the pool health check in the "yyyy-MM-dd'T'HH:mm:ss.SSS" format
     * @param cameraId The ID of the camera associated with this event
     */
    fun sendHealthEvent(healthScore: Int, status: String, date: String, cameraId: String) {
        // Forwards the validated values under the view model's parameter names, with status passed
        // as healthClass and the formatted date as timeStamp.
        eventViewModel.generateDummyPoolHealthApi(
            healthScore = healthScore,
            healthClass = status,
            timeStamp = date,
            cameraId = cameraId,
        ) { apiResult ->
            when (apiResult) {
                is APIResult.Success<*> -> {
                    binding.pbLiveView.visibility = View.GONE

                    showMessage(apiResult.message!!, true)
                }

                is APIResult.Failure -> {
                    showMessage(apiResult.message!!, false)
                    binding.pbLiveView.visibility = View.GONE
                }

                APIResult.InProgress -> {
                    binding.pbLiveView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Displays a snackbar message with the given content and success state on the root view.
     *
     * @param message The message to display in the snackbar.
     * @param isSuccess A boolean flag indicating whether the message represents a success (true) or error (false).
     */
    private fun showMessage(message: String, isSuccess: Boolean) {
        // Every message in this screen goes through here, anchored on cvRoot, with isSuccess
        // choosing between success and error styling in PoolUtils.
        PoolUtils.showSnackbar(binding.cvRoot, message, requireContext(), isSuccess)
    }

    /**
     * Posts an event using the EventViewModel.
     *
     * This function sends the provided event and observes the result to update the UI accordingly.
     * - On Success: Hides the progress bar and shows a success message.
     * - On Failure: Shows an error message and hides the progress bar.
     * - In Progress: Shows a loading indicator.
     *
     * @param event The event to be posted.
     */
    fun postEvent(event: PostEvent) {
        // Sends the event built by sendEvent and drives the shared progress bar and snackbar from
        // each result state.
        eventViewModel.postEventApi(event) { apiResult ->
            when (apiResult) {
                is APIResult.Success<*> -> {
                    binding.pbLiveView.visibility = View.GONE
                    showMessage(apiResult.message!!, true)
                }

                is APIResult.Failure -> {
                    showMessage(apiResult.message!!, false)
                    binding.pbLiveView.visibility = View.GONE
                }

                APIResult.InProgress -> {
                    binding.pbLiveView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun sendEvent() {
        // Only "drowning_detected" is sent with type "alarm"; every other detection type,
        // including any new entry added to detectionTypes, is sent as "alert".
        val event = when (selectedDetection) {
            "drowning_detected" ->
                PostEvent(preferenceManager.baseStationId, "alarm", selectedDetection)

            else ->
                PostEvent(preferenceManager.baseStationId, "alert", selectedDetection)
        }

        postEvent(event)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position is the index of the tapped spinner row, which matches detectionTypes because
        // the adapter was built from that same array.
        selectedDetection = detectionTypes[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

    /**
     * Only calls through to the superclass; all setup happens in onCreateView and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
