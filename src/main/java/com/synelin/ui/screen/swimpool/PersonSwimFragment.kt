/*
 * Shows one person's swim history and recent person_detected events, and opens an event-type
 * filter that hands off to EventFilterActivity. After onCreateView inflates the binding,
 * onViewCreated runs setupViews and then setupListeners. setupViews creates the view models and
 * adapters, then starts the first event load (through selectDayFilter) and the first year-to-date
 * swim load. Each load passes a per-request callback object (SwimDetailCallback or
 * EventListCallback) that receives InProgress, Success and Failure states and updates lists,
 * adapters and progress views. A pull-to-refresh fires both loads at once, and the two boolean
 * flags let the second result to arrive stop the spinner.
 */
package com.synelin.ui.screen.swimpool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.entity.poolqye.DateItem
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.synelin.data.entity.poolqye.swim.SwimDetailResponse
import com.synelin.data.enum_.ChipCode.Day15
import com.synelin.data.enum_.ChipCode.Day2
import com.synelin.data.enum_.ChipCode.Day30
import com.synelin.data.enum_.ChipCode.Day7
import com.synelin.data.enum_.EventCode
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.event.EventViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.adapter.EventAdapter
import app.adapter.SwimCalendarAdapter
import app.adapter.SwimGraphAdapter
import app.binding.PersonSwimBinding
import util.PoolUtils

/**
 * Acts as its own click listener for the day chips, the range tabs and the filter icon. It is also
 * EventAdapter's listener for taps on event rows.
 */
class PersonSwimFragment : Fragment(), View.OnClickListener, EventAdapter.EventClickListener {

    /**
     * Set in onCreateView. Every view access goes through ?., so calls made while no view exists
     * do nothing, except showSnackbar, which asserts non-null.
     */
    private var binding: PersonSwimBinding? = null
    private lateinit var eventAdapter: EventAdapter
    lateinit var eventViewModel: EventViewModel
    lateinit var swimViewModel: SwimViewModel
    lateinit var preferenceRepository: SettingsRepository
    /**
     * Day count since the Unix epoch in UTC. 1000*60*60*24 = 86,400,000 ms per day, which still
     * fits in an Int, and the Long millis divided by it drops the time of day. selectDayFilter
     * later replaces this with today minus (code - 1).
     */
    private var startDay: Long = (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) - Day2.code
    /**
     * Upper bound of the event range. It is computed once when the fragment is constructed and
     * reused by every loadEvents call.
     */
    private var endDay: Long = (System.currentTimeMillis() / (1000 * 60 * 60 * 24))
    /**
     * Chip code last chosen. It is forwarded to EventFilterActivity as the "Days" extra.
     */
    private var selectedDays: Int = Day2.code
    private var cacheKey = "PersonSwimData"
    /**
     * Latest events from the person_detected request. It is cleared on every successful result and
     * on every non-refresh failure.
     */
    private var eventList: ArrayList<Event> = ArrayList()
    /**
     * Selection state for the bottom-sheet rows, read and written by index 0 to 6. Index 0 is the
     * person row and starts selected.
     */
    private var filterList: ArrayList<EventFilterSelected> = ArrayList()
    lateinit var eventFilterDiloag: BottomSheetDialog
    /**
     * These two flags let a pull-to-refresh finish only after both its swim and its event
     * callbacks have returned. The swim callback sets eventDataLoaded and checks swimDataLoaded,
     * the event callback does the reverse, and whichever arrives second clears both and stops the
     * spinner.
     */
    var swimDataLoaded = false
    var eventDataLoaded = false
    /**
     * Both lists are created empty in setupViews and later replaced by the lists taken from a
     * successful response.
     */
    lateinit var swimDetailList: ArrayList<SwimDetailMonth>
    lateinit var swimCalList: ArrayList<PoolProMonth>
    lateinit var swimDetailAdapter: SwimGraphAdapter
    lateinit var swimCalAdapter: SwimCalendarAdapter

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against the container without attaching; the fragment manager adds the returned
        // root itself.
        binding = PersonSwimBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    /**
     * Reports the screen view on every resume, not only the first time the fragment is shown.
     */
    override fun onResume() {
        super.onResume()
        PoolUtils.logScreenView("PeopleSwim", requireContext())
    }


    /**
     * Must run after onCreateView because it writes to binding. The view models are fetched before
     * the first loads, because selectDayFilter and loadSwimData call straight into them.
     */
    private fun setupViews() {
        setTabActive(true)
        preferenceRepository = SettingsRepository(requireContext())
        eventViewModel =
            ViewModelProvider(this).get(EventViewModel::class.java)
        swimViewModel =
            ViewModelProvider(this).get(SwimViewModel::class.java)


        // Fills filterList. showFilterBottomSheet and onFilterDoneClick later index it from 0 to
        // 6, so it must hold at least seven entries.
        PoolUtils.populateEventFilters(filterList)

        filterList[0].isSelected = true
        // With events turned off, no event request is sent here; the disabled notice and the empty
        // state are shown instead.
        val isEventsEnabled = preferenceRepository.isEventsEnabled()
        if (isEventsEnabled) {
            // Passing false makes this first load hide the event list behind the progress view
            // instead of keeping it visible.
            selectDayFilter(Day2.code, false)
        } else {
            binding?.layoutEventsDisabled?.visibility = View.VISIBLE
            binding?.eventProgress?.visibility = View.GONE
            showEmptyState(true)
        }

        val datalist = ArrayList<Event>()
        eventAdapter = EventAdapter(requireContext(), datalist, this, true)

        binding?.apply {
            rvEvents.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = eventAdapter
            }
        }

        // Empty lists and adapters are installed before any data arrives, so the swim callback
        // always has an adapter to push into.
        swimDetailList = ArrayList()
        binding?.rvSwimDetail?.layoutManager = SwimListLayoutManager(requireContext())
        swimDetailAdapter = SwimGraphAdapter(requireContext(), swimDetailList)
        binding?.rvSwimDetail?.adapter = swimDetailAdapter

        swimCalList = ArrayList()
        // Both swim lists use horizontal, reverse-ordered layout managers that size each item to
        // the list width divided by 1.15, about 87% of the width.
        binding?.rvSwimCalendar?.layoutManager = MonthlyCalendarLayoutManager(requireContext())
        swimCalAdapter = SwimCalendarAdapter(requireContext(), swimCalList)
        binding?.rvSwimCalendar?.adapter = swimCalAdapter

        // The first load covers the year-to-date range, matching the tab marked active by
        // setTabActive(true) above.
        loadSwimData(true, true)

    }

    /**
     * isFirstTime decides whether the stats block is hidden while loading. isFromSwipeToRefresh
     * sends completion to the shared refresh flags instead of the inline progress view.
     */
    fun loadSwimData(
        isFirstTime: Boolean = true,
        isYearToDate: Boolean = true,
        isFromSwipeToRefresh: Boolean = false
    ) {
        // These locals shadow the startDay and endDay fields and do not touch the event range. The
        // range starts that many days before today: a value of 40 gives a start 40 days back and
        // an end of today.
        val startDay =
            (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) - if (isYearToDate) PoolUtils.getDayOfYear() else PoolUtils.getDaysSinceLastYear()
        val endDay: Long = (System.currentTimeMillis() / (1000 * 60 * 60 * 24))
        // A fresh SwimDetailCallback captures this request's flags. Its bound
        // handleSwimDetailResult receives every state the view model reports, including
        // InProgress.
        swimViewModel.getPersonPetSwimApi(
            startDay,
            endDay,
            "person",
            SwimDetailCallback(isFromSwipeToRefresh, isFirstTime)::handleSwimDetailResult
        )
    }

    /**
     * Declared inner so it can read and write the fragment's lists, adapters, flags and binding
     * directly.
     */
    private inner class SwimDetailCallback(
        private var isFromSwipeToRefresh: Boolean,
        private val isFirstTime: Boolean
    ) {
        fun handleSwimDetailResult(result: APIResult<SwimDetailResponse>) {
            when (result) {
                is com.synelin.data.entity.APIResult.Success -> {
                    if (!result.data.monthlyCalData.isNullOrEmpty()) {
                        // The old list is emptied and the field then points at the response's own
                        // list, which is sorted in place below.
                        swimCalList.clear()
                        swimCalList = result.data.monthlyCalData!!
                        if (swimCalList.size > 1)
                            // Newest month first: entries are ordered by miliSecond from largest
                            // to smallest, so values 300, 100, 200 become 300, 200, 100.
                            swimCalList.sortWith(
                                compareByDescending { it.miliSecond })
                        swimCalAdapter.setMonthlyData(swimCalList)
                    } else {
                        // With no calendar data, a single placeholder for the current month is
                        // shown instead of an empty list.
                        resetSwimCalendar()
                    }

                    if (!result.data.monthSwimData.isNullOrEmpty()) {
                        swimDetailList.clear()
                        swimDetailList = result.data.monthSwimData!!
                        // The response's list is reversed in place, so its last element becomes
                        // the first item handed to the adapter.
                        swimDetailList.reverse()
                        swimDetailAdapter.setSwimsList(swimDetailList)
                    } else {
                        resetSwimDetails()
                    }

                    // Only counts above one use the plural label, so both 0 and 1 show the
                    // singular string.
                    if (result.data.totalSwims > 1) {
                        binding?.swimStats?.tvSwimsLabel?.text = getString(R.string.swims)
                    } else {
                        binding?.swimStats?.tvSwimsLabel?.text = getString(R.string.swim)
                    }

                    binding?.swimStats?.tvTotalSwims?.text = result.data.totalSwims.toString()
                    binding?.swimStats?.tvSwimDuration?.text = result.data.swimDurationHourMinute


                    // During a refresh the inline progress view is left alone. The swipe spinner
                    // stops only once the event callback has also reported, as described at the
                    // flag fields.
                    if (isFromSwipeToRefresh) {
                        eventDataLoaded = true
                        if (swimDataLoaded) {
                            swimDataLoaded = false
                            eventDataLoaded = false
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }

                    } else {
                        // Only the first load had hidden the stats block, so only it needs to
                        // reveal the block again.
                        if (isFirstTime)
                            binding?.layoutSwimStats?.visibility = View.VISIBLE
                        binding?.swimProgress?.visibility = View.GONE
                    }

                }

                is com.synelin.data.entity.APIResult.Failure -> {
                    // The error message appears on both the refresh path and the normal path.
                    showSnackbar(result.message.toString(), false)
                    // A failed refresh keeps the swim data already on screen and only takes part
                    // in the spinner handshake.
                    if (isFromSwipeToRefresh) {
                        eventDataLoaded = true
                        if (swimDataLoaded) {
                            swimDataLoaded = false
                            eventDataLoaded = false
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }

                    } else {
                        // A failed normal load replaces both lists with current-month
                        // placeholders.
                        resetSwimDetails()
                        resetSwimCalendar()
                        if (isFirstTime)
                            binding?.layoutSwimStats?.visibility = View.VISIBLE
                        binding?.swimProgress?.visibility = View.GONE
                    }
                }

                is com.synelin.data.entity.APIResult.InProgress -> {
                    // A refresh already shows the swipe spinner, so the inline progress view is
                    // only used for normal loads. The stats block is hidden only on the first
                    // load.
                    if (!isFromSwipeToRefresh) {
                        if (isFirstTime)
                            binding?.layoutSwimStats?.visibility = View.GONE
                        binding?.swimProgress?.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    /**
     * Builds one month entry titled with the current full month name plus " Swims", the current
     * year and no swims, so the graph still has one item.
     */
    private fun resetSwimDetails() {
        swimDetailList.clear()
        val monthSwim =  SwimDetailMonth(
            PoolUtils.getCurrentDate("MMMM") + " Swims",
            PoolUtils.getCurrentDate("yyyy"),
            ArrayList()
        )
        swimDetailList.add(monthSwim)
        swimDetailAdapter.setSwimsList(swimDetailList )
    }

    /**
     * Same placeholder as resetSwimDetails, built for the calendar, with 0L as its last field.
     */
    private fun resetSwimCalendar() {
        swimCalList.clear()
        val monthSwim =  PoolProMonth(
            PoolUtils.getCurrentDate("MMMM") + " Swims",
            PoolUtils.getCurrentDate("yyyy"),
            ArrayList(),0L
        )
        swimCalList.add(monthSwim)
        swimCalAdapter.setMonthlyData(swimCalList)
    }

    private fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding?.rvEvents?.visibility = View.GONE
            binding?.layoutNoEvents?.visibility = View.VISIBLE
        } else {
            binding?.rvEvents?.visibility = View.VISIBLE
            binding?.layoutNoEvents?.visibility = View.GONE
        }
    }

    /**
     * Views are initialised and the first loads are started before any listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }


    fun setupListeners() {
        binding?.swimStats?.tvYearToDate?.setOnClickListener(this)
        binding?.swimStats?.tvPastYear?.setOnClickListener(this)
        binding?.ivFilter?.setOnClickListener(this)
        binding?.chip2Days?.setOnClickListener(this)
        binding?.chip7Days?.setOnClickListener(this)
        binding?.chip15Days?.setOnClickListener(this)
        binding?.chip30Days?.setOnClickListener(this)

        // Stops a parent that scrolls or refreshes from taking a horizontal drag while this list
        // can still move that way. Once the list reaches its edge, the gesture is handed back to
        // the parent.
        binding?.rvSwimDetail?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var lastTouchX: Float = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The x of the initial press is the reference for every later move; it is
                        // not updated on ACTION_MOVE.
                        lastTouchX = event.x
                    }
                    MotionEvent.ACTION_UP -> {
                        lastTouchX = 0f
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A negative delta means the finger moved left. Pressing at x=300 and
                        // moving to x=250 gives -50, so the check is whether the list can scroll
                        // toward positive offsets.
                        val deltaX = event.x - lastTouchX
                        val isScrollingRight = deltaX < 0
                        val isRecyclerViewScrolling = if (isScrollingRight) {
                            canScrollRight(rv)
                        } else {
                            canScrollLeft(rv)
                        }
                        // true while the list can still move that way keeps the parent from
                        // intercepting. false at the edge lets the parent claim the drag.
                        rv.parent.requestDisallowInterceptTouchEvent(isRecyclerViewScrolling)
                    }
                }
                // Never intercepts, so RecyclerView's own scrolling and item clicks still receive
                // every event.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                // Not used
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Not used
            }

        })

        // Same edge handling as the swim graph list, applied to the monthly calendar with its own
        // press position.
        binding?.rvSwimCalendar?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var lastTouchX: Float = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchX = event.x
                    }
                    MotionEvent.ACTION_UP -> {
                        lastTouchX = 0f
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = event.x - lastTouchX
                        val isScrollingRight = deltaX < 0
                        val isRecyclerViewScrolling = if (isScrollingRight) {
                            canScrollRight(rv)
                        } else {
                            canScrollLeft(rv)
                        }
                        rv.parent.requestDisallowInterceptTouchEvent(isRecyclerViewScrolling)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                // Not used
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Not used
            }

        })

        binding?.swipeRefreshLayout?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            onSwipeRefresh()
        })

    }

    /**
     * The active range tab is read back from the tag set by setTabActive, so a refresh reloads
     * whichever range the user is viewing.
     */
    private fun onSwipeRefresh() {
        val tag = binding?.swimStats?.tvYearToDate?.tag
        if (tag == "active") {
            loadSwimData(false, true, true)
        } else {
            loadSwimData(false, false, true)
        }
        // Both requests are flagged as refresh, so the shared flags stop the spinner after the
        // second result arrives.
        loadEvents(isUpdate = false, isSwipeToRefresh = true)

    }

    /**
     * canScrollHorizontally(1) asks whether the content can still scroll toward positive offsets;
     * canScrollLeft passes -1 for the opposite direction.
     */
    private fun canScrollRight(recylerview: RecyclerView): Boolean {
        return recylerview.canScrollHorizontally(1)
    }

    private fun canScrollLeft(recylerview: RecyclerView): Boolean {
        return recylerview.canScrollHorizontally(-1)
    }

    /**
     * Only the tags change here. onClick applies the matching colours, and onSwipeRefresh reads
     * the year-to-date tag.
     */
    fun setTabActive(isYear: Boolean) {
        if (isYear) {
            binding?.swimStats?.tvYearToDate?.tag = "active"
            binding?.swimStats?.tvPastYear?.tag = "notActive"
        } else {
            binding?.swimStats?.tvYearToDate?.tag = "notActive"
            binding?.swimStats?.tvPastYear?.tag = "active"
        }
    }

    /**
     * Returns null without showing anything when the fragment has no activity. clRoot is asserted
     * non-null, so this must not run after the view is destroyed.
     */
    fun showSnackbar(message: String, isSuccess: Boolean = false) = activity?.let { activity ->
        PoolUtils.showSnackbar(binding?.clRoot!!, message, activity, isSuccess)
    }

    /**
     * Views are matched by reference against the binding's views. The range tabs restyle both tabs
     * and reload swim data as a normal load that is neither first-time nor a refresh.
     */
    override fun onClick(view: View?) {
        if (view == binding?.ivFilter) {
            showFilterBottomSheet()
        } else if (view == binding?.chip2Days) {
            selectDayFilter(Day2.code)

        } else if (view == binding?.chip7Days) {
            selectDayFilter(Day7.code)

        } else if (view == binding?.chip15Days) {
            selectDayFilter(Day15.code)

        } else if (view == binding?.chip30Days) {
            selectDayFilter(Day30.code)

        } else if (view == binding?.swimStats?.tvYearToDate) {
            setTabActive(true)
            binding?.swimStats?.tvYearToDate?.setBackgroundResource(R.drawable.draw_back_cyan_rounded)
            binding?.swimStats?.tvYearToDate?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding?.swimStats?.tvPastYear?.setBackgroundResource(R.drawable.draw_back_solitude_rounded)
            binding?.swimStats?.tvPastYear?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            loadSwimData(false, true, false)

        } else if (view == binding?.swimStats?.tvPastYear) {
            setTabActive(false)
            binding?.swimStats?.tvPastYear?.setBackgroundResource(R.drawable.draw_back_cyan_rounded)
            binding?.swimStats?.tvPastYear?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding?.swimStats?.tvYearToDate?.setBackgroundResource(R.drawable.draw_back_solitude_rounded)
            binding?.swimStats?.tvYearToDate?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            loadSwimData(false, false, false)
        }
    }

    /**
     * isForceUpdate defaults to true, so chip taps keep the event list visible and only show the
     * progress view while reloading.
     */
    private fun selectDayFilter(code: Int, isForceUpdate: Boolean = true) {
        selectedDays = code
        // Exactly one chip gets white text on aqua_dark and the other three get black text on
        // solitude_color. A code matching no chip recolours nothing but still moves startDay and
        // reloads.
        if (code == Day2.code) {
            binding?.chip2Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            binding?.chip2Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.aqua_dark
                )
            )
            binding?.chip7Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip7Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip15Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip15Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip30Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip30Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
        } else if (code == Day7.code) {
            binding?.chip2Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip2Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip7Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            binding?.chip7Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.aqua_dark
                )
            )
            binding?.chip15Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip15Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip30Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip30Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
        } else if (code == Day30.code) {
            binding?.chip2Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip2Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip7Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip7Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip15Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip15Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip30Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            binding?.chip30Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.aqua_dark
                )
            )

        } else if (code == Day15.code) {
            binding?.chip2Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip2Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip7Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip7Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
            binding?.chip15Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            binding?.chip15Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.aqua_dark
                )
            )
            binding?.chip30Days?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
            binding?.chip30Days?.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.solitude_color
                )
            )
        }
        // The range counts today, so it starts code - 1 days back. A code of 7 gives today - 6
        // through the endDay field, seven days inclusive when endDay is today.
        startDay = (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) - (code - 1)
        loadEvents(isForceUpdate)
    }

    /**
     * The request always asks for person_detected only, whatever filterList holds. Other event
     * types are viewed through EventFilterActivity.
     */
    private fun loadEvents(isUpdate: Boolean = false, isSwipeToRefresh: Boolean = false) {
        val codelist = ArrayList<String>()
        codelist.add("person_detected")
        val eventRequest = EventRequest()
        eventRequest.startDay = startDay
        eventRequest.endDay = endDay
        eventRequest.code = codelist

        eventViewModel.getEventList(
            eventRequest,
            EventListCallback(isSwipeToRefresh, isUpdate)::handleEventsResult
        )

    }

    /**
     * Created per request, so each result is handled with the flags of the call that produced it.
     */
    inner class EventListCallback(
        private val isSwipeToRefresh: Boolean,
        private val isUpdate: Boolean
    ) {
        fun handleEventsResult(result: APIResult<ArrayList<Event>>) {
            when (result) {
                is com.synelin.data.entity.APIResult.Success -> {
                    // Mirror of the swim callback: this sets swimDataLoaded and checks
                    // eventDataLoaded.
                    if (isSwipeToRefresh) {
                        swimDataLoaded = true
                        if (eventDataLoaded) {
                            swimDataLoaded = false
                            eventDataLoaded = false
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }

                    } else {
                        // An update keeps the list visible, so only the progress view is hidden; a
                        // first load also reveals the list it had hidden.
                        if(!isUpdate) {
                            binding?.rvEvents?.visibility = View.VISIBLE
                            binding?.eventProgress?.visibility = View.GONE
                        } else {
                            binding?.eventProgress?.visibility = View.GONE
                        }
                    }
                    // The list is cleared even for an empty result. In that case the adapter is
                    // not updated, and showEmptyState hides the list.
                    eventList.clear()
                    if (result.data.isNotEmpty()) {
                        Gson().toJson(result.data)
                        eventList.addAll(result.data)
                        val size: Int = eventList.size
                        for (i in 0 until size) {
                            // date_copy ends up as the event date reformatted from the ISO-style
                            // pattern to full month name, two-digit day and year. That string
                            // becomes the grouping key below.
                            eventList[i].date_copy = eventList[i].date
                            eventList[i].date_copy = PoolUtils.convertDateFormat(
                                eventList[i].date.toString(),
                                fromPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                toPattern = "MMMM dd, yyyy"
                            )
                        }

                        // groupBy keeps keys in the order each first appears. Dates A, B, A
                        // therefore yield the header for A with the first and third events, then
                        // the header for B with the second event.
                        val groupedEvents = eventList.groupBy { it.date_copy.toString() }
                        var finalList = ArrayList<Any>()
                        // Each group is flattened into a DateItem header followed by its events,
                        // giving the adapter one mixed list of Any.
                        for ((date, eventsList) in groupedEvents) {
                            finalList.add(DateItem(date))
                            finalList.addAll(eventsList)
                        }

                        StringBuilder().append("").append(finalList).append("").append(eventList.size)
                        eventAdapter.setEvents(finalList)
                    }
                    showEmptyState(eventList.isEmpty())
                }

                is com.synelin.data.entity.APIResult.Failure -> {
                    // A failed refresh shows no snackbar and leaves the current list untouched.
                    if (isSwipeToRefresh) {
                        swimDataLoaded = true
                        if (eventDataLoaded) {
                            swimDataLoaded = false
                            eventDataLoaded = false
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }

                    } else {
                        // eventList is cleared, but the adapter keeps its items. On an update the
                        // list stays as it was and only the progress view goes away.
                        showSnackbar(result.message.toString(), false)
                        eventList.clear()
                        if(!isUpdate) {
                            binding?.rvEvents?.visibility = View.VISIBLE
                            binding?.eventProgress?.visibility = View.GONE
                            showEmptyState(true)
                        } else {
                            binding?.eventProgress?.visibility = View.GONE
                        }
                    }
                }

                is com.synelin.data.entity.APIResult.InProgress -> {
                    // Refresh progress is shown by the swipe spinner, so nothing changes here in
                    // that case.
                    if (!isSwipeToRefresh) {
                        if (!isUpdate) {
                            binding?.rvEvents?.visibility = View.GONE
                            binding?.eventProgress?.visibility = View.VISIBLE
                        } else {
                            binding?.eventProgress?.visibility = View.VISIBLE
                        }
                    }

                }
            }
        }
    }

    /**
     * A new dialog is built on each open and stored in eventFilterDiloag so onFilterDoneClick can
     * dismiss it. The icon tags hold the sheet's working selection until Done copies them into
     * filterList, so closing the sheet any other way leaves filterList unchanged.
     */
    private fun showFilterBottomSheet() {

        eventFilterDiloag =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        val dialogView: View =
            getLayoutInflater().inflate(R.layout.event_filter_bottom_sheet, null)

        val tvDone: TextView = dialogView.findViewById(R.id.tvDone)
        val tvClearfilters: TextView = dialogView.findViewById(R.id.tvClearfilters)
        val ivEventIcon: ImageView = dialogView.findViewById(R.id.ivEventIcon)
        val ivEventIconPro: ImageView = dialogView.findViewById(R.id.ivEventIconPro)
        val ivToddlerIcon: ImageView = dialogView.findViewById(R.id.ivToddlerIcon)
        val ivToddlerIconPro: ImageView = dialogView.findViewById(R.id.ivToddlerIconPro)
        val ivPetIcon: ImageView = dialogView.findViewById(R.id.ivPetIcon)
        val ivPoolPro: ImageView = dialogView.findViewById(R.id.ivPoolPro)
        val ivDistressAlarmIcon: ImageView = dialogView.findViewById(R.id.ivDistressAlarmIcon)

        // Each row is seeded from the filterList entry at its index, pairing indices 0 to 6 with
        // the codes passed here.
        setFilterSelected(
            filterList.get(0).isSelected,
            ivEventIcon,
            "person_detected"
        )
        setFilterSelected(
            filterList.get(1).isSelected,
            ivEventIconPro,
            "pool_pro_detected"
        )
        setFilterSelected(
            filterList.get(2).isSelected,
            ivToddlerIcon,
            "toddler_selected"
        )
        setFilterSelected(
            filterList.get(3).isSelected,
            ivToddlerIconPro,
            "toddler_detected"
        )
        setFilterSelected(
            filterList.get(4).isSelected,
            ivPetIcon,
            "pet_detected"
        )
        setFilterSelected(
            filterList.get(5).isSelected,
            ivPoolPro,
            "pool_pro_selected"
        )
        setFilterSelected(
            filterList.get(6).isSelected,
            ivDistressAlarmIcon,
            "drowning_detected"
        )
        // The clear link is visible only if at least one row starts selected.
        updateFilterVisibility(
            tvClearfilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )


        tvDone?.setOnClickListener {
            onFilterDoneClick(
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        tvClearfilters?.setOnClickListener({
            onClearFiltersClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        })

        dialogView.findViewById<ConstraintLayout>(R.id.clPerson).setOnClickListener {
            onPersonClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        dialogView.findViewById<ConstraintLayout>(R.id.clPersonPro).setOnClickListener {
            onPersonProClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        dialogView.findViewById<ConstraintLayout>(R.id.clToddler).setOnClickListener {
            onToddlerClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        dialogView.findViewById<ConstraintLayout>(R.id.clToddlerPro).setOnClickListener {
            onToddlerProClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        dialogView.findViewById<ConstraintLayout>(R.id.clPet).setOnClickListener {
            onPetClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        dialogView.findViewById<ConstraintLayout>(R.id.clPoolPro).setOnClickListener {
            onPoolProSelectedClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        dialogView.findViewById<ConstraintLayout>(R.id.clDistressAlarm).setOnClickListener {
            onDistressAlarmClick(
                tvClearfilters,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }

        // On the platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on,
        // so the order of these two calls decides whether the sheet can be cancelled.
        eventFilterDiloag.setCancelable(false)
        eventFilterDiloag.setCanceledOnTouchOutside(true)
        eventFilterDiloag.setContentView(dialogView)
        eventFilterDiloag.show()
    }

    /**
     * Flips this row's icon and tag, then recomputes whether the clear link should show. The other
     * row handlers below differ only in which row they toggle.
     */
    private fun onPersonClick(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivEventIcon, "person_detected")
        updateFilterVisibility(
            tvClearfilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onClearFiltersClick(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        // Only tags and icons are reset here; filterList is untouched until Done, so closing the
        // sheet afterwards keeps the earlier selection.
        tvClearfilters.setVisibility(View.INVISIBLE)
        setFilterSelected(
            false,
            ivEventIcon,
            "person_detected"
        )
        setFilterSelected(
            false,
            ivEventIconPro,
            "pool_pro_detected"
        )
        setFilterSelected(
            false,
            ivToddlerIcon,
            "toddler_selected"
        )
        setFilterSelected(
            false,
            ivToddlerIconPro,
            "toddler_detected"
        )
        setFilterSelected(
            false,
            ivPetIcon,
            "pet_detected"
        )
        setFilterSelected(
            false,
            ivPoolPro,
            "pool_pro_selected"
        )
        setFilterSelected(
            false,
            ivDistressAlarmIcon,
            "drowning_detected"
        )
    }

    /**
     * Copies the icon tags into filterList, then sends the chosen codes to EventFilterActivity.
     */
    private fun onFilterDoneClick(
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        eventFilterDiloag.dismiss()
        // The row-to-index mapping must match showFilterBottomSheet, or a selection would be
        // stored on the wrong filter.
        syncFilterSelection(ivEventIcon, 0)
        syncFilterSelection(ivEventIconPro, 1)
        syncFilterSelection(ivToddlerIcon, 2)
        syncFilterSelection(ivToddlerIconPro, 3)
        syncFilterSelection(ivPetIcon, 4)
        syncFilterSelection(ivPoolPro, 5)
        syncFilterSelection(ivDistressAlarmIcon, 6)
        val intent = Intent(activity, EventFilterActivity::class.java)
        intent.putExtra("Days", selectedDays)
        var isMultipleFilter = false;
        // Each selected row adds its code name under its own key. With only the pet row selected,
        // the intent carries Days, pet_detected and multipleFilter.
        if (filterList[0].isSelected) {
            intent.putExtra("person_detected", EventCode.person_detected.nameValue)
            isMultipleFilter = true
        }
        if (filterList[1].isSelected) {
            intent.putExtra("pool_pro_detected", EventCode.pool_pro_detected.nameValue)
            isMultipleFilter = true
        }
        if (filterList[2].isSelected) {
            intent.putExtra("toddler_selected", EventCode.toddler_selected.nameValue)
            isMultipleFilter = true
        }
        if (filterList[3].isSelected) {
            intent.putExtra("toddler_detected", EventCode.toddler_detected.nameValue)
            isMultipleFilter = true
        }
        if (filterList[4].isSelected) {
            intent.putExtra("pet_detected", EventCode.pet_detected.nameValue)
            isMultipleFilter = true
        }
        if (filterList[5].isSelected) {
            intent.putExtra("pool_pro_selected", EventCode.pool_pro_selected.nameValue)
            isMultipleFilter = true
        }
        // multipleFilter is added whenever the distress row or any other row is selected, so it is
        // missing only when nothing is selected.
        if (filterList[6].isSelected) {
            intent.putExtra("drowning_detected", EventCode.drowning_detected.nameValue)
            intent.putExtra("multipleFilter", getString(R.string.yes))
        } else {
            if (isMultipleFilter) intent.putExtra("multipleFilter", getString(R.string.yes))
        }

        // Whatever the filter screen returns is handled by onFilterResult.
        resultLauncher.launch(intent)
        // After launching, the selection is reset so the next sheet opens with only the person row
        // selected; map is used here only for its side effect.
        filterList.map { data -> data.isSelected = false }
        filterList[0].isSelected = true
    }

    private fun onPersonProClick(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivEventIconPro, "pool_pro_detected")
        updateFilterVisibility(
            tvClearfilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onToddlerClick(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivToddlerIcon, "toddler_selected")
        updateFilterVisibility(
            tvClearfilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onToddlerProClick(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivToddlerIconPro, "toddler_detected")
        updateFilterVisibility(
            tvClearfilters,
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
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivPetIcon, "pet_detected")
        updateFilterVisibility(
            tvClearfilters,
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
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivPoolPro, "pool_pro_selected")
        updateFilterVisibility(
            tvClearfilters,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onDistressAlarmClick(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterSelection(ivDistressAlarmIcon, "drowning_detected")
        updateFilterVisibility(
            tvClearfilters,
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
     * A missing tag counts as unselected, so the first tap on a fresh row selects it.
     */
    private fun toggleFilterSelection(view: ImageView, filterName: String) {
        if (view?.tag != getString(R.string.selected)) {
            setFilterIcon(true, view, filterName)
            view.tag = getString(R.string.selected)
        } else {
            setFilterIcon(false, view, filterName)
            view.tag = getString(R.string.unSelect)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the link's space in the layout, so the sheet does not shift
     * when it toggles.
     */
    private fun updateFilterVisibility(
        tvClearfilters: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView,
    ) {
        if (ivEventIcon.tag == getString(R.string.selected) ||
            ivEventIconPro.tag == getString(R.string.selected) ||
            ivToddlerIcon.tag == getString(R.string.selected) ||
            ivToddlerIconPro.tag == getString(R.string.selected) ||
            ivPetIcon.tag == getString(R.string.selected) ||
            ivPoolPro.tag == getString(R.string.selected) ||
            ivDistressAlarmIcon.tag == getString(R.string.selected)
        ) {
            tvClearfilters.visibility = View.VISIBLE
        } else {
            tvClearfilters.visibility = View.INVISIBLE
        }
    }

    /**
     * pos is this row's filterList index. Any tag other than the selected string, including null,
     * stores false.
     */
    private fun syncFilterSelection(view: ImageView?, pos: Int) {
        StringBuilder().append("setCloseSelectUnSelect: Tag = ").append(view?.tag).append("pos=").append(pos)
        filterList[pos].isSelected = view?.tag == getString(R.string.selected)
    }


    /**
     * Icon and tag are always set together, because toggling and syncing read the tag, not the
     * image.
     */
    private fun setFilterSelected(
        isSelected: Boolean,
        imageView: ImageView,
        filterName: String
    ) {
        setFilterIcon(isSelected, imageView, filterName)
        imageView?.tag =
            if (isSelected) getString(R.string.selected) else getString(R.string.unSelect)
    }

    /**
     * Three codes share the person icons. An unrecognised name returns early and leaves the image
     * as it was.
     */
    private fun setFilterIcon(isSelected: Boolean, imageView: ImageView, filterName: String) {
        val iconRes = when (filterName) {
            "person_detected",
            "pool_pro_detected",
            "toddler_detected" -> if (isSelected) R.drawable.ic_white_person else R.drawable.ic_swims_event

            "drowning_detected" -> if (isSelected) R.drawable.ic_white_distress else R.drawable.ic_distress_alarm_event
            "pet_detected" -> if (isSelected) R.drawable.ic_white_pets else R.drawable.ic_pet_event
            "pool_pro_selected" -> if (isSelected) R.drawable.ic_white_pool_pro else R.drawable.ic_pool_pro_event
            "toddler_selected" -> if (isSelected) R.drawable.ic_white_toodler else R.drawable.ic_toddler_event
            else -> return
        }
        imageView?.setImageResource(iconRes)

    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which registerForActivityResult requires before the fragment starts. Both the
     * filter screen and the event detail screen report back through it.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onFilterResult
    )

    /**
     * Only a successful result whose isEventCodeUpdated extra is true reloads events. The reload
     * runs as an update, which keeps the list visible.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null && data.hasExtra("isEventCodeUpdated") && data.getBooleanExtra(
                    "isEventCodeUpdated", false
                )
            ) {
                loadEvents(true)
            }
        }
    }


    /**
     * putExtra with the Event requires Event to be Parcelable or Serializable. The result comes
     * back through resultLauncher, so the detail screen can also trigger a reload.
     */
    override fun onEventClick(selectedPosition: Int, event: Event) {
        val intent = Intent(activity, EventDetailQuestionActivity::class.java)
        intent.putExtra("Event", event)
        resultLauncher.launch(intent)
    }
}
