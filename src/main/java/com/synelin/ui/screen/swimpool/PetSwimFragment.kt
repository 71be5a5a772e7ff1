/*
 * Shows pet swim statistics and pet-detected events on one screen. onCreateView inflates the
 * binding, then onViewCreated runs init, which creates the view models and adapters and sends the
 * first requests, and then runs setupListeners, which wires the views. Swim data from
 * SwimViewModel goes to SwimDataCallback, which fills two horizontal carousels and the totals.
 * Events for the day window chosen by a chip go to EventListCallback, which groups them under date
 * headers. The filter sheet edits icon tags, and Done copies them into eventFilters and launches
 * EventFilterActivity; pull-to-refresh runs both loads and stops its spinner once both have
 * answered.
 */
package com.synelin.ui.screen.swimpool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EventAdapter
import app.adapter.SwimCalendarAdapter
import app.adapter.SwimGraphAdapter
import app.binding.FragmentPetSwimBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.DateItem
import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.synelin.data.entity.poolqye.swim.SwimDetailResponse
import com.synelin.data.enum_.ChipCode
import com.synelin.data.enum_.EventCode
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.event.EventViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import util.PoolUtils

/**
 * The fragment is its own click listener for the tabs, chips and filter icon, and also the event
 * row listener, so onClick picks its branch by comparing the clicked view with the binding's
 * views.
 */
class PetSwimFragment : Fragment(), View.OnClickListener, EventAdapter.EventClickListener {
    companion object;

    lateinit var eventViewModel: EventViewModel
    lateinit var swimViewModel: SwimViewModel
    private lateinit var eventAdapter: EventAdapter

    /**
     * Holds the events from the last successful response. It is cleared before each refill and on
     * each non-swipe failure, and its size decides the empty state.
     */
    private var eventList = ArrayList<Event>()

    /**
     * Set in onCreateView and always read through ?., so a callback that arrives when no binding
     * is present skips its UI updates.
     */
    private var binding: FragmentPetSwimBinding? = null
    val TAG = "PetSwimFrag"
    /**
     * Selection flags for the filter sheet, read by index 0 to 6 in this order: person, pool pro
     * detected, toddler selected, toddler detected, pet, pool pro selected, drowning. Index 4 is
     * the pet filter, which is selected by default.
     */
    private var eventFilters = ArrayList<EventFilterSelected>()
    lateinit var preferenceRepository: SettingsRepository
    /**
     * The last chosen chip range. It drives startDay and is sent to EventFilterActivity as the
     * Days extra.
     */
    private var selectedDays = ChipCode.Day2.code

    /**
     * Handshake flags for pull-to-refresh. The swim callback sets isRefreshing and the event
     * callback sets isRefreshDone. Whichever callback finds the other flag already set clears both
     * flags and stops the spinner.
     */
    var isRefreshing = false
    var isRefreshDone = false
    /**
     * Epoch day numbers: milliseconds divided by 86,400,000, so a clock value of 172,800,000 ms
     * gives day 2. selectDayRange recomputes startDay, while endDay keeps the value taken when the
     * fragment was constructed.
     */
    private var startDay: Long = System.currentTimeMillis() / (1000 * 24 * 60 * 60) - ChipCode.Day2.code
    private var endDay: Long = System.currentTimeMillis() / (1000 * 24 * 60 * 60)
    /**
     * A new sheet is created on each showFilterSheet call and dismissed by applyFilters, so
     * applyFilters can only run after a sheet has been shown.
     */
    lateinit var eventFilterDiloag: BottomSheetDialog

    // Pool Pro Room
    lateinit var swimCalAdapter: SwimCalendarAdapter
    /**
     * Backing list for the monthly calendar carousel. On success it is replaced by the response
     * list, or else by one placeholder month.
     */
    lateinit var swimCalList: ArrayList<PoolProMonth>

    // Swim Room
    lateinit var swimDetailAdapter: SwimGraphAdapter
    /**
     * Backing list for the swim carousel. It is replaced by the reversed response list or by one
     * placeholder month.
     */
    lateinit var swimDetailList: ArrayList<SwimDetailMonth>
    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. Both the event detail screen and
     * EventFilterActivity are launched through it, and their results go to onFilterResult.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
            onFilterResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPetSwimBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Needs the binding, so it runs from onViewCreated. The view models must exist before
     * selectDayRange and loadSwimData send requests, and eventFilters must be populated before
     * index 4 is set.
     */
    fun init(){
        // Marks the year tab as active, so a later pull-to-refresh reloads the year range.
        setTabActive(true)
        preferenceRepository = SettingsRepository(requireContext())
        eventViewModel = ViewModelProvider(this).get(EventViewModel::class.java)
        swimViewModel = ViewModelProvider(this).get(SwimViewModel::class.java)
        PoolUtils.populateEventFilters(eventFilters)
        // Pet is the default selection, the same state applyFilters restores after each Done.
        eventFilters[4].isSelected = true
        // When events are disabled in settings, no event request is made. The event area is shown
        // with its spinner hidden, and the no-data text stands in place of the list.
        if (preferenceRepository.isEventEnabled()){
            // apiCall false reaches EventListCallback as isUpdate false, so the list is hidden
            // while this first load runs.
            selectDayRange(
                ChipCode.Day2.code,
                false
            )
        }else{
            binding?.clEventView?.visibility = View.VISIBLE
            binding?.progressBarEvent?.visibility = View.GONE

            updateEmptyState(true)
        }
        // The adapter starts empty; EventListCallback fills it through setEvents.
        eventAdapter = EventAdapter(requireContext(), ArrayList(), this, true)
        binding?.ryEvents?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = eventAdapter
        }

        // Each adapter starts with the same list instance as its field. A later response points
        // the field at a new list and passes that list to the adapter through its setter.
        swimDetailList = ArrayList()
        swimDetailAdapter = SwimGraphAdapter(requireContext(), swimDetailList)
        swimCalList = ArrayList()
        swimCalAdapter = SwimCalendarAdapter(requireContext(), swimCalList)
        binding?.rvSwim?.layoutManager = SwimDetailLayoutManager(requireContext())
        binding?.rvSwim?.adapter = swimDetailAdapter
        binding?.rvMonthlyCal?.layoutManager = SwimCalendarLayoutManager(requireContext())
        binding?.rvMonthlyCal?.adapter = swimCalAdapter
        // The first load uses the defaults: the year range, first-time spinner handling, and no
        // swipe.
        loadSwimData()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume, not only on first creation.
        PoolUtils.logScreenView("PetSwim", requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before setupListeners, so that the view models and adapters exist when a
        // click or swipe arrives.
        init()
        setupListeners()
    }

    /**
     * Matches by identity against the binding's views; a view that matches no branch does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding?.imFilter -> showFilterSheet()
            // Chip taps call selectDayRange with apiCall true, so the event list stays visible
            // while it reloads.
            binding?.chipTwoDays -> selectDayRange(ChipCode.Day2.code)
            binding?.chipSevenDays -> selectDayRange(ChipCode.Day7.code)
            binding?.chipFifteen -> selectDayRange(ChipCode.Day15.code)
            binding?.chipThirtyDays -> selectDayRange(ChipCode.Day30.code)
            // Year tab: styles itself active and the other tab inactive, then reloads with
            // isShortMonth true. isFirstTime false leaves pbLiveView as it is during the load.
            binding?.swimOverview?.tvYearDate -> {
                setTabActive(true)
                binding?.swimOverview?.tvYearDate?.setBackgroundResource(R.drawable.draw_back_cyan_rounded)
                binding?.swimOverview?.tvYearDate?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                binding?.swimOverview?.tvLastMonth?.setBackgroundResource(R.drawable.draw_back_solitude_rounded)
                binding?.swimOverview?.tvLastMonth?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                loadSwimData(false, isShortMonth = true, isFromSwipeToRefresh = false)
            }
            // Previous-year tab: mirrors the branch above but loads with isShortMonth false, which
            // uses PoolUtils.getDaysSinceLastYear for the window start.
            binding?.swimOverview?.tvLastMonth -> {
                setTabActive(false)
                binding?.swimOverview?.tvLastMonth?.setBackgroundResource(R.drawable.draw_back_cyan_rounded)
                binding?.swimOverview?.tvLastMonth?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding?.swimOverview?.tvYearDate?.setBackgroundResource(R.drawable.draw_back_solitude_rounded)
                binding?.swimOverview?.tvYearDate?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                loadSwimData(false, isShortMonth = false, isFromSwipeToRefresh = false)
            }
        }
    }

    /**
     * The detail screen is launched through filterLauncher, so if it finishes with RESULT_OK and
     * isEventCodeUpdated true, onFilterResult reloads the events.
     */
    override fun onEventClick(position: Int, event: Event) {
        val intent = Intent(activity, EventDetailQuestionActivity::class.java)
        intent.putExtra("Event", event)
        filterLauncher.launch(intent)
    }

    /**
     * Builds an epoch-day window that ends today. With isShortMonth the start is today minus
     * PoolUtils.getDayOfYear(); otherwise it is today minus PoolUtils.getDaysSinceLastYear(). For
     * example, today 20000 and a day-of-year of 45 give 19955 to 20000. The flags only steer
     * spinner handling in SwimDataCallback.
     */
    private fun loadSwimData(isFirstTime: Boolean = true, isShortMonth: Boolean = true, isFromSwipeToRefresh: Boolean = false) {
        val toDay = System.currentTimeMillis()/ (1000*24*60*60)

        val swimDetailOpDay = System.currentTimeMillis()/ (1000*24*60*60)- if (isShortMonth) {
            PoolUtils.getDayOfYear()
        } else {
            PoolUtils.getDaysSinceLastYear()
        }
        // A new callback is built for each request and captures that request's flags, so each
        // response handles the spinners the way its own request asked.
        swimViewModel.getPersonPetSwimApi(swimDetailOpDay, toDay, "pet", SwimDataCallback(isFromSwipeToRefresh,isFirstTime))
    }

    /**
     * Handles one swim request. A swipe request leaves the progress views alone and takes part in
     * the two-flag handshake. Other requests toggle progressBarSwim, and first-time requests also
     * hide and later restore pbLiveView.
     */
    inner class SwimDataCallback(private val isFromSwipeToRefresh: Boolean,
                                 private val isFirstTime: Boolean): (APIResult<SwimDetailResponse>) -> Unit{
        override fun invoke(result: APIResult<SwimDetailResponse>) {
            when (result) {
                APIResult.InProgress -> {
                    // run only executes the block here. During a swipe the pull indicator already
                    // shows progress, so nothing else is shown.
                    if (!isFromSwipeToRefresh) run {
                        if (isFirstTime) {
                            binding?.pbLiveView?.visibility = View.GONE
                            binding?.progressBarSwim?.visibility = View.VISIBLE
                        } else {
                            binding?.progressBarSwim?.visibility = View.VISIBLE
                        }
                    }
                }
                is APIResult.Success -> {
                    Log.e(TAG, "getSwimDataApi: gson=${Gson().toJson(result.data.dailySwimData)} ${result.data.dailySwimData?.isNotEmpty()}")
                    // Calendar: uses the response months when present; otherwise it shows one
                    // placeholder month, so the carousel is never empty.
                    if (result.data.monthlyCalData!=null && (result.data.monthlyCalData?.isNotEmpty() == true)) {
                        swimCalList.clear()
                        // The field now points at the response's list, which the comparator then
                        // sorts in place.
                        swimCalList = result.data.monthlyCalData!!
                        // Sorts by miliSecond, largest first: 100, 300, 200 become 300, 200, 100.
                        // A single month needs no sort.
                        if (swimCalList.size > 1) {
                            swimCalList.sortWith(PoolProMonthComparator())
                        }
                        swimCalAdapter.setMonthlyData(swimCalList)
                    } else {
                        resetPoolProCalendar()
                    }
                    // Swim months: a null or empty list gives one placeholder titled with the
                    // current month name plus " Swims" and the current year, with no entries.
                    // Otherwise the response order is reversed.
                    if (result.data.monthSwimData==null||result.data.monthSwimData?.isEmpty() == true){
                        swimDetailList.clear()
                        swimDetailList.add(SwimDetailMonth("${PoolUtils.getCurrentDate("MMMM")} Swims", PoolUtils.getCurrentDate("yyyy"), ArrayList()))
                    } else{
                        swimDetailList.clear()
                        swimDetailList = result.data.monthSwimData!!
                        swimDetailList.reverse()
                    }
                    swimDetailAdapter.setSwimsList(swimDetailList)
                    // The plural label is used only above one, so totals of 0 and 1 both get the
                    // singular string.
                    if (result.data.totalSwims.toInt()>1) binding?.swimOverview?.tvSwims?.text=resources.getString(R.string.swims) else binding?.swimOverview?.tvSwims?.text=resources.getString(R.string.swim)
                    binding?.swimOverview?.tvSwimCount?.text=result.data.totalSwims.toString()// count
                    binding?.swimOverview?.tvSwimDuration?.text=result.data.swimDurationHourMinute // duration
                    // Swipe: marks the swim side as finished. If the events have already finished
                    // (isRefreshDone), both flags are cleared and the spinner stops; otherwise
                    // EventListCallback stops it when it arrives.
                    if(isFromSwipeToRefresh) {
                        isRefreshing = true
                        if (isRefreshDone) {
                            isRefreshDone = false
                            isRefreshing=false
                            binding?.slSwipeRefresh?.isRefreshing = false
                        }
                    } else {
                        // Restores pbLiveView only for first-time loads, undoing what the
                        // InProgress branch hid.
                        if (isFirstTime) {
                            binding?.pbLiveView?.visibility = View.VISIBLE
                        }
                        binding?.progressBarSwim?.visibility = View.GONE
                    }
                }
                is APIResult.Failure -> {
                    // A message is shown for both swipe and normal failures; EventListCallback, by
                    // contrast, stays silent on swipe failures.
                    showSnackbar(result.message.toString())
                    // A swipe failure only completes the handshake, so both carousels keep their
                    // previous content.
                    if (isFromSwipeToRefresh) {
                        isRefreshing = true
                        if (isRefreshDone) {
                            isRefreshing=false
                            isRefreshDone = false
                            binding?.slSwipeRefresh?.isRefreshing = false
                        }
                    } else {
                        // A normal failure replaces both carousels with placeholders, so data from
                        // an earlier range is not left on screen.
                        resetSwimDetails()
                        resetPoolProCalendar()
                        if (isFirstTime) {
                            binding?.pbLiveView?.visibility = View.VISIBLE
                        }

                        binding?.progressBarSwim?.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * isUpdate comes from loadEvents' apiCall: false for the initial load and for swipe refresh,
     * true for chip taps and filter results. When it is false the list is hidden while loading;
     * when it is true the list stays visible and only the spinner shows.
     */
    inner class EventListCallback(private val isSwipeToRefresh: Boolean,
                                  private val isUpdate: Boolean) : (APIResult<ArrayList<Event>>) -> Unit {

        override fun invoke(result: APIResult<ArrayList<Event>>) {
            when (result) {
                APIResult.InProgress -> {
                    if (!isSwipeToRefresh) run {
                        if (!isUpdate) {
                            binding?.ryEvents?.visibility = View.GONE
                        }
                        binding?.progressBarEvent?.visibility = View.VISIBLE
                    }
                }
                is APIResult.Success -> {
                    // Event side of the swipe handshake. Example: the swim response arrives first
                    // and sets isRefreshing; the events then arrive, set isRefreshDone, see
                    // isRefreshing, clear both flags and stop the spinner.
                    if (isSwipeToRefresh) {
                        isRefreshDone = true
                        if (isRefreshing) {
                            isRefreshDone = false
                            isRefreshing = false
                            binding?.slSwipeRefresh?.isRefreshing = false
                        }
                    } else {
                        if (!isUpdate) {
                            binding?.ryEvents?.visibility = View.VISIBLE
                            binding?.progressBarEvent?.visibility = View.GONE
                        } else {
                            binding?.progressBarEvent?.visibility = View.GONE
                        }
                    }

                    // Cleared before the refill, so rows never pile up across loads. On an empty
                    // response setEvents is not called and the adapter keeps its old rows, but
                    // updateEmptyState hides the list.
                    eventList.clear()
                    if (result.data.isNotEmpty()) {
                        Log.e(TAG, Gson().toJson(result.data))
                        eventList.addAll(result.data)
                        // Each event's date_copy ends up as its date converted from
                        // yyyy-MM-dd'T'HH:mm:ss.SSS to MMMM dd, yyyy. That string becomes the
                        // grouping key below.
                        for (i in eventList.indices) {
                            eventList[i].date_copy = eventList[i].date
                            val originalPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                            val desiredPattern = "MMMM dd, yyyy"
                            val finalDate = PoolUtils.convertDateFormat(
                                eventList[i].date.toString(),
                                originalPattern, desiredPattern
                            )
                            eventList[i].date_copy = finalDate
                        }
                        // groupBy keeps keys in first-seen order and gathers every event with the
                        // same key, even when they are not adjacent. Events on days X, Y, X give:
                        // header X, both X events, header Y, the Y event.
                        val groupedDataMap = eventList.groupBy { it.date_copy.toString() }
                        // Holds DateItem headers and Event rows together in one list, which is
                        // passed to the adapter.
                        val combinedList = mutableListOf<Any>()
                        groupedDataMap.forEach { (date, eventList) ->
                            combinedList.add(DateItem(date)) // Add date header
                            combinedList.addAll(eventList)   // Add associated events
                        }
                        Log.e(TAG, "$combinedList${eventList.size}")
                        eventAdapter.setEvents(combinedList) // add data to event view
                    }
                    updateEmptyState(eventList.isEmpty())
                }
                is APIResult.Failure -> {
                    // A swipe failure only completes the handshake; the list is left as it was and
                    // no message is shown.
                    if (isSwipeToRefresh) {
                        isRefreshDone = true
                        if (isRefreshing) {
                            isRefreshDone = false
                            isRefreshing = false
                            binding?.slSwipeRefresh?.isRefreshing = false
                        }
                    } else {
                        // Normal failure: only a load with isUpdate false switches to the no-data
                        // text. A chip or filter reload keeps the list and its old rows visible.
                        showSnackbar(result.message.toString())
                        eventList.clear()
                        if (!isUpdate) {
                            updateEmptyState(true)
                        }
                        binding?.progressBarEvent?.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds a fresh sheet from eventFilters each time. Each icon's image and tag show the stored
     * flag, and taps change only the tags. Nothing is written back to eventFilters unless Done is
     * tapped, so closing the sheet any other way discards the edits.
     */
    private fun showFilterSheet(){
        eventFilterDiloag = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        val filterSheetView = layoutInflater.inflate(R.layout.event_filter_bottom_sheet, null)

        val tvDone = filterSheetView.findViewById<TextView>(R.id.tvDone)
        val tvClear = filterSheetView.findViewById<TextView>(R.id.tvClearfilters)

        val ivEventIcon = filterSheetView.findViewById<ImageView>(R.id.ivEventIcon)
        val ivEventIconPro = filterSheetView.findViewById<ImageView>(R.id.ivEventIconPro)
        val ivToddlerIcon = filterSheetView.findViewById<ImageView>(R.id.ivToddlerIcon)
        val ivToddlerIconPro = filterSheetView.findViewById<ImageView>(R.id.ivToddlerIconPro)
        val ivPetIcon = filterSheetView.findViewById<ImageView>(R.id.ivPetIcon)
        val ivPoolPro = filterSheetView.findViewById<ImageView>(R.id.ivPoolPro)
        val ivDistressAlarmIcon = filterSheetView.findViewById<ImageView>(R.id.ivDistressAlarmIcon)

        // The pairing of index and code here must match applyFilters and clearFilterIcons. The tag
        // written here is what later checks compare against.
        setFilterIconState(eventFilters[0].isSelected, ivEventIcon, "person_detected")
        setFilterIconState(eventFilters[1].isSelected, ivEventIconPro, "pool_pro_detected")
        setFilterIconState(eventFilters[2].isSelected, ivToddlerIcon, "toddler_selected")
        setFilterIconState(eventFilters[3].isSelected, ivToddlerIconPro, "toddler_detected")
        setFilterIconState(eventFilters[4].isSelected, ivPetIcon, "pet_detected")
        setFilterIconState(eventFilters[5].isSelected, ivPoolPro, "pool_pro_selected")
        setFilterIconState(eventFilters[6].isSelected, ivDistressAlarmIcon, "drowning_detected")
        // Index 4 is set in init and after each Done, so the pet icon is selected and Clear is
        // visible when the sheet opens.
        updateIconSelection(tvClear,ivEventIcon, ivEventIconPro, ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivPoolPro, ivDistressAlarmIcon)

        // Done is the only path that copies the icon tags back into eventFilters.
        tvDone.setOnClickListener {
            applyFilters(ivEventIcon, ivEventIconPro, ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivPoolPro, ivDistressAlarmIcon, it)
        }

        tvClear.setOnClickListener {
            clearFilterIcons(tvClear, ivEventIcon, ivEventIconPro, ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivPoolPro, ivDistressAlarmIcon, it)
        }

        // Each row handler receives the tapped row's icon first, followed by the other icons.
        filterSheetView.findViewById<ConstraintLayout>(R.id.clPerson).setOnClickListener {
            onPersonFilterClick(ivEventIcon, tvClear, ivEventIconPro,  ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivPoolPro, ivDistressAlarmIcon, it)
        }
        filterSheetView.findViewById<ConstraintLayout>(R.id.clPersonPro).setOnClickListener {
            onPoolProFilterClick(ivEventIconPro, tvClear, ivEventIcon, ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivPoolPro, ivDistressAlarmIcon, it)
        }
        filterSheetView.findViewById<ConstraintLayout>(R.id.clToddler).setOnClickListener {
            onToddlerFilterClick(ivToddlerIcon, tvClear, ivEventIcon, ivEventIconPro, ivToddlerIconPro, ivPetIcon, ivPoolPro, ivDistressAlarmIcon, it)
        }
        filterSheetView.findViewById<ConstraintLayout>(R.id.clToddlerPro).setOnClickListener {
            onToddlerProFilterClick(ivToddlerIconPro, tvClear, ivEventIcon, ivEventIconPro, ivToddlerIcon, ivPetIcon, ivPoolPro, ivDistressAlarmIcon, it)
        }
        filterSheetView.findViewById<ConstraintLayout>(R.id.clPet).setOnClickListener {
            onPetFilterClick(ivPetIcon, tvClear, ivEventIcon, ivEventIconPro, ivToddlerIcon, ivToddlerIconPro, ivPoolPro, ivDistressAlarmIcon, it)
        }
        filterSheetView.findViewById<ConstraintLayout>(R.id.clPoolPro).setOnClickListener {
            onPoolProSelectClick(ivPoolPro, tvClear, ivEventIcon, ivEventIconPro, ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivDistressAlarmIcon, it)
        }
        filterSheetView.findViewById<ConstraintLayout>(R.id.clDistressAlarm).setOnClickListener {
            onDrowningFilterClick(ivDistressAlarmIcon, tvClear, ivEventIcon, ivEventIconPro, ivToddlerIcon, ivToddlerIconPro, ivPetIcon, ivPoolPro, it)
        }


        eventFilterDiloag.setCancelable(false)
        eventFilterDiloag.setCanceledOnTouchOutside(true)
        // Content is set only after every row listener is attached. Done dismisses the sheet, and
        // an outside tap also closes it.
        eventFilterDiloag.setContentView(filterSheetView)
        eventFilterDiloag.show()
    }


    /**
     * Wires the tabs, filter icon and chips to onClick, adds drag arbitration to both carousels,
     * and connects pull-to-refresh to onSwipeRefresh.
     */
    fun setupListeners(){
        binding?.swimOverview?.tvYearDate?.setOnClickListener(this)
        binding?.swimOverview?.tvLastMonth?.setOnClickListener(this)
        binding?.imFilter?.setOnClickListener(this)
        binding?.chipTwoDays?.setOnClickListener(this)
        binding?.chipSevenDays?.setOnClickListener(this)
        binding?.chipFifteen?.setOnClickListener(this)
        binding?.chipThirtyDays?.setOnClickListener(this)
        // Decides who owns a horizontal drag. On each move the finger's x is compared with its x
        // at down, and the parent is told not to intercept while the carousel can still scroll
        // that way. Example: the finger moves left and content remains to the right, so the
        // carousel keeps the drag; at the end the flag turns false and the parent may take it.
        binding?.rvSwim?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var startX = 0f
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A smaller x than at down means the finger moved left, which scrolls
                        // toward content on the right.
                        val isScrollingLeft = e.x < startX
                        val allowParentScroll = (isScrollingLeft && canScrollRight(rv)) || (!isScrollingLeft && canScrollLeft(rv))
                        // true means the parent stops intercepting this gesture, so the carousel
                        // keeps the drag.
                        rv.parent.requestDisallowInterceptTouchEvent(allowParentScroll)
                    }
                    MotionEvent.ACTION_UP -> {
                        startX = 0f
                    }
                }
                return false // Allow normal event processing
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        // Same arbitration as for rvSwim, with its own startX.
        binding?.rvMonthlyCal?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var startX = 0f
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val isScrollingLeft = e.x < startX
                        val allowParentScroll = (isScrollingLeft && canScrollRight(rv)) || (!isScrollingLeft && canScrollLeft(rv))
                        rv.parent.requestDisallowInterceptTouchEvent(allowParentScroll)
                    }
                    MotionEvent.ACTION_UP -> {
                        startX = 0f
                    }
                }
                return false // Allow normal event processing
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        binding?.chipTwoDays?.setOnClickListener(this)
        binding?.chipSevenDays?.setOnClickListener(this)
        binding?.chipFifteen?.setOnClickListener(this)
        binding?.chipThirtyDays?.setOnClickListener(this)
        // Swipe listener
        binding?.slSwipeRefresh?.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * A negative direction asks whether content remains to the left; canScrollRight below passes 1
     * to ask about the right.
     */
    private fun canScrollLeft(rv: RecyclerView): Boolean {
        return rv.canScrollHorizontally(-1)
    }

    private fun canScrollRight(rv: RecyclerView): Boolean {
        return rv.canScrollHorizontally(1)
    }

    /**
     * Reloads the period whose tab tag is "active", then the events. Both loads carry the swipe
     * flag, so neither shows its own spinner, and the two callbacks together stop the pull
     * indicator.
     */
    private fun onSwipeRefresh() {
        if (binding?.swimOverview?.tvYearDate?.tag=="active") loadSwimData(false, true, true) else loadSwimData(false , false, isFromSwipeToRefresh = true)
        loadEvents(false, true)
    }

    /**
     * Highlights the chip matching numDays and resets the others; a value matching no chip leaves
     * the colours untouched. startDay becomes today minus (numDays - 1), so the window counts
     * today: numDays 7 on day 20000 gives startDay 19994, seven days counting both ends.
     */
    private fun selectDayRange(numDays: Int, apiCall:Boolean = true) {
        selectedDays = numDays
        when (numDays) {
            ChipCode.Day2.code -> {
                binding?.chipTwoDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.chipTwoDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
                binding?.chipSevenDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipSevenDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipFifteen?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipFifteen?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipThirtyDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipThirtyDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))

            }
            ChipCode.Day7.code -> {
                binding?.chipTwoDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipTwoDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipSevenDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.chipSevenDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
                binding?.chipFifteen?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipFifteen?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipThirtyDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipThirtyDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
            }
            ChipCode.Day15.code -> {
                binding?.chipTwoDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipTwoDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipSevenDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipSevenDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipFifteen?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.chipFifteen?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
                binding?.chipThirtyDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipThirtyDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
            }
            ChipCode.Day30.code -> {
                binding?.chipTwoDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipTwoDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipSevenDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipSevenDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipFifteen?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                binding?.chipFifteen?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                binding?.chipThirtyDays?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.chipThirtyDays?.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
            }
        }
        val currentTime = System.currentTimeMillis() / (1000 * 60 * 60 * 24)
        startDay = currentTime - (selectedDays - 1)
        // apiCall is passed to loadEvents, where it becomes the callback's isUpdate.
        loadEvents(apiCall)
    }

    /**
     * Reloads the events only when the launched screen finishes with RESULT_OK and
     * isEventCodeUpdated true; a cancel or a missing extra changes nothing.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data?.hasExtra("isEventCodeUpdated") == true) {
                val isUpdated = data.getBooleanExtra("isEventCodeUpdated", false)
                if (isUpdated) {
                    // Passes apiCall true, so the current list stays visible during the reload.
                    loadEvents(true)
                }
            }
        }
    }

    /**
     * All row handlers have one shape: toggle the tapped icon's tag and image, then recompute
     * Clear. updateIconSelection only checks whether any of the seven tags equals the selected
     * string, so the argument order, which differs between handlers, does not change the result.
     */
    private fun onPoolProFilterClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        eventFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        poolProFilter: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        toggleFilterIcon(filterIcon, "pool_pro_detected")
        updateIconSelection(tvClearFilters, eventFilter, filterIcon, todddlerFilter, toddlerFilterPro, petFilter, poolProFilter, drowningAlertFilter)
    }

    private fun onPersonFilterClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        // The person row toggles the person_detected image.
        toggleFilterIcon(filterIcon, "person_detected")
        updateIconSelection(tvClearFilters, filterIcon, poolProFilter, todddlerFilter, toddlerFilterPro, petFilter, filterIconPoolPro, drowningAlertFilter)
    }

    private fun onToddlerFilterClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        toggleFilterIcon(filterIcon, "toddler_selected")
        updateIconSelection(tvClearFilters, poolProFilter, todddlerFilter, filterIcon, toddlerFilterPro, petFilter, filterIconPoolPro, drowningAlertFilter)

    }

    private fun onToddlerProFilterClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        toggleFilterIcon(filterIcon, "toddler_detected")
        updateIconSelection(tvClearFilters, poolProFilter, todddlerFilter, toddlerFilterPro, filterIcon, petFilter, filterIconPoolPro, drowningAlertFilter)

    }

    private fun onPetFilterClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        // The pet row, the one selected by default.
        toggleFilterIcon(filterIcon, "pet_detected")
        updateIconSelection(tvClearFilters, poolProFilter, todddlerFilter, toddlerFilterPro, petFilter, filterIcon, filterIconPoolPro, drowningAlertFilter)

    }

    private fun onPoolProSelectClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        toggleFilterIcon(filterIcon, "pool_pro_selected")
        updateIconSelection(tvClearFilters, poolProFilter, todddlerFilter, toddlerFilterPro, petFilter, filterIconPoolPro, filterIcon, drowningAlertFilter)

    }

    private fun onDrowningFilterClick(
        filterIcon: ImageView,
        tvClearFilters: TextView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView,
        root: View
    ) {
        // The drowning row; selecting it alone still adds multipleFilter in applyFilters.
        toggleFilterIcon(filterIcon, "drowning_detected")
        updateIconSelection(tvClearFilters, poolProFilter, todddlerFilter, toddlerFilterPro, petFilter, filterIconPoolPro, drowningAlertFilter, filterIcon)
    }

    /**
     * Resets only the icons and their tags in the open sheet. eventFilters stays untouched until
     * Done copies the tags, so clearing and then closing keeps the old selection.
     */
    private fun clearFilterIcons(tvClearFilters: TextView, personFilter: ImageView, poolProFilter: ImageView, todddlerFilter: ImageView, toddlerFilterPro: ImageView, petFilter: ImageView, filterIconPoolPro: ImageView, drowningAlertFilter: ImageView, root: View) {
        tvClearFilters.visibility = View.INVISIBLE
        setFilterIconState(false, personFilter, "person_detected")
        setFilterIconState(false, poolProFilter, "pool_pro_detected")
        setFilterIconState(false, todddlerFilter, "toddler_selected")
        setFilterIconState(false, toddlerFilterPro, "toddler_detected")
        setFilterIconState(false, petFilter, "pet_detected")
        setFilterIconState(false, filterIconPoolPro, "pool_pro_selected")
        setFilterIconState(false, drowningAlertFilter, "drowning_detected")
    }

    /**
     * Commits the sheet: tags are copied into eventFilters by index, then an Intent for
     * EventFilterActivity carries Days plus one extra per selected code, with the code as both key
     * and value. Example: with person and pet selected it carries person_detected, pet_detected
     * and multipleFilter; with nothing selected, only Days.
     */
    private fun applyFilters(personFilter: ImageView, poolProFilter: ImageView, todddlerFilter: ImageView, toddlerFilterPro: ImageView, petFilter: ImageView, filterIconPoolPro: ImageView, drowningAlertFilter: ImageView, root: View) {
        eventFilterDiloag.dismiss()
        setCloseSelectUnSelect(personFilter, 0)
        setCloseSelectUnSelect(poolProFilter, 1)
        setCloseSelectUnSelect(todddlerFilter, 2)
        setCloseSelectUnSelect(toddlerFilterPro, 3)
        setCloseSelectUnSelect(petFilter, 4)
        setCloseSelectUnSelect(filterIconPoolPro, 5)
        setCloseSelectUnSelect(drowningAlertFilter, 6)
        // Tracks indices 0 to 5, so that multipleFilter is added whenever any filter is selected,
        // drowning included.
        var isSelected = false
        val intent = Intent(activity, EventFilterActivity::class.java)
        intent.putExtra("Days", selectedDays)
        if (eventFilters[0].isSelected) {
            intent.putExtra("person_detected", EventCode.person_detected.nameValue)
            isSelected = true
        }
        if (eventFilters[1].isSelected) {
            intent.putExtra("pool_pro_detected", EventCode.pool_pro_detected.nameValue)
            isSelected = true
        }
        if (eventFilters[2].isSelected) {
            intent.putExtra("toddler_selected", EventCode.toddler_selected.nameValue)
            isSelected = true
        }
        if (eventFilters[3].isSelected) {
            intent.putExtra("toddler_detected", EventCode.toddler_detected.nameValue)
            isSelected = true
        }
        if (eventFilters[4].isSelected) {
            intent.putExtra("pet_detected", EventCode.pet_detected.nameValue)
            isSelected = true
        }
        if (eventFilters[5].isSelected) {
            intent.putExtra("pool_pro_selected", EventCode.pool_pro_selected.nameValue)
            isSelected = true
        }
        if (eventFilters[6].isSelected) {
            intent.putExtra("drowning_detected", EventCode.drowning_detected.nameValue)
            intent.putExtra(
                "multipleFilter",
                resources.getString(R.string.yes)
            )
        } else if (isSelected) {
            intent.putExtra(
                "multipleFilter",
                resources.getString(R.string.yes)
            )
        }
        // The result comes back to onFilterResult.
        filterLauncher.launch(intent)

        //Reset all filters after opening the EventFilterActivity
        for (i in eventFilters.indices) {
            eventFilters[i].isSelected = false
        }
        // Pet stays selected for the next sheet, matching init.
        eventFilters[4].isSelected = true
    }

    /**
     * Clear is visible when at least one tag equals the selected string, and INVISIBLE otherwise,
     * which keeps its space in the layout. A null textSelect is skipped.
     */
    private fun updateIconSelection(
        textSelect: TextView?,
        personFilter: ImageView,
        poolProFilter: ImageView,
        todddlerFilter: ImageView,
        toddlerFilterPro: ImageView,
        petFilter: ImageView,
        filterIconPoolPro: ImageView,
        drowningAlertFilter: ImageView
    ) {
        var anyChange = personFilter.tag == resources.getString(R.string.selected)
        if (poolProFilter.tag == resources.getString(R.string.selected)) anyChange = true
        if (todddlerFilter.tag == resources.getString(R.string.selected)) anyChange = true
        if (toddlerFilterPro.tag == resources.getString(R.string.selected)) anyChange = true
        if (petFilter.tag == resources.getString(R.string.selected)) anyChange = true
        if (filterIconPoolPro.tag == resources.getString(R.string.selected)) anyChange = true

        if (drowningAlertFilter.tag == resources.getString(R.string.selected) || anyChange) {
            textSelect?.visibility = View.VISIBLE
        } else {
            textSelect?.visibility = View.INVISIBLE
        }
    }

    private fun setCloseSelectUnSelect(filter: ImageView?, pos: Int) {
        Log.e(TAG, "setCloseSelectUnSelect: Tag = ${filter?.tag}pos=$pos")
        // The tag decides: a null view, or any tag other than the selected string, stores false.
        eventFilters[pos].isSelected = (filter?.tag == resources.getString(R.string.selected))
    }

    private fun toggleFilterIcon(filter: ImageView?, eventCode: String) {
        // A null or unSelect tag counts as unselected, so the first tap on an untagged icon
        // selects it.
        if (filter?.tag != resources.getString(R.string.selected)) {
            setFilterIconResource(true, filter, eventCode)
            filter?.tag = resources.getString(R.string.selected)
        } else {
            setFilterIconResource(false, filter, eventCode)
            filter?.tag = resources.getString(R.string.unSelect)
        }
    }

    /**
     * Maps each code to a white icon when selected and to the event icon otherwise. An unknown
     * code returns early and leaves the image as it was, though the callers still set the tag.
     */
    private fun setFilterIconResource(
        selected: Boolean,
        filterView: ImageView?,
        eventCode: String
    ) {
        val iconResource = when (eventCode) {
            "person_detected" -> if (selected) R.drawable.ic_white_person else R.drawable.ic_swims_event
            "pool_pro_detected" -> if (selected) R.drawable.ic_white_person else R.drawable.ic_swims_event
            "toddler_selected" -> if (selected) R.drawable.ic_white_toodler else R.drawable.ic_toddler_event
            "toddler_detected" -> if (selected) R.drawable.ic_white_person else R.drawable.ic_swims_event
            "pet_detected" -> if (selected) R.drawable.ic_white_pets else R.drawable.ic_pet_event
            "pool_pro_selected" -> if (selected) R.drawable.ic_white_pool_pro else R.drawable.ic_pool_pro_event
            "drowning_detected" -> if (selected) R.drawable.ic_white_distress else R.drawable.ic_distress_alarm_event
            else -> return
        }
        filterView?.setImageResource(iconResource)
    }

    /**
     * After each call exactly one of the list and the no-data text is visible.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding?.ryEvents?.visibility = View.GONE
            binding?.tvNoSwimDataEvent?.visibility = View.VISIBLE
        } else {
            binding?.ryEvents?.visibility = View.VISIBLE
            binding?.tvNoSwimDataEvent?.visibility = View.GONE
        }

    }

    /**
     * Sets the image and the tag together, so the tag that later checks read matches what the icon
     * shows.
     */
    private fun setFilterIconState(
        isSelected: Boolean,
        filterIcon: ImageView?,
        eventCode: String
    ) {
        setFilterIconResource(isSelected, filterIcon, eventCode)
        filterIcon?.tag = if (isSelected) {
            resources.getString(R.string.selected)
        } else {
            resources.getString(R.string.unSelect)
        }
    }

    /**
     * Requests only pet_detected events for startDay to endDay as epoch days. The sheet selection
     * is not part of this request; it is passed only to EventFilterActivity.
     */
    private fun loadEvents(apiCall:Boolean = false, isSwipeToRefresh: Boolean = false) {
        val codes = arrayListOf("pet_detected")
        val eventRequest = EventRequest()
        eventRequest.startDay = startDay
        eventRequest.endDay = endDay
        eventRequest.code = codes
        eventViewModel.getEventList(eventRequest, EventListCallback(isSwipeToRefresh, apiCall))
    }

    /**
     * The tags record which period tab is active. onSwipeRefresh reads tvYearDate's tag, while
     * onClick goes by the clicked view.
     */
    private fun setTabActive(active: Boolean) {
        if (active) {
            binding?.swimOverview?.tvYearDate?.tag = "active"
            binding?.swimOverview?.tvLastMonth?.tag = "notActive"
        } else {
            binding?.swimOverview?.tvYearDate?.tag = "notActive"
            binding?.swimOverview?.tvLastMonth?.tag = "active"
        }
    }

    /**
     * A placeholder month keeps the swim carousel showing the current month with an empty list of
     * swims.
     */
    private fun resetSwimDetails() {
        swimDetailList.clear()
        swimDetailList.add(SwimDetailMonth("${PoolUtils.getCurrentDate("MMMM")} Swims", PoolUtils.getCurrentDate("yyyy"), ArrayList()))
        swimDetailAdapter.setSwimsList(swimDetailList)
    }

    /**
     * A single placeholder for the current month and year, with an empty list.
     */
    private fun resetPoolProCalendar() {
        swimCalList.clear()
        swimCalList.add(PoolProMonth(PoolUtils.getCurrentDate("MMMM"), PoolUtils.getCurrentDate("yyyy"), ArrayList(), 0L))
        swimCalAdapter.setMonthlyData(swimCalList)
    }

    /**
     * Does nothing once the fragment has no activity, for example when a callback arrives after
     * detach.
     */
    private fun showSnackbar(message: String, isShowSnackbarGreen: Boolean = false) {
        val context = activity
        context?.let {
            PoolUtils.showSnackbar(binding?.rootLayout!!, message, it, isShowSnackbarGreen)
        }
    }
}

/**
 * Horizontal with reverse layout, so position 0 sits at the end edge, the right in left-to-right
 * layouts. RecyclerView calls checkLayoutParams when it binds a child. Setting width to width /
 * 1.15 makes each item narrower than the list, for example 1150 px gives 1000 px, so part of a
 * neighbour stays visible; returning true keeps the changed params.
 */
class SwimDetailLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.width = (width / 1.15).toInt()
        return true
    }
}

/**
 * Same reverse layout and item sizing as SwimDetailLayoutManager, used for the monthly calendar
 * carousel.
 */
class SwimCalendarLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.width = (width / 1.15).toInt()
        return true
    }
}
