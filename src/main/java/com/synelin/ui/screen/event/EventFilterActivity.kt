/*
 * Shows stored events in a list grouped under date headers, filtered by a day range picked with
 * four chips and by seven event types picked in a bottom sheet. At startup, onCreate calls
 * initViews. initViews fills eventFilters, creates the view models and adapter, styles the status
 * label, and applies the launching intent's extras, which end in setDayRange and so in loadEvents.
 * Filter choices live in two places: eventFilters, indexed 0 to 6 in a fixed type order, holds the
 * applied state, and the tags on the sheet's icons hold the pending state until Done copies them
 * over. loadEvents turns eventFilters, startDay and endDay into an EventRequest, then flattens the
 * grouped result into the adapter. App-bar buttons check the stored subscription plan before
 * opening further screens.
 */
package com.synelin.ui.screen.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.DateItem
import com.synelin.data.entity.poolqye.DummyEventModel
import com.synelin.data.entity.poolqye.DummyModel
import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.enum_.ChipCode
import com.synelin.data.enum_.EventCode
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.setting.SettingDistressPhoneNewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.adapter.EventAdapter
import app.binding.EventBinding
import util.PoolUtils

/**
 * Displays the event list with day-range and event-type filters.
 *
 */
class EventFilterActivity : AppCompatActivity(), View.OnClickListener, EventAdapter.EventClickListener {

    private var dayCounter = ChipCode.Day2.code

    private val dummyModels = listOf(
        DummyModel()
    )

    private lateinit var binding: EventBinding
    private var dummyEventModels = ArrayList<DummyEventModel>()

    lateinit var eventViewModel: EventViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var preferenceRepository: SettingsRepository
    private lateinit var eventAdapter: EventAdapter
    private var events = arrayListOf<Event>()


    /**
     * Both bounds are whole UTC day numbers since the epoch, because 86400000 is the number of
     * milliseconds in a day. This starting value subtracts the Day2 code without the minus one
     * that setDayRange applies, but setDayRange overwrites it on every startup path that loads.
     */
    private var startDay: Long = (System.currentTimeMillis() / 86400000) - ChipCode.Day2.code
    /**
     * This is set once, when the activity is created, and nothing here changes it later, so every
     * request ends on the day the screen was opened.
     */
    private var endDay: Long = (System.currentTimeMillis() / 86400000)
    private var eventScreenName: String = "EventActivityPQ"
    /**
     * Filled by saveFilters in initViews. The code reads indexes 0 to 6 directly, so the list must
     * hold at least seven entries in this order: person_detected, pool_pro_detected,
     * toddler_selected, toddler_detected, pet_detected, pool_pro_selected, drowning_detected.
     */
    private var eventFilters = ArrayList<EventFilterSelected>()
    /**
     * Assigned each time showFilterDialog runs. onFilterDone is reachable only from that dialog's
     * Done button, so the dialog is always set before it is dismissed there.
     */
    lateinit var eventFilterDiloag: BottomSheetDialog


    private fun onFilterDone(
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {


        // Dismisses the sheet first, then commits the pending choices. Until this point, taps in
        // the sheet changed only icon tags, never eventFilters.
        eventFilterDiloag.dismiss()
        // The indexes must match the order used in showFilterDialog and applyIntentFilters. For
        // example, the icon passed as ivPoolPro commits to index 5, which loadEvents reads as
        // pool_pro_selected.
        setFilterSelected(ivEventIcon, 0)
        setFilterSelected(ivEventIconPro, 1)
        setFilterSelected(ivToddlerIcon, 2)
        setFilterSelected(ivToddlerIconPro, 3)
        setFilterSelected(ivPetIcon, 4)
        setFilterSelected(ivPoolPro, 5)
        setFilterSelected(ivDistressAlarmIcon, 6)
        // Reloads with the new codes while keeping the current startDay and endDay.
        loadEvents()
    }

    private fun onClearFilters(
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {

        // Resets only the sheet's icons and tags and hides this button. eventFilters and the list
        // stay unchanged, and the sheet stays open, until Done copies the cleared tags. Closing
        // the sheet by touching outside it discards the reset.
        tvClearFilters.visibility = View.INVISIBLE
        updateFilterState(
            false, ivEventIcon, "person_detected"
        )
        updateFilterState(
            false, ivEventIconPro, "pool_pro_detected"
        )
        updateFilterState(
            false,
            ivToddlerIcon,

            "toddler_selected"
        )
        updateFilterState(
            false, ivToddlerIconPro, "toddler_detected"
        )
        updateFilterState(
            false,
            ivPetIcon,

            "pet_detected"
        )
        updateFilterState(
            false, ivPoolPro, "pool_pro_selected"
        )
        updateFilterState(
            false, ivDistressAlarmIcon, "drowning_detected"
        )
    }

    private fun onPersonClick(
        ivEventIcon: ImageView,
        tvClearFilters: TextView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {
        // Each option handler takes its own icon first, toggles it, and then checks all seven
        // icons. The clear button appears as soon as any one is selected.
        toggleFilterSelection(ivEventIcon, "person_detected")
        // This check runs on every tap. After the last selected icon is turned off, the clear
        // button goes back to INVISIBLE.
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onPoolProDetectedClick(
        ivEventIconPro: ImageView,
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {
        toggleFilterSelection(ivEventIconPro, "pool_pro_detected")
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onToddlerSelectedClick(
        ivToddlerIcon: ImageView,
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {
        toggleFilterSelection(ivToddlerIcon, "toddler_selected")
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onToddlerDetectedClick(
        ivToddlerIconPro: ImageView,
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {
        toggleFilterSelection(ivToddlerIconPro, "toddler_detected")
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onPetClick(
        ivPetIcon: ImageView,
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {
        toggleFilterSelection(ivPetIcon, "pet_detected")
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onPoolProSelectedClick(
        ivPoolPro: ImageView,
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View,
    ) {
        toggleFilterSelection(ivPoolPro, "pool_pro_selected")
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onDistressClick(
        ivDistressAlarmIcon: ImageView,
        tvClearFilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        view: View,
    ) {
        toggleFilterSelection(ivDistressAlarmIcon, "drowning_detected")
        updateClearButtonVisibility(
            tvClearFilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    /**
     * Used only by the hibernation info sheet's close icon. That sheet is shown with
     * setCancelable(false), so this is the way it closes.
     */
    private fun onDialogCloseClick(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The message is handed to PoolUtils.showSnackbar, anchored on the root layout clEvent. The
     * animation flag is false unless a caller passes true.
     */
    private fun showMessage(msg: String, isAnimationRequired: Boolean = false) {
        PoolUtils.showSnackbar(binding.clEvent, msg, this, isAnimationRequired)
    }

    /**
     * Launches the event detail screen.
     * If it returns RESULT_OK, the events are reloaded.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onFilterResult(
                result
            )
        }

    /**
     * Any other result code, including a cancelled return from the detail screen, leaves the
     * current list as it is.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadEvents()
        }
    }

    /**
     * Populates the event filter list.
     */
    private fun saveFilters() {
        // Must run before applyIntentFilters, showFilterDialog or loadEvents, because all three
        // index into eventFilters.
        PoolUtils.populateEventFilters(eventFilters)
    }

    /**
     * Displays the filter dialog with options for selecting event types.
     * Each filter option is represented by a view that can be toggled by the user.
     */
    private fun showFilterDialog() {
        // A new dialog and a freshly inflated sheet are built on every open. Icon state therefore
        // comes only from eventFilters, not from a previous sheet's tags.
        eventFilterDiloag = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val bottomSheetView =
            layoutInflater.inflate(R.layout.event_filter_bottom_sheet, null)

        val done: TextView = bottomSheetView.findViewById(R.id.tvDone)
        val clear: TextView = bottomSheetView.findViewById(R.id.tvClearfilters)
        val eventIcon: ImageView = bottomSheetView.findViewById(R.id.ivEventIcon)
        val eventIconPro: ImageView = bottomSheetView.findViewById(R.id.ivEventIconPro)
        val toddlerIcon: ImageView = bottomSheetView.findViewById(R.id.ivToddlerIcon)
        val toddlerIconPro: ImageView = bottomSheetView.findViewById(R.id.ivToddlerIconPro)
        val petIcon: ImageView = bottomSheetView.findViewById(R.id.ivPetIcon)
        val ivPoolPro: ImageView = bottomSheetView.findViewById(R.id.ivPoolPro)
        val distressAlarmIcon: ImageView = bottomSheetView.findViewById(R.id.ivDistressAlarmIcon)

        // Seeds each icon's drawable and tag from the applied filters. Toggling, the clear button
        // and Done all read the tags, not eventFilters.
        updateFilterState(
            eventFilters[0].isSelected, eventIcon,

            "person_detected"
        )
        updateFilterState(
            eventFilters[1].isSelected, eventIconPro, "pool_pro_detected"
        )
        updateFilterState(
            eventFilters[2].isSelected, toddlerIcon,
            "toddler_selected"
        )
        updateFilterState(
            eventFilters[3].isSelected, toddlerIconPro, "toddler_detected"
        )
        updateFilterState(
            eventFilters[4].isSelected, petIcon,
            "pet_detected"
        )
        updateFilterState(
            eventFilters[5].isSelected, ivPoolPro, "pool_pro_selected"
        )
        updateFilterState(
            eventFilters[6].isSelected, distressAlarmIcon,
            "drowning_detected"
        )


        // Update visibility of the "Clear" button based on filter selections
        updateClearButtonVisibility(
            clear,
            eventIcon,
            eventIconPro,
            toddlerIcon,
            toddlerIconPro,
            petIcon,
            ivPoolPro,
            distressAlarmIcon
        )
        // The Done and Clear handlers capture the icon views of this particular inflation, so they
        // act only on this sheet's icons.
        done.setOnClickListener {
            onFilterDone(
                eventIcon,
                eventIconPro,
                toddlerIcon,
                toddlerIconPro,
                petIcon,
                ivPoolPro,
                distressAlarmIcon,
                it,
            )
        }

        // Clear passes its own TextView so that onClearFilters can hide it.
        clear.setOnClickListener {
            onClearFilters(
                clear,
                eventIcon,
                eventIconPro,
                toddlerIcon,
                toddlerIconPro,
                petIcon,
                ivPoolPro,
                distressAlarmIcon,
                it,
            )
        }

        // "Person" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clPerson).setOnClickListener {
            // Each row's whole ConstraintLayout is clickable, not only the icon. The handler
            // receives that row's icon first, then the rest.
            onPersonClick(
                eventIcon,
                clear,
                eventIconPro,
                toddlerIcon,
                toddlerIconPro,
                petIcon,
                ivPoolPro,
                distressAlarmIcon,
                it,
            )
        }

        // "Pool Pro Detected" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clPersonPro)
            .setOnClickListener {
                onPoolProDetectedClick(
                    eventIconPro,
                    clear,
                    eventIcon,
                    toddlerIcon,
                    toddlerIconPro,
                    petIcon,
                    ivPoolPro,
                    distressAlarmIcon,
                    it,
                )
            }

        // "Toddler" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clToddler).setOnClickListener {
            onToddlerSelectedClick(
                toddlerIcon,
                clear,
                eventIcon,
                eventIconPro,
                toddlerIconPro,
                petIcon,
                ivPoolPro,
                distressAlarmIcon,
                it,
            )
        }

        // "Toddler Detected" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clToddlerPro)
            .setOnClickListener {
                onToddlerDetectedClick(
                    toddlerIconPro,
                    clear,
                    eventIcon,
                    eventIconPro,
                    toddlerIcon,
                    petIcon,
                    ivPoolPro,
                    distressAlarmIcon,
                    it,
                )
            }

        // "Pet" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clPet).setOnClickListener {
            onPetClick(
                petIcon,
                clear,
                eventIcon,
                eventIconPro,
                toddlerIcon,
                toddlerIconPro,
                ivPoolPro,
                distressAlarmIcon,
                it
            )

        }

        // "Pool Pro Selected" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clPoolPro).setOnClickListener {
            onPoolProSelectedClick(
                ivPoolPro,
                clear,
                eventIcon,
                eventIconPro,
                toddlerIcon,
                toddlerIconPro,
                petIcon,
                distressAlarmIcon,
                it,
            )
        }

        // "Distress Alarm" event filter option
        bottomSheetView.findViewById<ConstraintLayout>(R.id.clDistressAlarm)
            .setOnClickListener {
                onDistressClick(
                    distressAlarmIcon, clear, eventIcon, eventIconPro,
                    toddlerIcon,
                    toddlerIconPro,
                    petIcon,
                    ivPoolPro,
                    it,
                )
            }


        // In the Android Dialog API, setCanceledOnTouchOutside(true) also turns cancelable back
        // on. A tap outside therefore closes the sheet without Done, and eventFilters keeps its
        // previous values.
        eventFilterDiloag.setCancelable(false)
        eventFilterDiloag.setCanceledOnTouchOutside(true)

        // The content is attached only after every listener is wired, and then the sheet is shown.
        eventFilterDiloag.setContentView(bottomSheetView)
        eventFilterDiloag.show()
    }

    private fun updateClearButtonVisibility(
        clear: TextView,
        eventIcon: ImageView,
        eventIconPro: ImageView,
        toddlerIcon: ImageView,
        toddlerIconPro: ImageView,
        petIcon: ImageView,
        ivPoolPro: ImageView,
        distressAlarmIcon: ImageView,
    ) {
        // The result is an OR over all seven tags, compared as strings with the selected resource.
        // A null tag, or the unSelect string, counts as not selected.
        var showClearButton = false


        if (eventIcon.tag == getString(R.string.selected)) showClearButton = true
        if (eventIconPro.tag == getString(R.string.selected)) showClearButton = true
        if (toddlerIcon.tag == getString(R.string.selected)) showClearButton = true
        if (toddlerIconPro.tag == getString(R.string.selected)) showClearButton = true
        if (petIcon.tag == getString(R.string.selected)) showClearButton = true
        if (ivPoolPro.tag == getString(R.string.selected)) showClearButton = true
        if (distressAlarmIcon.tag == getString(R.string.selected)) showClearButton = true

        // INVISIBLE rather than GONE, so the button keeps its space in the sheet layout.
        clear.visibility = if (showClearButton) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Applies the event filters and the day range passed in the launching intent.
     * Without them, the last two days are shown.
     *
     * @param intent The intent that started this activity.
     */
    private fun applyIntentFilters(intent: Intent) {
        // The "filter" extra takes priority over "multipleFilter". When both are present, only
        // this branch runs.
        if (intent.hasExtra("filter")) {
            val eventTypeLoaded = intent.getStringExtra("filter")
            // Only this exact combined string is recognized. It selects indexes 1 and 5 and the
            // thirty-day range. With any other value in "filter", nothing is selected and no range
            // is set from here, so no load starts from this method.
            if (eventTypeLoaded.toString() == "pool_pro_selectedpool_pro_detected") {
                // The flags are set before setDayRange because setDayRange immediately calls
                // loadEvents, which reads them.
                eventFilters[1].isSelected = true
                eventFilters[5].isSelected = true
                // Only the thirty-day chip is restyled. The other chips keep their current
                // styling.
                setDayRange(ChipCode.Day30.code)
                val textColor = ContextCompat.getColorStateList(this, R.color.white)
                binding.thirtyDaysChip.setTextColor(textColor)
                binding.thirtyDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.aqua_dark)
                )
            }

        } else if (intent.hasExtra("multipleFilter")) {

            // Only the presence of each key matters, not its value. For example, an extra
            // "pet_detected" with any value selects index 4.
            if (intent.hasExtra("person_detected"))
                eventFilters[0].isSelected = true

            if (intent.hasExtra("pool_pro_detected"))
                eventFilters[1].isSelected = true

            if (intent.hasExtra("toddler_selected"))
                eventFilters[2].isSelected = true

            if (intent.hasExtra("toddler_detected"))
                eventFilters[3].isSelected = true

            if (intent.hasExtra("pet_detected"))
                eventFilters[4].isSelected = true

            if (intent.hasExtra("pool_pro_selected"))
                eventFilters[5].isSelected = true

            if (intent.hasExtra("drowning_detected"))
                eventFilters[6].isSelected = true

            // The type flags above are all set before this block, because every branch below ends
            // in setDayRange, which loads the events.
            if (intent.hasExtra("Days")) {
                // A missing or unmatched value reaches else, so, for example, 0 or 3 falls back to
                // the two-day range.
                val days = intent.getIntExtra("Days", 0)

                when (days) {
                    ChipCode.Day2.code -> {
                        selectTwoDays()
                    }

                    ChipCode.Day7.code -> {
                        selectSevenDays()
                    }

                    ChipCode.Day15.code -> {
                        selectFifteenDays()
                    }

                    ChipCode.Day30.code -> {
                        selectThirtyDays()
                    }

                    else -> {
                        selectTwoDays()
                    }
                }
            } else {
                selectTwoDays()

            }
        } else {
            // With neither extra, no type is selected and the default two-day range loads.
            selectTwoDays()
        }
    }

    /**
     * Like the other select helpers, this one only highlights its own chip and does not restyle
     * the other three, unlike the chip branches in onClick.
     */
    private fun selectFifteenDays() {
        setDayRange(ChipCode.Day15.code)

        val textColor = ContextCompat.getColorStateList(this, R.color.white)
        binding.fifteenDaysChip.setTextColor(textColor)
        binding.fifteenDaysChip.setChipBackgroundColor(
            ContextCompat.getColorStateList(this, R.color.aqua_dark)
        )

    }

    private fun selectTwoDays() {
        setDayRange(ChipCode.Day2.code)

        val textColor = ContextCompat.getColorStateList(this, R.color.white)
        binding.twoDaysChip.setTextColor(textColor)
        binding.twoDaysChip.setChipBackgroundColor(
            ContextCompat.getColorStateList(this, R.color.aqua_dark)
        )
    }

    private fun selectThirtyDays() {
        setDayRange(ChipCode.Day30.code)

        val textColor = ContextCompat.getColorStateList(this, R.color.white)
        binding.thirtyDaysChip.setTextColor(textColor)
        binding.thirtyDaysChip.setChipBackgroundColor(
            ContextCompat.getColorStateList(this, R.color.aqua_dark)
        )
    }

    private fun selectSevenDays() {
        setDayRange(ChipCode.Day7.code)
        val textColor = ContextCompat.getColorStateList(this, R.color.white)
        binding.sevenDaysChip.setTextColor(textColor)
        binding.sevenDaysChip.setChipBackgroundColor(
            ContextCompat.getColorStateList(this, R.color.aqua_dark)
        )
    }

    /**
     * Only startDay moves. endDay stays at the day the activity was created.
     */
    private fun setDayRange(code: Int) {
        dayCounter = code

        // The range is inclusive of today. For example, with today as day 20000 and a code of 7,
        // startDay is 20000 - 6 = 19994, which spans seven days.
        startDay =
            (System.currentTimeMillis() / 86400000) - (dayCounter - 1)

        // Every range change reloads immediately, so the flags in eventFilters must already be
        // final when this is called.
        loadEvents()
    }

    /**
     * Loads events from the backend based on the selected filters.
     * Constructs the event code list from the selected filters and sends a request
     * to fetch events within the specified date range. Updates the UI with the fetched data.
     */
    private fun loadEvents() {
        // The list is rebuilt from eventFilters on every call. With no filters selected, it stays
        // empty and the request is still sent with an empty code list.
        val eventCode = ArrayList<String>()
        for (filter in eventFilters) {
            if (filter.isSelected) {
                // The when expression maps a filter name to its code string. A name that matches
                // none of the seven EventCode values reaches continue, which skips to the next
                // filter without calling add.
                eventCode.add(

                    when (filter.name) {
                        EventCode.person_detected.nameValue -> {
                            "person_detected"
                        }

                        EventCode.pool_pro_detected.nameValue -> {
                            "pool_pro_detected"
                        }

                        EventCode.toddler_selected.nameValue -> {
                            "toddler_selected"
                        }

                        EventCode.toddler_detected.nameValue -> {
                            "toddler_detected"
                        }

                        EventCode.pet_detected.nameValue -> {
                            "pet_detected"
                        }

                        EventCode.pool_pro_selected.nameValue -> {
                            "pool_pro_selected"
                        }

                        EventCode.drowning_detected.nameValue -> {
                            "drowning_detected"
                        }

                        else -> {
                            continue
                        }

                    }
                )
            }
        }

        // The header button reflects whether any recognized code is selected: a dot indicator and
        // the black icon when at least one is, and the plain icon otherwise.
        if (eventCode.isNotEmpty()) {
            binding.filterActiveIndicator.visibility = View.VISIBLE
            binding.filterButton.setImageResource(R.drawable.ic_filter_black)

        } else {
            binding.filterActiveIndicator.visibility = View.GONE
            binding.filterButton.setImageResource(R.drawable.ic_filter)
        }

        // The request carries startDay and endDay as day numbers, plus the selected codes.
        val eventRequest = EventRequest()
        eventRequest.startDay = startDay
        eventRequest.endDay = endDay
        eventRequest.code = eventCode


        // The callback can run several times for one request. InProgress shows the spinner, and
        // then Success or Failure replaces the state.
        eventViewModel.getEventList(eventRequest) { result ->
            when (result) {
                is APIResult.Success -> {
                    binding.progressBar.visibility = View.GONE
                    // The backing list is cleared on every outcome, so events never carries rows
                    // from an earlier request.
                    events.clear()

                    // With an empty result, setEvents is not called and the adapter keeps its
                    // previous rows. setEmptyState(true) below hides the list instead.
                    if (result.data.isNotEmpty()) {
                        val gson = Gson()
                        val json = gson.toJson(result.data)
                        events.addAll(result.data)

                        // For each event, date_copy is overwritten with the same timestamp
                        // reformatted as "MMMM dd, yyyy". This assumes date has the
                        // "yyyy-MM-dd'T'HH:mm:ss.SSS" layout.
                        val copyDate = events.size
                        for (i in 0 until copyDate) {
                            events[i].date_copy = events[i].date

                            val date = PoolUtils.convertDateFormat(
                                events[i].date.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                "MMMM dd, yyyy"
                            )

                            events[i].date_copy = date
                        }

                        // groupBy keeps keys in the order each is first seen and keeps events in
                        // their original order within each group, so headers follow the order the
                        // server returned.
                        val sortList = events.groupBy { it.date_copy.toString() }
                        val groupedListWithHeaders = mutableListOf<Any>()

                        // The grouped map is flattened into one mixed list with a DateItem header
                        // before each day. For example, events A and B on one day and C on another
                        // give [header, A, B, header, C].
                        for ((date, groupEvents) in sortList) {
                            groupedListWithHeaders.add(DateItem(date))
                            groupEvents.forEach { event ->
                                groupedListWithHeaders.add(event)
                            }
                        }

                        eventAdapter.setEvents(groupedListWithHeaders)
                    }

                    // Emptiness is judged on events, not on the flattened list. The list is shown
                    // only when at least one event arrived.
                    setEmptyState(events.isEmpty())


                }

                is APIResult.Failure -> {
                    // A failure also clears events and shows the empty text, then reports the
                    // message through a snackbar.
                    events.clear()
                    setEmptyState(true)
                    showMessage(result.message.toString())
                    binding.progressBar.visibility = View.GONE
                }

                // A new request hides the empty text while the spinner is visible.
                APIResult.InProgress -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.noSwimDataText.visibility = View.GONE
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Initializes the ViewModels, Adapter, and sets up the RecyclerView.
     * Also configures the status label and initializes filters from intent if available.
     */
    private fun initViews() {

        // Populate the event filter list
        saveFilters()
        // Both view models must exist before applyIntentFilters runs at the end of this method. It
        // triggers loadEvents, which uses eventViewModel.
        eventViewModel = ViewModelProvider(this)[EventViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Initialize the EventAdapter with a click listener and an empty event list
        eventAdapter = EventAdapter(this, ArrayList(), this, true)

        // Set up the RecyclerView with the appropriate layout manager and adapter
        val rvEventList = binding.eventsList
        // The adapter is attached before any load starts, so the result callback always has an
        // adapter to fill.
        rvEventList.layoutManager = LinearLayoutManager(this)
        rvEventList.adapter = eventAdapter


        // The value is compared against three SwitchStatus values. Any other value leaves the
        // label as the layout defines it.
        val welcomeShowStatus = accountViewModel.welcomeShowStatus
        if (welcomeShowStatus == SwitchStatus.offline.value) {
            binding.appBar.statusText.text = "offline"
            binding.appBar.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))

            binding.appBar.statusText.background = ContextCompat.getDrawable(
                this,
                R.drawable.draw_back_home_offline
            )

            binding.appBar.statusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )

        } else if (welcomeShowStatus == SwitchStatus.online.value) {
            binding.appBar.statusText.text = "online"
            binding.appBar.statusText.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))

            binding.appBar.statusText.background = ContextCompat.getDrawable(
                this,
                R.drawable.draw_back_home_online
            )

            binding.appBar.statusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )

        } else if (welcomeShowStatus == SwitchStatus.hibernation.value) {
            // Only the hibernation state shows a trailing info icon. Its label is also the only
            // one the onClick handler responds to.
            binding.appBar.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.appBar.statusText.text = "hibernation"
            binding.appBar.statusText.background = ContextCompat.getDrawable(
                this,
                R.drawable.draw_back_home_hibernation
            )
            binding.appBar.statusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info),
                null
            )
        }

        // Apply filters based on the intent if available; otherwise, default to showing events for the last two days
        if (intent != null) {
            // Every path through applyIntentFilters except an unrecognized "filter" value ends
            // with a range set and a load started.
            applyIntentFilters(intent)
        } else {
            selectTwoDays()
        }


    }

    /**
     * Toggles the selection state of a filter icon.
     * It updates the filter icon's appearance based on whether it is selected or not.
     *
     * @param view The view representing the filter icon.
     * @param FilterType The type of filter associated with the view.
     */
    private fun toggleFilterSelection(
        view: ImageView?,
        FilterType: String,
    ) {

        // A null view skips both the icon and tag updates, because of the safe calls. An untagged
        // icon counts as unselected, so the first tap selects it.
        if (view?.tag != getString(R.string.selected)) {
            setFilterIcon(true, view, FilterType)
            view?.tag = getString(R.string.selected)
        } else {
            setFilterIcon(false, view, FilterType)
            view?.tag = getString(R.string.unSelect)
        }
    }

    /**
     * Sets up click listeners for various UI elements in the screen.
     * This includes filters, date range selectors, and navigation buttons.
     */
    private fun setClickListeners() {
        // This activity is the single listener for all nine views, and onClick dispatches on which
        // view was tapped.
        binding.filterButton.setOnClickListener(this)
        binding.twoDaysChip.setOnClickListener(this)
        binding.sevenDaysChip.setOnClickListener(this)
        binding.fifteenDaysChip.setOnClickListener(this)
        binding.thirtyDaysChip.setOnClickListener(this)
        binding.appBar.backButton.setOnClickListener(this)
        binding.appBar.distressButton.setOnClickListener(this)
        binding.appBar.eventFilterButton.setOnClickListener(this)
        binding.appBar.statusText.setOnClickListener(this)
    }

    /**
     * The result is always RESULT_OK with no extras, whether the user pressed back or tapped the
     * app-bar back button.
     */
    override fun onBackPressed() {
        // Set the result to indicate success and finish the current activity
        setResult(RESULT_OK)
        finish()
    }

    override fun onClick(v: View) {
        // Views do not override equals, so each branch matches the exact view instance tapped.
        when (v) {
            binding.appBar.backButton -> {
                // Handle back button click
                onBackPressed()
            }

            binding.appBar.distressButton -> {
                // Distress phone settings are only open to premium plans
                val code = preferenceRepository.getSubscriptionPlan()
                // The plan codes are compared as exact strings. Only these two open the distress
                // phone settings. Any other value, including none, shows the subscribe dialog.
                if (code == "com.synelin.monthlypremium" ||
                    code == "com.synelin.premiumannual"
                ) {
                    val voiceReplyActivity =
                        Intent(this, SettingDistressPhoneNewActivity::class.java)
                    startActivity(voiceReplyActivity)
                } else {
                    // When the dialog reports true, this screen finishes with RESULT_OK and the
                    // "navigate_Subscription" extra, so the caller can tell this apart from a
                    // plain back press.
                    PoolUtils.showSubscribeDialog(this) { shouldNavigate ->
                        if (shouldNavigate) {
                    val intent = Intent(
                        ).apply {
                                putExtra("navigate_Subscription", "navigate")
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }

                }
            }

            // This branch accepts four plan codes, a wider set than the distress button's two
            // premium codes.
            binding.appBar.eventFilterButton -> {
                // Open the event filter screen for any paid plan

                val code = preferenceRepository.getSubscriptionPlan()
                if (code == "com.synelin.monthlypremium" ||
                    code == "com.synelin.basicmonthly"
                    ||
                    code == "com.synelin.basicannually"
                    ||
                    code == "com.synelin.premiumannual"
                ) {

                    // Opens another instance of this same activity with request code 0, on top of
                    // the current one.
                    startActivityForResult(Intent(this, EventFilterActivity::class.java), 0)

                } else {
                    // Same subscribe flow as the distress button. Declining keeps the user on this
                    // screen.
                    PoolUtils.showSubscribeDialog(this) { shouldNavigate ->
                        if (shouldNavigate) {
                    val intent = Intent(
                            ).apply {
                                putExtra("navigate_Subscription", "navigate")
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }

            }

            binding.filterButton -> {

                // Show filter dialog when the filter button is clicked
                showFilterDialog()
            }

            // Each chip branch logs the change, sets the range (which reloads), then restyles all
            // four chips. The tapped chip gets white text on aqua_dark, and the other three get
            // black text on solitude_color.
            binding.twoDaysChip -> {
                val daysCode = ChipCode.Day2.code
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to " + daysCode + " Days",
                    this
                )
                // The range is set before the chip colors change, so the load starts even if
                // restyling is slow.
                setDayRange(daysCode)
                val textColor = ContextCompat.getColorStateList(this, R.color.white)
                binding.twoDaysChip.setTextColor(textColor)

                binding.twoDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.aqua_dark)
                )


                val textColorWhite = ContextCompat.getColorStateList(this, R.color.black)
                binding.sevenDaysChip.setTextColor(textColorWhite)
                binding.sevenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                binding.fifteenDaysChip.setTextColor(textColorWhite)
                binding.fifteenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                binding.thirtyDaysChip.setTextColor(textColorWhite)
                binding.thirtyDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )
            }

            binding.sevenDaysChip -> {
                val daysCode = ChipCode.Day7.code
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to " + daysCode + " Days",
                    this
                )
                setDayRange(daysCode)
                val textColorWhite = ContextCompat.getColorStateList(this, R.color.black)
                binding.twoDaysChip.setTextColor(textColorWhite)
                binding.twoDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                val textColor = ContextCompat.getColorStateList(this, R.color.white)
                binding.sevenDaysChip.setTextColor(textColor)
                binding.sevenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.aqua_dark)
                )

                binding.fifteenDaysChip.setTextColor(textColorWhite)
                binding.fifteenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                binding.thirtyDaysChip.setTextColor(textColorWhite)
                binding.thirtyDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )
            }

            binding.fifteenDaysChip -> {
                val daysCode = ChipCode.Day15.code
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to " + daysCode + " Days",
                    this
                )
                setDayRange(daysCode)
                val textColorWhite = ContextCompat.getColorStateList(this, R.color.black)
                binding.twoDaysChip.setTextColor(textColorWhite)
                binding.twoDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                binding.sevenDaysChip.setTextColor(textColorWhite)
                binding.sevenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                val textColor = ContextCompat.getColorStateList(this, R.color.white)
                binding.fifteenDaysChip.setTextColor(textColor)
                binding.fifteenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.aqua_dark)
                )


                binding.thirtyDaysChip.setTextColor(textColorWhite)
                binding.thirtyDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )

            }

            binding.thirtyDaysChip -> {
                val daysCode = ChipCode.Day30.code
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to " + daysCode + " Days",
                    this
                )
                setDayRange(daysCode)
                val textColorWhite = ContextCompat.getColorStateList(this, R.color.black)
                binding.twoDaysChip.setTextColor(textColorWhite)
                binding.twoDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                binding.sevenDaysChip.setTextColor(textColorWhite)
                binding.sevenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                binding.fifteenDaysChip.setTextColor(textColorWhite)
                binding.fifteenDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.solitude_color)
                )


                val textColor = ContextCompat.getColorStateList(this, R.color.white)
                binding.thirtyDaysChip.setTextColor(textColor)
                binding.thirtyDaysChip.setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, R.color.aqua_dark)
                )
            }


            // Tapping the status label does something only in hibernation. The online and offline
            // labels ignore the tap.
            binding.appBar.statusText -> {
                val welcomeShowStatus = accountViewModel.welcomeShowStatus
                // The status is read again at tap time rather than taken from the label text set
                // in initViews.
                if (welcomeShowStatus == SwitchStatus.hibernation.value) {
                    val eventFilterDialog =
                        BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
                    val bottomSheetView =
                        layoutInflater.inflate(
                            R.layout.layout_hibernation_info_bottom_sheet,
                            null
                        )

                    val imageViewClose: ImageView =
                        bottomSheetView.findViewById(R.id.ivCloseHibernation)

                    imageViewClose.setOnClickListener {
                        onDialogCloseClick(eventFilterDialog, it)
                    }

                    // With cancel disabled, neither back nor an outside tap closes this sheet.
                    // Only the close icon, through onDialogCloseClick, dismisses it.
                    eventFilterDialog.setCancelable(false)
                    eventFilterDialog.setContentView(bottomSheetView)
                    eventFilterDialog.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initViews, because every view access and every load
        // callback reads binding.
        binding = EventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.backButton.setImageResource(R.drawable.ic_arrow_back_white)
        // Created before the click listeners are registered, because the distress and filter
        // buttons read the subscription plan from it.
        preferenceRepository = SettingsRepository(this)
        // Listeners are attached after initViews, so a chip tap cannot run before eventFilters and
        // the view models exist.
        initViews()
        setClickListeners()
    }

    override fun onResume() {
        // This runs on every resume, including a return from the detail screen or from the nested
        // filter screen.
        PoolUtils.logScreenView("EventListing", this)
        super.onResume()
    }

    /**
     * The detail screen goes through filterLauncher, so a RESULT_OK return from it reloads the
     * list through onFilterResult.
     */
    override fun onEventClick(position: Int, event: Event) {
        val intent = Intent(this, EventDetailQuestionActivity::class.java)
        // putExtra accepts the Event object only because Event is Parcelable or Serializable. The
        // detail screen receives it under the key "Event".
        intent.putExtra("Event", event)
        filterLauncher.launch(intent)
    }

    /**
     * Sets the selected state of a filter based on the view's tag.
     * Updates the filter's selected state to true if the view is tagged as "selected".
     *
     * @param v The view representing the filter.
     * @param idx The index of the filter in the eventFilters list.
     */
    private fun setFilterSelected(v: ImageView?, idx: Int) {
        // A null view or any tag other than the selected string gives false, so an untouched icon
        // clears its filter when Done is pressed.
        val selected = (v?.tag == getString(R.string.selected))
        eventFilters[idx].isSelected = selected
    }

    /**
     * INVISIBLE keeps the list's layout space while the empty text shows, and the reverse holds
     * when events exist.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.eventsList.visibility = View.INVISIBLE
            binding.noSwimDataText.visibility = View.VISIBLE
        } else {
            binding.eventsList.visibility = View.VISIBLE
            binding.noSwimDataText.visibility = View.INVISIBLE
        }
    }

    /**
     * Updates the filter icon's appearance based on whether it is selected or not.
     * Sets the tag for the view to indicate its selection state.
     *
     * @param isSelected A boolean indicating if the filter is selected.
     * @param icon The view representing the filter icon.
     * @param type The type of filter associated with the view.
     */
    private fun updateFilterState(
        isSelected: Boolean,
        icon: ImageView?,
        type: String,
    ) {
        // The drawable and tag are always set together. The tag drives toggling and Done, and the
        // drawable only shows the state.
        setFilterIcon(isSelected, icon, type)
        // The tags are the string resources, not booleans, and every selection check compares
        // against getString(R.string.selected).
        icon?.tag =
            if (isSelected) getString(R.string.selected) else getString(R.string.unSelect)
    }

    /**
     * Sets the appearance of a filter icon based on its type and whether it is selected or not.
     * This method changes the drawable resource of the ImageView depending on the filter type and selection state.
     *
     * @param isSelected A boolean indicating whether the filter is selected or not.
     * @param icon The ImageView representing the filter icon.
     * @param type The type of filter associated with the icon (e.g., "person_detected", "toddler_selected").
     */
    private fun setFilterIcon(
        isSelected: Boolean,
        icon: ImageView?,
        type: String,
    ) {

        // A type string outside these seven leaves the icon unchanged. A null icon does nothing,
        // through the safe calls.
        when (type) {
            "person_detected" -> {
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_person)
                else
                    icon?.setImageResource(R.drawable.ic_swims_event)
            }

            "pool_pro_detected" -> {
                // pool_pro_detected and toddler_detected reuse the same person drawables as
                // person_detected. Only the row they sit in tells them apart.
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_person)
                else
                    icon?.setImageResource(R.drawable.ic_swims_event)
            }

            "toddler_selected" -> {
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_toodler)
                else
                    icon?.setImageResource(R.drawable.ic_toddler_event)
            }

            "toddler_detected" -> {
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_person)
                else
                    icon?.setImageResource(R.drawable.ic_swims_event)
            }

            "pet_detected" -> {
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_pets)
                else
                    icon?.setImageResource(R.drawable.ic_pet_event)
            }

            "pool_pro_selected" -> {
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_pool_pro)
                else
                    icon?.setImageResource(R.drawable.ic_pool_pro_event)
            }

            "drowning_detected" -> {
                if (isSelected)
                    icon?.setImageResource(R.drawable.ic_white_distress)
                else
                    icon?.setImageResource(R.drawable.ic_distress_alarm_event)
            }
        }
    }


}
