/*
 * Shows the pool health screen: a read-only health bar, monthly swim and pool-health graphs, a
 * monthly calendar, and a list of pool pro events for a chosen day range. setupViews creates the
 * view models and adapters and starts two independent loads: fetchPoolHealth for the graphs and
 * calendar, and fetchPoolProEvents for the event list. The two loads share currentPoolHealth and
 * poolPro, and each can show the low-health warning label once both values are known. On swipe
 * refresh, the flags poolHealthRefreshed and eventsRefreshed let whichever call finishes second
 * stop the spinner. The filter bottom sheet keeps its live selection in ImageView tags and copies
 * it into filterSelections only when Done is tapped.
 */
package com.synelin.ui.screen.swimpool

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.CalendarAdapter
import app.adapter.EventAdapter
import app.adapter.PoolGraphAdapter
import app.binding.ActivityPoolHealthBinding

import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.DateItem
import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthMonth
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.synelin.data.enum_.ChipCode
import com.synelin.data.enum_.EventCode
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.event.EventViewModel
import com.synelin.ui.screen.setting.SettingDistressPhoneNewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.util.ArrayList

import util.PoolUtils

/**
 * Acts as its own click listener for every bound view, as the event row click target for
 * EventAdapter, and as the calendar callback for CalendarAdapter, so all three routes end in
 * methods of this activity.
 */
class PoolHealthActivity : AppCompatActivity(), View.OnClickListener,
    EventAdapter.EventClickListener, CalendarAdapter.CalendarListener {
    private lateinit var binding: ActivityPoolHealthBinding
    /**
     * Replaced by the server's list on each successful pool health load, then reversed in place
     * before it is handed to poolGraphAdapter together with poolHealthMonth.
     */
    lateinit var swimsListMonth: ArrayList<SwimDetailMonth>
    /**
     * Paired with swimsListMonth; both lists get one blank placeholder when both come back empty,
     * so the graph pager still shows one empty page.
     */
    lateinit var poolHealthMonth: ArrayList<PoolHealthMonth>
    lateinit var poolGraphAdapter: PoolGraphAdapter
    lateinit var calendarAdapter: CalendarAdapter
    /**
     * Calendar months shown by calendarAdapter, sorted newest first by miliSecond before each
     * hand-off.
     */
    lateinit var poolProCalList: ArrayList<PoolProMonth>
    private lateinit var eventAdapter: EventAdapter
    private var events: ArrayList<Event> = ArrayList()
    lateinit var preferenceRepository: SettingsRepository
    lateinit var eventViewModel: EventViewModel
    lateinit var swimViewModel: SwimViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var eventFilterDiloag: BottomSheetDialog
    /**
     * Last health value from the server, on the same scale as the seek bar progress; the events
     * load compares it against 30 to decide whether the warning label shows.
     */
    var currentPoolHealth = 0
    /**
     * True when the last non-empty events result contained a pool pro event; an empty or failed
     * result leaves the previous value in place.
     */
    var poolPro = false
    val pageName = "Poolhealth"


    /**
     * Day numbers are whole days since the Unix epoch in UTC, because currentTimeMillis is divided
     * by 86,400,000 ms. This start value is replaced by selectDays, which setupViews calls when
     * events are enabled.
     */
    private var startDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000) - ChipCode.Day2.code
    /**
     * Computed once when the activity is created; selectDays moves only startDay, so every events
     * request ends on the day the screen was opened.
     */
    private var endDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000)
    /**
     * Day range of the highlighted chip; it is sent to the event filter screen as the "Days"
     * extra.
     */
    private var selectedDays = ChipCode.Day2.code

    // set once the pool health call of a swipe refresh has finished
    var poolHealthRefreshed = false

    // set once the events call of a swipe refresh has finished
    var eventsRefreshed = false

    /**
     * Filled by PoolUtils.populateEventFilters and then read by index 0 to 6, in this order:
     * person, pool pro detected, toddler selected, toddler detected, pet, pool pro selected,
     * distress alarm. The list must therefore hold at least seven entries.
     */
    private var filterSelections: ArrayList<EventFilterSelected> = ArrayList()

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. It serves both the event detail screen and the
     * filter screen opened from the sheet.
     */
    private val eventDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("isEventCodeUpdated") && data.getBooleanExtra(
                    "isEventCodeUpdated",
                    false
                )
            )
                // isUpdate keeps the current list visible while it reloads, so the screen does not
                // blank out after returning from a detail screen that changed an event's code.
                fetchPoolProEvents(isUpdate = true)
        }
    }

    /**
     * Binding must be inflated and set before setupViews, since every later step reads views from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPoolHealthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindListeners()
    }


    /**
     * Logs the screen view on every return to the foreground, not just on first creation.
     */
    override fun onResume() {
        PoolUtils.logScreenView("PoolHealth", this)
        super.onResume()
    }

    /**
     * Initializes key UI components and state variables for the pool health screen.
     * Sets up ViewModels, adapters, RecyclerViews, and default filter selections,
     * and initializes events, pool health, and calendar data for display.
     */
    @SuppressLint("WrongConstant")
    private fun setupViews() {
        poolProCalList = ArrayList()
        // Reverse layout puts item 0 at the far end of the horizontal strip (the right side in
        // left-to-right layouts).
        binding.rvMonthlyCal.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // Each page is sized from the RecyclerView width; for example, 1080 px / 1.15
                // gives 939 px, so about 141 px of the next page shows beside it.
                lp.width = (width / 1.15).toInt()
                return true
            }
        }
        // poolProCalList is empty until the first pool health result arrives and setEvents
        // replaces the adapter's data.
        calendarAdapter = CalendarAdapter(this, poolProCalList, this)
        binding.rvMonthlyCal.adapter = calendarAdapter

        preferenceRepository = SettingsRepository(this)
        eventViewModel = ViewModelProvider(this)[EventViewModel::class.java]
        swimViewModel = ViewModelProvider(this)[SwimViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Index 1 (pool pro detected) and index 5 (pool pro selected) are the defaults. They match
        // the two codes this screen always requests, and applyFiltersClick restores them after
        // each use of the sheet.
        PoolUtils.populateEventFilters(filterSelections)
        filterSelections[1].isSelected = true
        filterSelections[5].isSelected = true

        if (preferenceRepository.isEventsEnabled()) {
            // isUpdate false hides the list while the first load runs. The Success branch of this
            // request uses eventAdapter, which is assigned further down in this method, so the
            // result must arrive after setupViews returns.
            selectDays(ChipCode.Day2.code, false)
        } else {
            // With events turned off, no events request is made, so the progress bar is hidden and
            // the empty-state text shown straight away.
            binding.cvPoolhealth.visibility = View.VISIBLE
            binding.progressBarEvent.visibility = View.GONE
            setEmptyState(true)
        }
        //updating hibernation button status
        when (accountViewModel.welcomeShowStatus) {
            // Each status sets the label text, colours and background. Only hibernation adds the
            // trailing info icon, which matches onClick opening the hibernation sheet only in that
            // state. Any other status value leaves the label as laid out.
            SwitchStatus.online.value -> {
                binding.appBar.tvStatus.text = "online"
                binding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
                binding.appBar.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
                binding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            SwitchStatus.offline.value -> {
                binding.appBar.tvStatus.text = "offline"
                binding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.appBar.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
                binding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            SwitchStatus.hibernation.value -> {
                binding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.appBar.tvStatus.text = "hibernation"
                binding.appBar.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)
                binding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info),
                    null
                )
            }
        }
        // Starts with an empty list; fetchPoolProEvents replaces the items with date headers and
        // events.
        eventAdapter = EventAdapter(this, ArrayList(), this, true)
        binding.ryEvents.run {
            layoutManager = LinearLayoutManager(context)
            adapter = eventAdapter
        }
        binding.appBar.ivBack.setImageResource(R.drawable.ic_arrow_back_white)
        swimsListMonth = ArrayList()
        poolHealthMonth = ArrayList()
        // Starts with empty lists so the pager can be attached before any data exists;
        // fetchPoolHealth supplies the real months.
        poolGraphAdapter = PoolGraphAdapter(this, ArrayList(), ArrayList())
        binding.rvPool.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = (width / 1.15).toInt()
                return true
            }
        }
        binding.rvPool.adapter = poolGraphAdapter
        // The pool health load runs whether events are enabled or not.
        fetchPoolHealth()
    }

    /**
     * Binds click and touch listeners for UI interactions.
     *
     * Sets up:
     * - Click listeners for back, known incident, filters, date selection chips, log event reset
     *   and the device status label
     * - Touch listener to prevent interaction with the color seek bar
     * - Refresh listener to trigger data reload
     */
    private fun bindListeners() {
        binding.appBar.ivBack.setOnClickListener(this)
        binding.appBar.ivKnownIncident.setOnClickListener(this)
        binding.appBar.ivFilter.setOnClickListener(this)
        binding.imFilter.setOnClickListener(this)
        binding.chipTwoDays.setOnClickListener(this)
        binding.chipSevenDays.setOnClickListener(this)
        binding.chipFifteen.setOnClickListener(this)
        binding.chipThirtyDays.setOnClickListener(this)
        binding.btnLogEventReset.setOnClickListener(this)
        // The seek bar only displays health: consumeTouch returns true for every touch, so the
        // user cannot drag it.
        binding.colorSeekBar.setOnTouchListener { view: View, event: MotionEvent? ->
            consumeTouch(
                view,
                event
            )
        }
        binding.appBar.tvStatus.setOnClickListener(this)
        // Both flags start false from any earlier refresh. When events are turned off,
        // eventsRefreshed is preset to true, so the pool health callback alone can end the
        // refresh.
        binding.slSwipeRefresh.setOnRefreshListener {
            val eventsEnabled = preferenceRepository.isEventsEnabled()
            if (!eventsEnabled) eventsRefreshed = true
            // Both calls start without waiting for each other; their results can arrive in either
            // order.
            fetchPoolHealth(true)
            if (eventsEnabled) fetchPoolProEvents(isSwipeToRefresh = true)
        }
    }

    /**
     * Loads current health, monthly graphs and calendar months through swimViewModel and reports
     * each result state to the UI. With isFromSwipeToRefresh true, the full-screen loader is
     * skipped and completion goes through the shared refresh flags instead of toggling nvScroll
     * and pbLiveView.
     */
    @SuppressLint("SetTextI18n")
    private fun fetchPoolHealth(isFromSwipeToRefresh: Boolean = false) {
        swimViewModel.getPoolHealthApi { result ->
            when (result) {
                is APIResult.InProgress -> {
                    // During a swipe refresh, the pull spinner already shows progress, so the
                    // content stays on screen.
                    if (!isFromSwipeToRefresh) {
                        binding.pbLiveView.visibility = View.VISIBLE
                        binding.nvScroll.visibility = View.GONE
                    }
                }

                is APIResult.Failure -> {
                    // The message is shown for both normal and swipe loads.
                    showSnackBar(result.message.toString())
                    if (!isFromSwipeToRefresh) {
                        // On a normal load failure, each adapter gets a blank placeholder entry so
                        // the pagers render one empty page instead of nothing.
                        poolProCalList.clear()
                        poolProCalList.add(PoolProMonth("", "", arrayListOf(), 0L))
                        calendarAdapter.setEvents(poolProCalList)
                        swimsListMonth.add(SwimDetailMonth("", "", ArrayList()))
                        poolHealthMonth.add(PoolHealthMonth("", "", arrayListOf()))
                        poolGraphAdapter.updateData(swimsListMonth, poolHealthMonth)
                        binding.pbLiveView.visibility = View.GONE
                        binding.nvScroll.visibility = View.VISIBLE
                    } else {
                        // Marks this half of the refresh done. If the events half already
                        // finished, this call clears both flags and stops the spinner; otherwise
                        // the events callback will do it.
                        poolHealthRefreshed = true
                        if (eventsRefreshed) {
                            eventsRefreshed = false
                            poolHealthRefreshed = false
                            binding.slSwipeRefresh.isRefreshing = false
                        }
                    }
                }

                is APIResult.Success -> {

                    // Bands for the bar drawable: below 30 uses progress_1, 30 to 69 uses
                    // progress_2, and 70 or more uses progress_3. For example, a health of 45
                    // falls in 30..69 and gets progress_2.
                    if (result.data.currentPoolHealth < 30) {
                        binding.colorSeekBar.progressDrawable = ResourcesCompat.getDrawable(
                            this.resources,
                            R.drawable.progress_1,
                            null
                        )
                    } else if (result.data.currentPoolHealth in 30..69) {
                        binding.colorSeekBar.progressDrawable = ResourcesCompat.getDrawable(
                            this.resources,
                            R.drawable.progress_2,
                            null
                        )
                    } else {
                        binding.colorSeekBar.progressDrawable = ResourcesCompat.getDrawable(
                            this.resources,
                            R.drawable.progress_3,
                            null
                        )
                    }

                    // currentPoolHealth is stored before the warning check so the events callback
                    // sees the new value if it finishes later.
                    binding.colorSeekBar.progress = result.data.currentPoolHealth
                    currentPoolHealth = result.data.currentPoolHealth
                    // The warning label needs both a pool pro event and health below 30. This
                    // check and the one in the events Success branch let whichever result arrives
                    // last decide.
                    if (poolPro && currentPoolHealth < 30)
                        binding.tvEvent.visibility = View.VISIBLE
                    else binding.tvEvent.visibility = View.GONE
                    // Font weights by health: 0 bolds only tvDirty; above 50 bolds only tvClean;
                    // exactly 50 bolds both; 1 to 49 bolds only tvDirty. For example, 73 gives a
                    // bold tvClean and a regular tvDirty.
                    if (currentPoolHealth == 0) {
                        boldSubtitleFont()
                        regularTitleFont()
                    } else if (currentPoolHealth > 50) {
                        boldTitleFont()
                        regularSubtitleFont()
                    } else if (currentPoolHealth >= 50) {
                        boldSubtitleFont()
                        boldTitleFont()
                    } else {
                        boldSubtitleFont()
                        regularTitleFont()
                    }
                    // The !! operator throws if the result carries a null month list; an empty
                    // list is allowed and handled below.
                    swimsListMonth = result.data.finalMonthSwimData!!
                    poolHealthMonth = result.data.finalMonthPoolHealth!!
                    // The placeholder is added only when both lists are empty, so the two lists
                    // stay the same length for the graph adapter in that case.
                    if (swimsListMonth.isEmpty() && poolHealthMonth.isEmpty()) {
                        swimsListMonth.add(SwimDetailMonth("", "", ArrayList()))
                        poolHealthMonth.add(PoolHealthMonth("", "", arrayListOf()))
                    }
                    // Both lists are reversed together so their months stay paired by index for
                    // PoolGraphAdapter.
                    swimsListMonth.reverse()
                    poolHealthMonth.reverse()
                    poolGraphAdapter.updateData(swimsListMonth, poolHealthMonth)
                    // The field is replaced by the server list, which is then modified in place
                    // (placeholder, sort) before it goes to the adapter.
                    poolProCalList = result.data.poolProMonth!!
                    if (poolProCalList.isEmpty())
                        poolProCalList.add(PoolProMonth("", "", arrayListOf(), 0L))

                    // Newest month first; with the reversed horizontal layout, that month sits at
                    // the far end of the strip.
                    poolProCalList.sortByDescending { it.miliSecond }
                    calendarAdapter.setEvents(poolProCalList)
                    // Same completion rule as the failure branch: the second of the two loads to
                    // finish stops the spinner.
                    if (!isFromSwipeToRefresh) {
                        binding.nvScroll.visibility = View.VISIBLE
                        binding.pbLiveView.visibility = View.GONE
                    } else {
                        poolHealthRefreshed = true
                        if (eventsRefreshed) {
                            eventsRefreshed = false
                            poolHealthRefreshed = false
                            binding.slSwipeRefresh.isRefreshing = false
                        }
                    }
                }
            }
        }
    }


    /***show bold title***/
    private fun boldTitleFont() {
        // The four font helpers each set one font on one label: tvClean or tvDirty, bold or
        // regular. The health branch above always calls two of them, so both labels get a weight
        // on every success.
        val boldTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.open_sans_bold)
        binding.tvClean.typeface = boldTypeface
    }

    /***show bold subtitle***/
    private fun boldSubtitleFont() {
        val boldTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.open_sans_bold)
        binding.tvDirty.typeface = boldTypeface
    }

    /***show regular title***/
    private fun regularTitleFont() {
        val boldTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.open_sans_regular)
        binding.tvClean.typeface = boldTypeface
    }

    /***show regular subtitle***/
    private fun regularSubtitleFont() {
        val boldTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.open_sans_regular)
        binding.tvDirty.typeface = boldTypeface
    }

    /**=======================================================Filter Event=====================================**/
    /**
     * Displays the filter options for events in a bottom sheet dialog.
     * Allows users to select categories like person detected, pool pro detected, toddler, pet and distress alarm.
     * On done, the selected filters are passed to the event filter screen.
     */
    @SuppressLint("MissingInflatedId")
    private fun showFilterSheet() {
        // A new dialog and layout are built on each open, so the sheet never keeps state from an
        // earlier open; it starts again from filterSelections.
        eventFilterDiloag = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val sheetLayoutView = layoutInflater.inflate(R.layout.event_filter_bottom_sheet, null)

        val tvDone = sheetLayoutView.findViewById<TextView>(R.id.tvDone)
        val clPerson = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clPerson)
        val clPersonPro = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clPersonPro)
        val clPoolPro = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clPoolPro)
        val clToddler = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clToddler)
        val clPet = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clPet)
        val clDistressAlarm = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clDistressAlarm)
        val clToddlerPro = sheetLayoutView.findViewById<ConstraintLayout>(R.id.clToddlerPro)
        val tvClearFilter = sheetLayoutView.findViewById<TextView>(R.id.tvClearfilters)
        val ivEventIcon = sheetLayoutView.findViewById<ImageView>(R.id.ivEventIcon)
        val ivEventIconPro = sheetLayoutView.findViewById<ImageView>(R.id.ivEventIconPro)
        val ivToddlerIcon = sheetLayoutView.findViewById<ImageView>(R.id.ivToddlerIcon)
        val ivToddlerIconPro = sheetLayoutView.findViewById<ImageView>(R.id.ivToddlerIconPro)
        val ivPoolPro = sheetLayoutView.findViewById<ImageView>(R.id.ivPoolPro)
        val ivPetIcon = sheetLayoutView.findViewById<ImageView>(R.id.ivPetIcon)
        val ivDistressAlarmIcon = sheetLayoutView.findViewById<ImageView>(R.id.ivDistressAlarmIcon)

        // The tag strings match the codes setFilterIcon switches on. setFilterTag also writes each
        // view's tag, which the toggle and sync helpers later read.
        setFilterTag(filterSelections[0].isSelected, ivEventIcon, "person_detected")
        setFilterTag(filterSelections[1].isSelected, ivEventIconPro, "pool_pro_detected")
        setFilterTag(filterSelections[2].isSelected, ivToddlerIcon, "toddler_selected")
        setFilterTag(filterSelections[3].isSelected, ivToddlerIconPro, "toddler_detected")
        setFilterTag(filterSelections[4].isSelected, ivPetIcon, "pet_detected")
        setFilterTag(filterSelections[5].isSelected, ivPoolPro, "pool_pro_selected")
        setFilterTag(filterSelections[6].isSelected, ivDistressAlarmIcon, "drowning_detected")

        // The clear link starts visible when any stored selection is on; with the defaults at
        // indexes 1 and 5, it starts visible.
        updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )

        // Tapping Done is the only path that copies the sheet's selections into filterSelections
        // and opens the filtered list.
        tvDone.setOnClickListener {
            applyFiltersClick(
                this,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        // Clearing changes only the icons and tags in the sheet; filterSelections stays as it was
        // until Done copies the tags.
        tvClearFilter.setOnClickListener {
            resetFilters(
                tvClearFilter,
                this,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        // Each row toggles its own icon. It passes the remaining six icons so
        // updateClearVisibility can check all seven after the change.
        clPerson.setOnClickListener {
            onPersonFilterClick(
                this,
                ivEventIcon,
                tvClearFilter,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        clPersonPro.setOnClickListener {
            onPoolProFilterClick(
                this,
                ivEventIconPro,
                tvClearFilter,
                ivEventIcon,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        clToddler.setOnClickListener {
            onToddlerSelectedFilterClick(
                this,
                ivToddlerIcon,
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        clToddlerPro.setOnClickListener {
            onToddlerDetectedFilterClick(
                this,
                ivToddlerIconPro,
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        clPet.setOnClickListener {
            onPetFilterClick(
                this,
                ivPetIcon,
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPoolPro,
                ivDistressAlarmIcon,
                it
            )
        }

        clPoolPro.setOnClickListener {
            onPoolProSelectedFilterClick(
                this,
                ivPoolPro,
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivDistressAlarmIcon,
                it
            )
        }

        clDistressAlarm.setOnClickListener {
            onDrowningFilterClick(
                this,
                ivDistressAlarmIcon,
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                it
            )
        }
        // Calling setCanceledOnTouchOutside(true) after setCancelable(false) lets a tap outside
        // close the sheet. Closing it this way skips Done, so filterSelections keeps its previous
        // values.
        eventFilterDiloag.setCancelable(false)
        eventFilterDiloag.setCanceledOnTouchOutside(true)
        eventFilterDiloag.setContentView(sheetLayoutView)
        eventFilterDiloag.show()
    }

    /**
     * Sets the tag and icon resource for a filter image view based on its selection state and code.
     *
     * @param isSelected Whether the filter icon is selected.
     * @param imageView The ImageView to be updated.
     * @param code The event code representing the filter type.
     */
    private fun setFilterTag(isSelected: Boolean, imageView: ImageView?, code: String) {
        // The icon and the tag are written together, so the image always matches the state the
        // helpers read back.
        setFilterIcon(isSelected, imageView, code)
        if (isSelected)
            imageView?.tag = resources.getString(R.string.selected)
        else imageView?.tag = resources.getString(R.string.unSelect)
    }

    /**
     * Flips the selection state of a filter image view, updating its icon and tag.
     *
     * @param imageView The ImageView that was clicked.
     * @param code The event code representing the filter type.
     */
    private fun toggleFilterSelection(imageView: ImageView?, code: String) {
        // Any tag other than the selected string counts as unselected, including a tag that was
        // never set, so the first tap on such a view selects it.
        if (imageView?.tag != resources.getString(R.string.selected)) {
            setFilterIcon(true, imageView, code)
            imageView?.tag = resources.getString(R.string.selected)
        } else {
            setFilterIcon(false, imageView, code)
            imageView?.tag = resources.getString(R.string.unSelect)
        }
    }

    /**
     * Copies the selection state shown by a filter image view into the filter list.
     *
     * @param imageView The ImageView holding the selection tag.
     * @param position The index of the filter in the filter list.
     */
    private fun syncFilterSelection(imageView: ImageView?, position: Int) {
        // Reads the tag, not the icon. Index order must match the mapping listed at
        // filterSelections.
        filterSelections[position].isSelected =
            imageView?.tag == resources.getString(R.string.selected)
    }

    /**
     * Sets the appropriate icon resource on an ImageView based on its selection state and event code.
     *
     * @param isSelected Whether the filter icon is selected.
     * @param imageView The ImageView to be updated.
     * @param code The event code representing the type of filter.
     */
    private fun setFilterIcon(
        isSelected: Boolean,
        imageView: ImageView?,
        code: String
    ) {
        // Person, pool pro detected and toddler detected share one pair of person icons. A code
        // that matches no branch leaves the image unchanged.
        when (code) {
            "person_detected",
            "pool_pro_detected",
            "toddler_detected" -> {
                imageView?.let {
                    if (isSelected)
                        imageView.setImageResource(R.drawable.ic_white_person)
                    else imageView.setImageResource(R.drawable.ic_swims_event)
                }
            }

            "toddler_selected" -> {
                imageView?.let {
                    if (isSelected)
                        imageView.setImageResource(R.drawable.ic_white_toodler)
                    else imageView.setImageResource(R.drawable.ic_toddler_event)
                }
            }

            "pool_pro_selected" -> {
                imageView?.let {
                    if (isSelected)
                        imageView.setImageResource(R.drawable.ic_white_pool_pro)
                    else imageView.setImageResource(R.drawable.ic_pool_pro_event)
                }
            }

            "pet_detected" -> {
                imageView?.let {
                    if (isSelected)
                        imageView.setImageResource(R.drawable.ic_white_pets)
                    else imageView.setImageResource(R.drawable.ic_pet_event)
                }
            }

            "drowning_detected" -> {
                imageView?.let {
                    if (isSelected)
                        imageView.setImageResource(R.drawable.ic_white_distress)
                    else imageView.setImageResource(R.drawable.ic_distress_alarm_event)
                }
            }
        }
    }

    /**
     * Toggles the "Toddler Selected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onToddlerSelectedFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View?
    ) {
        // thisFragment is this activity; the toggle flips only the clicked icon, and the update
        // then recomputes the clear link from all seven tags.
        thisFragment.toggleFilterSelection(imageViewThis, "toddler_selected")
        // The clicked icon goes into its own slot in the argument order (here the toddler slot),
        // so the check covers every filter.
        thisFragment.updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            imageViewThis,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    /**
     * Toggles the "Person Detected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onPersonFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View?
    ) {
        // Same pattern as the other row handlers; here the clicked icon fills the person slot of
        // updateClearVisibility.
        thisFragment.toggleFilterSelection(imageViewThis, "person_detected")
        thisFragment.updateClearVisibility(
            tvClearFilter,
            imageViewThis,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    /**
     * Toggles the "Pool Pro Detected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onPoolProFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View?
    ) {
        // The clicked icon fills the pool pro detected slot.
        thisFragment.toggleFilterSelection(imageViewThis, "pool_pro_detected")
        thisFragment.updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            imageViewThis,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    /**
     * Toggles the "Toddler Detected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onToddlerDetectedFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View?
    ) {
        // The clicked icon fills the toddler detected slot.
        thisFragment.toggleFilterSelection(imageViewThis, "toddler_detected")
        thisFragment.updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            imageViewThis,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    /**
     * Toggles the "Pet Detected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onPetFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View?
    ) {
        // The clicked icon fills the pet slot.
        thisFragment.toggleFilterSelection(imageViewThis, "pet_detected")
        thisFragment.updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            imageViewThis,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }


    /**
     * Toggles the "Pool Pro Selected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onPoolProSelectedFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivDistressAlarmIcon: ImageView,
        view: View?
    ) {
        // The clicked icon fills the pool pro selected slot.
        thisFragment.toggleFilterSelection(imageViewThis, "pool_pro_selected")
        thisFragment.updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            imageViewThis,
            ivDistressAlarmIcon
        )
    }

    /**
     * Toggles the "Drowning Detected" filter and updates the clear filter visibility.
     *
     * @param imageViewThis ImageView that was clicked.
     * @param tvClearFilter TextView for clearing filters.
     * @param view The clicked view.
     */
    private fun onDrowningFilterClick(
        thisFragment: PoolHealthActivity,
        imageViewThis: ImageView,
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        view: View?
    ) {
        // The clicked icon fills the distress alarm slot, which is last in the argument order.
        thisFragment.toggleFilterSelection(imageViewThis, "drowning_detected")
        thisFragment.updateClearVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            imageViewThis
        )
    }

    /**
     * Handles the done button in the filter sheet: stores the selections and opens the event filter screen.
     *
     * @param imageViewPerson ImageView representing person filter.
     * @param imageViewPersonPro ImageView representing pool pro detected filter.
     * @param imageViewToddler ImageView representing toddler filter.
     * @param imageViewToddlerPro ImageView representing toddler detected filter.
     * @param imageViewPet ImageView representing pet filter.
     * @param ivPoolProSelected ImageView representing pool pro filter.
     * @param imageViewDrowning ImageView representing drowning alarm filter.
     * @param view The clicked view.
     */
    private fun applyFiltersClick(
        thisFragment: PoolHealthActivity,
        imageViewPerson: ImageView?,
        imageViewPersonPro: ImageView?,
        imageViewToddler: ImageView?,
        imageViewToddlerPro: ImageView?,
        imageViewPet: ImageView?,
        ivPoolProSelected: ImageView?,
        imageViewDrowning: ImageView?,
        view: View?,
    ) {
        // The dialog is dismissed first; the ImageViews stay readable afterwards because the
        // references are still held here.
        thisFragment.eventFilterDiloag.dismiss()
        // Copies each tag into filterSelections by index before the intent is built, since the
        // extras below read filterSelections.
        thisFragment.syncFilterSelection(imageViewPerson, 0)
        thisFragment.syncFilterSelection(imageViewPersonPro, 1)
        thisFragment.syncFilterSelection(imageViewToddler, 2)
        thisFragment.syncFilterSelection(imageViewToddlerPro, 3)
        thisFragment.syncFilterSelection(imageViewPet, 4)
        thisFragment.syncFilterSelection(ivPoolProSelected, 5)
        thisFragment.syncFilterSelection(imageViewDrowning, 6)
        // Tracks indexes 0 to 5 only; index 6 sets multipleFilter on its own below.
        var isAnyFilterSelected = false

        val intent = Intent(thisFragment, EventFilterActivity::class.java)
        // The filter screen receives the current chip range, so its list covers the same days as
        // this screen.
        intent.putExtra("Days", thisFragment.selectedDays)
        if (thisFragment.filterSelections[0].isSelected) {
            isAnyFilterSelected = true
            // Each selected filter adds one extra, keyed by its code string, whose value is that
            // EventCode's nameValue; unselected filters add nothing.
            intent.putExtra("person_detected", EventCode.person_detected.nameValue)
        }
        if (thisFragment.filterSelections[1].isSelected) {
            isAnyFilterSelected = true
            intent.putExtra("pool_pro_detected", EventCode.pool_pro_detected.nameValue)
        }
        if (thisFragment.filterSelections[2].isSelected) {
            isAnyFilterSelected = true
            intent.putExtra("toddler_selected", EventCode.toddler_selected.nameValue)
        }

        if (thisFragment.filterSelections[3].isSelected) {
            isAnyFilterSelected = true
            intent.putExtra("toddler_detected", EventCode.toddler_detected.nameValue)
        }

        if (thisFragment.filterSelections[4].isSelected) {
            isAnyFilterSelected = true
            intent.putExtra("pet_detected", EventCode.pet_detected.nameValue)
        }
        if (thisFragment.filterSelections[5].isSelected) {
            isAnyFilterSelected = true
            intent.putExtra("pool_pro_selected", EventCode.pool_pro_selected.nameValue)
        }
        // multipleFilter is set when any filter is on. For example, with only pet selected,
        // isAnyFilterSelected becomes true and the else branch adds it; with nothing selected,
        // neither branch adds it.
        if (thisFragment.filterSelections[6].isSelected) {
            intent.putExtra("drowning_detected", EventCode.drowning_detected.nameValue)
            intent.putExtra(
                "multipleFilter",
                thisFragment.resources.getString(R.string.yes)
            )
        } else {
            if (isAnyFilterSelected) {
                intent.putExtra(
                    "multipleFilter",
                    thisFragment.resources.getString(R.string.yes)
                )
            }
        }
        // Going through eventDetailLauncher means a result flagged isEventCodeUpdated also
        // refreshes this screen's list.
        thisFragment.eventDetailLauncher.launch(intent)
        // After launching, every selection is reset and the two pool pro defaults are restored, so
        // the next sheet opens in its default state, not with the last choice.
        thisFragment.filterSelections.forEach {
            it.isSelected = false
        }

        thisFragment.filterSelections[1].isSelected = true
        thisFragment.filterSelections[5].isSelected = true
    }

    /**
     * Clears all filter selections in the filter sheet.
     *
     * @param tvClearFilter TextView for clearing filters.
     * @param imageViewPerson ImageView for person filter.
     * @param imageViewPersonPro ImageView for pool pro detected filter.
     * @param imageViewToddler ImageView for toddler filter.
     * @param imageViewToddlerPro ImageView for toddler detected filter.
     * @param imageViewPet ImageView for pet filter.
     * @param ivPoolProSelected ImageView for pool pro filter.
     * @param imageViewDrowning ImageView for drowning alarm filter.
     * @param view The clicked view.
     */
    private fun resetFilters(
        tvClearFilter: TextView,
        thisFragment: PoolHealthActivity,
        imageViewPerson: ImageView?,
        imageViewPersonPro: ImageView?,
        imageViewToddler: ImageView?,
        imageViewToddlerPro: ImageView?,
        imageViewPet: ImageView?,
        ivPoolProSelected: ImageView?,
        imageViewDrowning: ImageView?,
        view: View?
    ) {
        // INVISIBLE keeps the link's space in the layout so the sheet does not shift when it
        // hides.
        tvClearFilter.visibility = View.INVISIBLE
        // Every filter is set to unselected through setFilterTag, which updates icon and tag
        // together.
        thisFragment.setFilterTag(false, imageViewPerson, "person_detected")
        thisFragment.setFilterTag(
            false,
            imageViewPersonPro,
            "pool_pro_detected"
        )
        thisFragment.setFilterTag(
            false,
            imageViewToddler,
            "toddler_selected"
        )
        thisFragment.setFilterTag(
            false,
            imageViewToddlerPro,
            "toddler_detected"
        )
        thisFragment.setFilterTag(false, imageViewPet, "pet_detected")
        thisFragment.setFilterTag(
            false,
            ivPoolProSelected,
            "pool_pro_selected"
        )
        thisFragment.setFilterTag(
            false,
            imageViewDrowning,
            "drowning_detected"
        )

    }

    /***update clear filter***/
    private fun updateClearVisibility(
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        // True if at least one of the seven tags equals the selected string; all seven are
        // checked.
        var filterSelected = false

        if (ivEventIcon.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        if (ivEventIconPro.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        if (ivToddlerIcon.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        if (ivToddlerIconPro.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        if (ivPetIcon.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        if (ivPoolPro.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        if (ivDistressAlarmIcon.tag == resources.getString(R.string.selected)) {
            filterSelected = true
        }
        // The clear link shows only while something is selected; INVISIBLE keeps its place in the
        // layout.
        if (filterSelected) {
            tvClearFilter?.visibility = View.VISIBLE
        } else tvClearFilter?.visibility = View.INVISIBLE
    }

    /**
     * Highlights the chip for selectedDay, moves startDay to match, and reloads events; isUpdate
     * is passed through to fetchPoolProEvents.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun selectDays(selectedDay: Int, isUpdate: Boolean = true) {
        // Stored before the fetch so a filter sheet opened during the load already sends the new
        // range.
        selectedDays = selectedDay
        // The chosen chip gets white text on aqua_dark and the other three get black on
        // solitude_color; a value matching no ChipCode leaves the chip colours as they were.
        if (selectedDay == ChipCode.Day2.code) {
            binding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(this, R.color.white))
            binding.chipTwoDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.aqua_dark)

            binding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipSevenDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipFifteen.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipFifteen.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipThirtyDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)
        } else if (selectedDay == ChipCode.Day7.code) {
            binding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipTwoDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(this, R.color.white))
            binding.chipSevenDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.aqua_dark)

            binding.chipFifteen.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipFifteen.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipThirtyDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)
        } else if (selectedDay == ChipCode.Day15.code) {
            binding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipTwoDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipSevenDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipFifteen.setTextColor(ContextCompat.getColorStateList(this, R.color.white))
            binding.chipFifteen.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.aqua_dark)

            binding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipThirtyDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)
        } else if (selectedDay == ChipCode.Day30.code) {
            binding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipTwoDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipSevenDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipFifteen.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            binding.chipFifteen.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.solitude_color)

            binding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(this, R.color.white))
            binding.chipThirtyDays.chipBackgroundColor = ContextCompat.getColorStateList(this, R.color.aqua_dark)

        }
        // The range includes today: for example, a selectedDay of 7 sets startDay to today's day
        // number minus 6, so the request spans seven days up to endDay.
        startDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000) - (selectedDay - 1)
        // Chip taps use the default isUpdate true, which keeps the current list on screen while
        // new events load.
        fetchPoolProEvents(isUpdate)
    }

    /***fetching pool pro events for the selected days***/
    private fun fetchPoolProEvents(isUpdate: Boolean = false, isSwipeToRefresh: Boolean = false) {
        // Only the two pool pro codes are requested; the filter sheet choices do not narrow this
        // list.
        val codes: ArrayList<String> = arrayListOf()
        codes.add("pool_pro_detected")
        codes.add("pool_pro_selected")
        val request = EventRequest()
        // Both bounds are whole-day numbers from the UTC epoch division, not millisecond
        // timestamps.
        request.startDay = startDay
        request.endDay = endDay

        request.code = codes

        // isUpdate keeps the old rows visible while loading; isSwipeToRefresh leaves all progress
        // UI to the refresh spinner and reports completion through eventsRefreshed.
        eventViewModel.getEventList(request) { result ->
            when (result) {
                is APIResult.InProgress -> {
                    // During a swipe refresh, nothing here changes, because the pull spinner is
                    // already showing.
                    if (!isSwipeToRefresh) {
                        if (!isUpdate) {
                            binding.ryEvents.visibility = View.GONE
                        }
                        binding.progressBarEvent.visibility = View.VISIBLE
                    }

                }

                is APIResult.Failure -> {
                    // A normal load failure shows the message and the empty state; a swipe refresh
                    // failure only completes its half of the refresh, without a message.
                    if (!isSwipeToRefresh) {
                        showSnackBar(result.message.toString())
                        events.clear()
                        if (!isUpdate) {
                            binding.ryEvents.visibility = View.VISIBLE
                            setEmptyState(true)
                        }
                        binding.progressBarEvent.visibility = View.GONE
                    } else {
                        eventsRefreshed = true
                        if (poolHealthRefreshed) {
                            eventsRefreshed = false
                            poolHealthRefreshed = false
                            binding.slSwipeRefresh.isRefreshing = false
                        }
                    }


                }

                is APIResult.Success -> {
                    // The refresh flags are settled before the list is rebuilt, so the spinner can
                    // stop even while rows are still being built below.
                    if (!isSwipeToRefresh) {
                        if (!isUpdate) binding.ryEvents.visibility = View.VISIBLE
                        binding.progressBarEvent.visibility = View.GONE
                    } else {
                        eventsRefreshed = true
                        if (poolHealthRefreshed) {
                            eventsRefreshed = false
                            poolHealthRefreshed = false
                            binding.slSwipeRefresh.isRefreshing = false
                        }
                    }
                    // The warning label is hidden first and shown again below only when this
                    // result has a pool pro event and health is below 30.
                    binding.tvEvent.visibility = View.GONE
                    events.clear()

                    // On an empty result the adapter keeps its previous items, but
                    // setEmptyState(true) below hides the list.
                    if (result.data.isNotEmpty()) {
                        Gson().toJson(result.data)
                        // poolPro is recomputed only here, from the non-empty result.
                        poolPro = PoolUtils.hasPoolProEvent(result.data)

                        if (poolPro && currentPoolHealth < 30)
                            binding.tvEvent.visibility = View.VISIBLE

                        events.addAll(result.data)
                        val size = events.size
                        for (i in 0 until size) {
                            // date_copy is overwritten with the converted text, which turns the
                            // source timestamp into full month name, two-digit day and year, so
                            // events from the same day share one key.
                            events[i].date_copy = events[i].date
                            val outputDate1 = PoolUtils.convertDateFormat(
                                events[i].date.toString(),
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                "MMMM dd, yyyy"
                            )

                            events[i].date_copy = outputDate1
                        }
                        // groupBy keeps the order in which each date first appears, and an event
                        // joins the first group with its date even if it was not next to it. For
                        // example, dates A, A, B give rows [A header, e1, e2, B header, e3].
                        val groupedEvents = events.groupBy { it.date_copy.toString() }
                        val eventList = mutableListOf<Any>()
                        // Builds a mixed list of DateItem headers and Event rows for EventAdapter.
                        groupedEvents.forEach { (date, eventsForDate) ->
                            eventList.add(DateItem(date))
                            for (event in eventsForDate) {
                                eventList.add(event)
                            }
                        }


                        // The adapter is given the whole mixed list each time, replacing the
                        // previous rows.
                        eventAdapter.setEvents(eventList)

                    }

                    // Runs for empty and non-empty results alike, so visibility always matches the
                    // events list.
                    setEmptyState(events.isEmpty())


                }

            }
        }
    }

    /***show snack bar***/
    private fun showSnackBar(message: String, purchaseScreen: Boolean = false) {
        // Messages are attached to cvRoot; purchaseScreen defaults to false and is passed to
        // PoolUtils unchanged.
        PoolUtils.showSnackbar(
            binding.cvRoot,
            message, this@PoolHealthActivity, purchaseScreen
        )
    }

    /**
     * Opens the question screen for a tapped event; the result goes to eventDetailLauncher, which
     * reloads the list when the event's code was changed.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onEventClick(position: Int, event: Event) {
        val intent = Intent(this, EventDetailQuestionActivity::class.java)
        intent.putExtra("Event", event)
        eventDetailLauncher.launch(intent)
    }

    /***handel on touch view***/
    @SuppressLint("ClickableViewAccessibility")
    private fun consumeTouch(v: View, event: MotionEvent?): Boolean {
        // Returning true marks every touch as handled, so the seek bar never moves its thumb from
        // user input.
        return true // Consume the touch event
    }


    /***set empty state***/
    private fun setEmptyState(isEmpty: Boolean) {
        // The list and the no-data text are always switched together, so exactly one of them is
        // visible.
        if (isEmpty) {
            binding.ryEvents.visibility = View.GONE
            binding.tvNoSwimDataEvent.visibility = View.VISIBLE
        } else {
            binding.ryEvents.visibility = View.VISIBLE
            binding.tvNoSwimDataEvent.visibility = View.GONE
        }
    }

    /***start filter screen***/
    override fun openFilterScreen() {
        // Calendar callback; starts the filter screen with a fixed "filter" extra and does not
        // wait for a result.
        startActivity(
            Intent(this, EventFilterActivity::class.java).putExtra(
                "filter",
                "pool_pro_selectedpool_pro_detected"
            )
        )
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onClick(v: View?) {
        // Each bound view is matched by identity; a view not listed here is ignored.
        if (v == binding.appBar.ivBack) {//back button
            onBackPressed()
        } else if (v == binding.appBar.ivKnownIncident) {//known incidence
            // Only the two premium plan identifiers open the distress phone settings; basic plans,
            // no subscription and any unknown value show the subscribe dialog.
            when (preferenceRepository.getSubscriptionPlan()) {
                "com.synelin.monthlypremium",
                "com.synelin.premiumannual" -> {
                    // premium plan
                    startActivity(Intent(this, SettingDistressPhoneNewActivity::class.java))
                }
                "com.synelin.basicmonthly",
                "com.synelin.basicannually",
                "noSubscription" -> {
                    // no premium plan
                    PoolUtils.showSubscribeDialog(this) { result ->
                        showSubscribeResult(result)
                    }

                }
                else -> {
                    PoolUtils.showSubscribeDialog(this) { result ->
                        showSubscribeResult(result)
                    }
                }
            }
        } else if (v == binding.appBar.ivFilter) {//filter button on top
            // All four paid plan identifiers can open the filter screen; no subscription or an
            // unknown value shows the subscribe dialog.
            when (preferenceRepository.getSubscriptionPlan()) {
                "com.synelin.basicmonthly",
                "com.synelin.basicannually",
                "com.synelin.monthlypremium",
                "com.synelin.premiumannual" -> {
                    // have subscription
                    val intent = Intent(
                        this, EventFilterActivity::class.java
                    )
                    // Started with request code 0 through the older startActivityForResult API,
                    // not through eventDetailLauncher.
                    startActivityForResult(intent, 0)
                }
                "noSubscription" -> {
                    // Don't have subscription
                    PoolUtils.showSubscribeDialog(this) { result ->
                        showSubscribeResult(result)
                    }
                }
                else -> {
                    PoolUtils.showSubscribeDialog(this) { result ->
                        showSubscribeResult(result)
                    }

                }
            }
        } else if (v == binding.imFilter) {
            showFilterSheet()
        } else if (v == binding.chipSevenDays) {
            selectDays(ChipCode.Day7.code)
        } else if (v == binding.chipFifteen) {
            selectDays(ChipCode.Day15.code)
        } else if (v == binding.chipThirtyDays) {
            selectDays(ChipCode.Day30.code)
        } else if (v == binding.chipTwoDays) {
            selectDays(ChipCode.Day2.code)
        } else if (v == binding.btnLogEventReset) {
            // Scrolls the content to its bottom, then logs the tap as an analytics event.
            binding.nvScroll.fullScroll(View.FOCUS_DOWN)
            PoolUtils.logAnalyticsEvent(
                "log_events_to_reset",
                "User tapped the button log events to reset.",
                this
            )
        } else if (v == binding.appBar.tvStatus) {
            // The status label opens the hibernation info sheet only in hibernation; in the online
            // and offline states a tap does nothing.
            if (accountViewModel.welcomeShowStatus == SwitchStatus.hibernation.value) {
                val bottomsheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
                val sheetLayout =
                    layoutInflater.inflate(R.layout.layout_hibernation_info_bottom_sheet, null)
                val ivCloseHibernation = sheetLayout.findViewById<ImageView>(R.id.ivCloseHibernation)

                ivCloseHibernation.setOnClickListener { view: View ->
                    dismissDialog(
                        bottomsheetDialog,
                        view
                    )
                }
                // Back and outside taps do not close this sheet, so its close icon is the way out.
                bottomsheetDialog.setCancelable(false)
                bottomsheetDialog.setContentView(sheetLayout)
                bottomsheetDialog.show()
            }
        }
    }

    /**
     * Handles the result of the subscription dialog.
     * When the user chose to subscribe, closes this screen with a request to open the subscription screen.
     *
     * @param result True if the user chose to go to the subscription screen.
     */
    private fun showSubscribeResult(result: Boolean) {
        if (result) {
            // The navigate_Subscription extra tells the caller to open the subscription screen;
            // declining the dialog leaves this screen open.
            val intent = Intent()
            intent.putExtra("navigate_Subscription", "navigate")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Dismisses the currently displayed bottom sheet dialog.
     *
     * This function is triggered when the user clicks the close button of the bottom sheet.
     *
     * @param bottomsheetDialog The [BottomSheetDialog] instance to be dismissed.
     * @param view The view that triggered the dismissal (not used in logic).
     */
    private fun dismissDialog(bottomsheetDialog: BottomSheetDialog, view: View) {
        // Only dismisses the sheet; the view argument is not read.
        bottomsheetDialog.dismiss()
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // Back always returns RESULT_OK with an empty intent, so a caller can tell it apart from
        // the subscription request only by the missing navigate_Subscription extra.
        setResult(RESULT_OK, Intent())
        finish()
    }



}
