/*
 * Runs the home screen inside the side-menu host. It loads one home profile to fill the camera and
 * siren lists, the person and pet swim cards, the swim line chart and the pool pro visit calendar.
 * It also requests an event list for a day window picked with four chips. onViewCreated binds the
 * layout, sets up the blur overlays and then calls initialize, which builds view models, adapters
 * and listeners before it starts the profile and event loads. The plan read from preferences
 * decides which cards are blurred and is saved in currentPlan, so a returning activity result with
 * a different plan reruns initialize. Filter taps live in the sheet's icon tags until Done copies
 * them into eventFilters and opens the filtered event screen.
 */
package com.synelin.ui.screen.sidemenu.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.camera.Camera
import com.synelin.data.entity.camera.CameraSettings
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.entity.poolqye.Swim
import com.synelin.data.entity.poolqye.profile.PetPersonSwim
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import com.synelin.data.entity.settings.User
import com.synelin.data.entity.siren.Siren
import com.synelin.data.enum_.ChipCode
import com.synelin.data.enum_.EventCode
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.BaseStationSettingActivity
import com.synelin.ui.screen.camera.CameraViewModel
import com.synelin.ui.screen.camera.CameraSettingActivity
import com.synelin.ui.screen.camera.GridViewSmartFenceActivity
import com.synelin.ui.screen.camera.LiveViewActivity
import com.synelin.ui.screen.camera.SirenSettingActivity
import com.synelin.ui.screen.camera.SirenViewModel
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.event.EventViewModel
import com.synelin.ui.screen.home.HomeViewModel
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.swimpool.PoolHealthActivity
import com.synelin.ui.screen.swimpool.SwimsPoolActivity
import com.synelin.util.CustomMarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import app.adapter.CameraAdapter
import app.adapter.EventAdapter
import app.adapter.SirenAdapter
import app.adapter.SwimCalendarAdapter
import app.adapter.SwimCalendarAdapter.SwimDayBinder
import app.binding.FragmentHomeBinding
import app.prefs.AppPreferences
import util.PoolUtils
import eightbitlab.com.blurview.RenderScriptBlur
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the click listener for the camera, event and siren adapters and for its own views, so
 * every callback below runs on the main thread with positions that index into cameraList.
 */
class HomeFragment : Fragment(R.layout.fragment_home), CameraAdapter.CameraClickListener,
    EventAdapter.EventClickListener, View.OnClickListener,
    SirenAdapter.SirenClickListener {

    /**
     * Set in onCreate only when the host is a SideMenuActivity, otherwise null. setupBlurViews
     * dereferences it with !!, so this screen needs that host. Most other uses go through ?. and
     * do nothing without it.
     */
    private var sideMenuActivity: SideMenuActivity? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var eventAdapter: EventAdapter

    /**
     * Full display width in pixels, read from system display metrics in onViewCreated and used
     * only to size the three swim cards.
     */
    private var screenWidth: Int = 0

    lateinit var eventViewModel: EventViewModel

    /**
     * Created anew each time showEventFilterSheet runs. applyEventFilters dismisses whichever
     * sheet was created last.
     */
    lateinit var eventFilterDiloag: BottomSheetDialog
    /**
     * Index of the last camera thumbnail tapped. onCameraSettingsResult redraws that row when the
     * live view returns.
     */
    private var cameraClickPosition = 0
    /**
     * Swipe-refresh bookkeeping: a successful profile load during a refresh sets this to true. If
     * isRefreshing is already true, both flags are cleared and the spinner stops.
     */
    var isLoading = false
    /**
     * Read by loadProfile as the signal that the event side of a refresh has finished. The
     * fragment itself is passed to EventsResultCallback, and both flags are public.
     */
    var isRefreshing = false
    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created. Only onThumbnailClick launches it.
     */
    private val liveViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onCameraSettingsResult(result)
    }

    /**
     * Shared launcher for the swims tabs, pool health, the filtered event list and event details.
     * Every result goes to onSubscriptionResult, which may rebuild the screen or reload events.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSubscriptionResult(result)
    }

    private lateinit var fragmentHomeBinding: FragmentHomeBinding
    lateinit var homeViewModel: HomeViewModel
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var sirenViewModel: SirenViewModel
    lateinit var preferenceRepository: SettingsRepository
    private lateinit var preferenceManager: AppPreferences
    private lateinit var homeCameraListAdapter: CameraAdapter
    private lateinit var sirenAdapter: SirenAdapter

    /**
     * Handed to CameraAdapter at construction. The fragment changes it in place with clear and
     * addAll and then notifies the adapter. Adapter callbacks pass positions that index straight
     * into it.
     */
    private val cameraList = ArrayList<Camera>()

    private var logTag = "HomeFragment"
    /**
     * Replaced in loadProfile by the response's siren list, so later changes reach the adapter
     * through updateSirens rather than through the list given to the constructor.
     */
    var sirenList = ArrayList<Siren>()
    private var eventList = ArrayList<Event>()
    /**
     * Plan captured by initialize. onSubscriptionResult compares it with the stored plan to detect
     * a plan change while another activity was open.
     */
    private var currentPlan: String = "noSubscription"
    /**
     * Day numbers here are whole days since 1970 in UTC: milliseconds divided by 86,400,000.
     * selectDateRange replaces this start with one computed as days − 1 before today.
     */
    private var startDay: Long =
        System.currentTimeMillis() / 86400000 - ChipCode.Day2.code
    /**
     * Set once when the fragment is created and never reassigned in this class. Every event
     * request uses this end day.
     */
    private var endDay: Long = System.currentTimeMillis() / 86400000
    /**
     * Filled by PoolUtils.populateEventFilters in initialize. The filter code reads indexes 0 to 6
     * in the order given in showEventFilterSheet, so it needs at least seven entries.
     */
    private var eventFilters: ArrayList<EventFilterSelected> = ArrayList()

    /**
     * Last range chosen by selectDateRange. applyEventFilters sends it as the "Days" extra so the
     * filtered list uses the same window.
     */
    private var selectedDays: Int = ChipCode.Day2.code

    /**
     * Holds the first user returned by getUserDetails. Only its isCameraNotFound flag is read
     * here.
     */
    var currentUser: User = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked here rather than later so the rest of the class can test one nullable field
        // instead of casting the activity each time.
        sideMenuActivity =
            if (activity is SideMenuActivity) activity as SideMenuActivity else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a width of 1080 px gives (1080 / 1.15).toInt() = 939 px for each of the three
        // swim cards.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The binding must exist before setupBlurViews and initialize, since both go through it.
        fragmentHomeBinding = FragmentHomeBinding.bind(view)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The swim cards take most of the screen width
        fragmentHomeBinding.cardPoolProVisits.layoutParams.width = (screenWidth / 1.15).toInt()
        fragmentHomeBinding.cardPersonSwims.layoutParams.width = (screenWidth / 1.15).toInt()
        fragmentHomeBinding.cardPetSwims.layoutParams.width = (screenWidth / 1.15).toInt()
        // The overlays are configured first. setupPremiumVisibility, called inside initialize,
        // then decides whether they are shown.
        setupBlurViews()
        initialize()
    }

    override fun onResume() {
        // Logs the screen view on every resume, including returns from the activities this
        // fragment launches.
        PoolUtils.logScreenView("HomeScreen", requireContext())
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs from onViewCreated and again from onSubscriptionResult when the plan changed.
     * ViewModelProvider(this) hands back the same view model instances to this fragment on a
     * second run, while adapters, listeners and visibility are rebuilt from scratch.
     */
    private fun initialize() {
        preferenceRepository = SettingsRepository(requireContext())
        preferenceManager = AppPreferences(requireContext())
        // Snapshot of the plan as the screen is built. It is the baseline for the change check in
        // onSubscriptionResult.
        currentPlan = preferenceManager.subscription
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        sirenViewModel = ViewModelProvider(this)[SirenViewModel::class.java]
        eventViewModel = ViewModelProvider(this)[EventViewModel::class.java]

        // Must run before showEventFilterSheet or applyEventFilters, which index eventFilters[0]
        // through eventFilters[6].
        PoolUtils.populateEventFilters(eventFilters)

        // Both adapters must exist before loadProfile, whose callback writes to cameraList,
        // sirenList and their adapters.
        setCameraAdapter()

        setSirenAdapter()

        // setClickListeners also resets clCameras, clNoCamera and clSmartHub to their no-hub
        // state. It must stay before the check below, or clSmartHub would be hidden again after
        // being shown.
        setClickListeners()

        // Only smart hub users trigger the profile and event loads here. Everyone else gets the
        // no-camera view with the progress bar hidden and no request.
        if (preferenceRepository.isSmartHubUser()) {

            fragmentHomeBinding.clSmartHub.visibility = View.VISIBLE
            loadProfile()
            // Passing isUserTriggered = false makes the first event load call loadEvents with
            // isLoad = false.
            selectDateRange(ChipCode.Day2.code, isUserTriggered = false)
        }
        else {
            // Non-hub path: nothing is loading, so the spinner is hidden at once.
            fragmentHomeBinding.clCameras.visibility = View.GONE

            fragmentHomeBinding.clNoCamera.visibility = View.VISIBLE

            fragmentHomeBinding.progressBar.visibility = View.GONE
        }

        // Must come before setupPremiumVisibility, which calls setPremium on this lateinit
        // adapter.
        setEventAdapter()

        // Show or hide the premium-only views for the current plan
        setupPremiumVisibility()
        // Runs on every initialize, so a plan change can show the pool-not-protected dialog again
        // while the user's flag is still set.
        observeCurrentUser()
    }

    private fun setSirenAdapter() {
        // Given the current sirenList. loadProfile later reassigns that field and pushes each new
        // list through updateSirens.
        sirenAdapter = SirenAdapter(requireContext(), sirenList, this)

        fragmentHomeBinding.rvSirens.itemAnimator = DefaultItemAnimator()

        fragmentHomeBinding.rvSirens.layoutManager = SirenLayoutManager(requireContext())

        fragmentHomeBinding.rvSirens.adapter = sirenAdapter
    }

    /**
     * The camera list starts empty. loadProfile fills it with real cameras or a single placeholder
     * row.
     */
    private fun setCameraAdapter() {
        homeCameraListAdapter = CameraAdapter(cameraList, requireContext(), this)

        fragmentHomeBinding.rvCameras.itemAnimator = DefaultItemAnimator()

        fragmentHomeBinding.rvCameras.adapter = homeCameraListAdapter
    }

    private fun setEventAdapter() {

        // Starts with an empty list. This adapter must exist before setupPremiumVisibility can
        // call setPremium.
        eventAdapter = EventAdapter(requireContext(), ArrayList(), this,true)
        with(fragmentHomeBinding.rvEvents) {
            layoutManager = LinearLayoutManager(context)
            adapter = eventAdapter
        }
    }

    /**
     * Premium means the stored plan equals one of the two premium plan IDs. Any other value,
     * including the default noSubscription, takes the first branch.
     */
    private fun setupPremiumVisibility() {
        if (preferenceManager.subscription != "com.synelin.monthlypremium" && preferenceManager.subscription != "com.synelin.premiumannual") {
            fragmentHomeBinding.blurPersonSwims.visibility = View.VISIBLE
            fragmentHomeBinding.blurPoolProVisits.visibility = View.VISIBLE
            fragmentHomeBinding.tvPetSwimDate.visibility = View.GONE
            fragmentHomeBinding.blurPetSwims.visibility = View.VISIBLE
            fragmentHomeBinding.tvPremiumCta.visibility = View.VISIBLE
            fragmentHomeBinding.tvUpgrade.visibility  = View.VISIBLE
            // Non-premium branch: the blur overlays and upgrade prompts are shown, the filter icon
            // and detail links are hidden, and the event adapter is told the user is not premium.
            eventAdapter.setPremium(false)

            // With ivFilter gone, showEventFilterSheet cannot be opened by non-premium users, even
            // though its click listener is still set.
            fragmentHomeBinding.ivFilter.visibility = View.GONE

            fragmentHomeBinding.tvFilterLabel.visibility = View.GONE

            fragmentHomeBinding.tvPetSwimsDetail.visibility = View.GONE
            // INVISIBLE keeps each arrow's space in the layout, while the detail texts set to GONE
            // give theirs up.
            fragmentHomeBinding.ivPetSwimsArrow.visibility = View.INVISIBLE

            fragmentHomeBinding.tvPoolHealthDetail.visibility = View.GONE
            fragmentHomeBinding.ivPoolHealthArrow.visibility = View.INVISIBLE

            fragmentHomeBinding.tvSwimsDetail.visibility = View.GONE
            fragmentHomeBinding.clPremiumBanner.visibility = View.VISIBLE

        } else {
            fragmentHomeBinding.blurPersonSwims.visibility = View.GONE
            fragmentHomeBinding.blurPoolProVisits.visibility = View.GONE
            fragmentHomeBinding.tvPetSwimDate.visibility = View.VISIBLE
            fragmentHomeBinding.blurPetSwims.visibility = View.GONE
            fragmentHomeBinding.tvPremiumCta.visibility = View.GONE
            fragmentHomeBinding.tvUpgrade.visibility  = View.GONE

            // Premium branch: this mirrors the first branch view by view, so a view added to one
            // branch needs its counterpart here.
            eventAdapter.setPremium(true)

            fragmentHomeBinding.ivFilter.visibility = View.VISIBLE
            fragmentHomeBinding.tvFilterLabel.visibility = View.VISIBLE

            fragmentHomeBinding.tvPetSwimsDetail.visibility = View.VISIBLE
            fragmentHomeBinding.tvPoolHealthDetail.visibility = View.VISIBLE
            fragmentHomeBinding.ivPetSwimsArrow.visibility = View.VISIBLE
            fragmentHomeBinding.ivPoolHealthArrow.visibility = View.VISIBLE
            fragmentHomeBinding.tvSwimsDetail.visibility = View.VISIBLE
            fragmentHomeBinding.clPremiumBanner.visibility = View.GONE

        }
    }

    private fun toggleFilterIcon(view: ImageView?, eventType: String) {
        // Any tag other than the selected string counts as unselected, including null on an icon
        // that was never tagged. A tap therefore flips unselected to selected and back.
        val shouldSelect = view?.tag != getString(R.string.selected)

        setFilterIcon(shouldSelect, view, eventType)
    }

    private fun updateEventFilterSelection(view: ImageView?, position: Int) {
        // The icon's tag is the only source of truth here. A null view or a tag that is not the
        // selected string stores false.
        eventFilters[position].isSelected = view?.tag == getString(R.string.selected)
    }

    /**
     * Switches between the event list and the empty view.
     *
     * @param isEmpty true hides the event list and shows the empty view, false does the opposite.
     */
    private fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            fragmentHomeBinding.rvEvents.visibility = View.GONE

            fragmentHomeBinding.tvNoEvents.visibility = View.VISIBLE
        } else {
            fragmentHomeBinding.rvEvents.visibility = View.VISIBLE

            fragmentHomeBinding.tvNoEvents.visibility = View.GONE
        }
    }

    /**
     * This function sets click listeners on [View] to perform on click action.
     */
    private fun setClickListeners() {
        fragmentHomeBinding.ivFilter.setOnClickListener(this)
        // The two-day chip gets a listener only on a premium plan, as read from
        // SettingsRepository. The other three chips respond for every user.
        if (preferenceRepository.getSubscriptionPlan() == "com.synelin.premiumannual" || preferenceRepository.getSubscriptionPlan() == "com.synelin.monthlypremium") {
            fragmentHomeBinding.chipTwoDays.setOnClickListener(this)
        }
        fragmentHomeBinding.chipSevenDays.setOnClickListener(this)
        fragmentHomeBinding.chipFifteenDays.setOnClickListener(this)
        fragmentHomeBinding.chipThirtyDays.setOnClickListener(this)

        fragmentHomeBinding.tvPremiumCta.setOnClickListener(this)
        fragmentHomeBinding.btnAddCamera.setOnClickListener { onAddCameraButtonClick(it) }
        fragmentHomeBinding.clSmartHub.setOnClickListener { onSmartHubClick(it) }
        // Default no-hub visibility. initialize and updateSmartHubVisibility change it afterwards
        // for smart hub users.
        fragmentHomeBinding.clCameras.visibility = View.GONE
        fragmentHomeBinding.clNoCamera.visibility = View.VISIBLE
        fragmentHomeBinding.clSmartHub.visibility = View.GONE
        fragmentHomeBinding.tvSwimsDetail.setOnClickListener { openSwimsFirstTab(it) }
        fragmentHomeBinding.tvPetSwimsDetail.setOnClickListener { openSwimsSecondTab(it) }
        fragmentHomeBinding.tvPoolHealthDetail.setOnClickListener { openPoolHealth(it) }

        fragmentHomeBinding.blurPersonSwims.setOnClickListener { ignoreClickOne(it) }
        fragmentHomeBinding.blurPoolProVisits.setOnClickListener { ignoreClickTwo(it) }
        fragmentHomeBinding.blurPetSwims.setOnClickListener { ignoreClickThree(it) }
        fragmentHomeBinding.tvUpgrade.setOnClickListener(this)
        
        fragmentHomeBinding.clPremiumBanner.setOnClickListener(this)

          // A pull starts both the profile and the event reloads. loadProfile's success path waits
          // for isRefreshing before it stops the spinner.
          fragmentHomeBinding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }

    }

    /**
     * Opens the swims screen on its first tab. The result comes back through detailLauncher to
     * onSubscriptionResult.
     */
    private fun openSwimsFirstTab(it: View) {
        val i = Intent(requireContext(), SwimsPoolActivity::class.java).apply {
            putExtra("currentTab", 0)
        }
        detailLauncher.launch(i)
    }

    /**
     * Same screen as openSwimsFirstTab, but with currentTab 1.
     */
    private fun openSwimsSecondTab(it: View) {
        val i = Intent(requireContext(), SwimsPoolActivity::class.java).apply {
            putExtra("currentTab", 1)
        }
        detailLauncher.launch(i)
    }

    /**
     * The pool health screen also returns through detailLauncher, so a plan change made there
     * rebuilds this screen.
     */
    private fun openPoolHealth(it: View) {
        val i = Intent(requireContext(), PoolHealthActivity::class.java)
        detailLauncher.launch(i)
    }

    // Empty listeners on the blur overlays, so taps on them do nothing
    private fun ignoreClickOne(it: View) { /* no-op */
    }

    private fun ignoreClickTwo(it: View) { /* no-op */
    }

    private fun ignoreClickThree(it: View) { /* no-op */
    }

    /**
     * The image is updated first and the tag second. The tag is the state that toggleFilterIcon,
     * updateEventFilterSelection and updateClearButtonVisibility read.
     */
    private fun setFilterIcon(shouldSelect: Boolean, view: ImageView?, eventType: String) {
        setFilterIconResource(shouldSelect, view, eventType)
        if (shouldSelect) view?.tag = getString(R.string.selected) else view?.tag =
            getString(R.string.unSelect)
    }

    /**
     * Passing true keeps loadProfile from swapping the content for the progress bar during a pull.
     */
    private fun onRefreshRequested() {
        loadProfile(true)
        loadEvents(isUserTriggered = true)
    }

    private fun setFilterIconResource(shouldSelect: Boolean, view: ImageView?, eventType: String) {
        // Maps each event type to its white selected icon or its normal icon. An unknown type
        // leaves the image unchanged, while setFilterIcon still updates the tag.
        when (eventType) {
            "toddler_selected" -> {
                view?.setImageResource(if (shouldSelect) R.drawable.ic_white_toodler else R.drawable.ic_toddler_event)
            }

            "pool_pro_selected" -> {
                view?.setImageResource(if (shouldSelect) R.drawable.ic_white_pool_pro else R.drawable.ic_pool_pro_event)
            }

            "pet_detected" -> {
                view?.setImageResource(if (shouldSelect) R.drawable.ic_white_pets else R.drawable.ic_pet_event)
            }

            "drowning_detected" -> {
                view?.setImageResource(if (shouldSelect) R.drawable.ic_white_distress else R.drawable.ic_distress_alarm_event)
            }

            "toddler_detected",
            "pool_pro_detected",
            "person_detected" -> {
                // Three event types share the same pair of person icons.
                view?.setImageResource(if (shouldSelect) R.drawable.ic_white_person else R.drawable.ic_swims_event)
            }
        }
    }

    /**
     * Logs the tap, then opens AddCameraActivity with START "5" for smart hub users and "1"
     * otherwise. onAddCameraClick repeats this choice without the analytics event.
     */
    private fun onAddCameraButtonClick(v: View) {
        firebaseAnalytics.logEvent(
            "add_camera_click", null
        )
        var i:Intent? = null
        var startInt = ""
        if (preferenceRepository.isSmartHubUser()) {
            i = Intent(requireContext(), AddCameraActivity::class.java)
            startInt = "5"
        } else {
            i = Intent(requireContext(), AddCameraActivity::class.java)
            startInt = "1"

        }
        // Both branches assign i, so it is non-null here and Kotlin's smart cast allows putExtra.
        i.putExtra("START", startInt)
        startActivity(i)
    }

    /**
     * Opens the base station settings after logging the tap. No result is expected.
     */
    private fun onSmartHubClick(v: View) {
        firebaseAnalytics.logEvent(
            "smart_hub_detail_click",
            null
        )
        val i = Intent(
            requireContext(),
            BaseStationSettingActivity::class.java
        )

        startActivity(i)
    }

    /**
     * Builds a new filter sheet each time it opens. Each icon starts from eventFilters and the
     * Clear button starts from the resulting tags. After a Done, every entry has been reset to
     * false, so the next sheet opens with nothing selected.
     */
    private fun showEventFilterSheet() {
        eventFilterDiloag = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        val dialogView = layoutInflater.inflate(R.layout.event_filter_bottom_sheet, null)

        val tvDone = dialogView.findViewById<TextView>(R.id.tvDone)
        val tvClearFilter = dialogView.findViewById<TextView>(R.id.tvClearfilters)
        val ivEventIcon = dialogView.findViewById<ImageView>(R.id.ivEventIcon)
        val ivEventIconPro = dialogView.findViewById<ImageView>(R.id.ivEventIconPro)
        val ivToddlerIcon = dialogView.findViewById<ImageView>(R.id.ivToddlerIcon)
        val ivToddlerIconPro = dialogView.findViewById<ImageView>(R.id.ivToddlerIconPro)
        val ivPetIcon = dialogView.findViewById<ImageView>(R.id.ivPetIcon)
        val ivPoolPro = dialogView.findViewById<ImageView>(R.id.ivPoolPro)
        val ivDistressAlarmIcon = dialogView.findViewById<ImageView>(R.id.ivDistressAlarmIcon)

        // Index to type mapping, which must match applyEventFilters: 0 person_detected, 1
        // pool_pro_detected, 2 toddler_selected, 3 toddler_detected, 4 pet_detected, 5
        // pool_pro_selected, 6 drowning_detected.
        setFilterIcon(eventFilters[0].isSelected, ivEventIcon, "person_detected")
        setFilterIcon(
            eventFilters[1].isSelected,
            ivEventIconPro,
            "pool_pro_detected"
        )
        setFilterIcon(eventFilters[2].isSelected, ivToddlerIcon, "toddler_selected")
        setFilterIcon(
            eventFilters[3].isSelected,
            ivToddlerIconPro,
            "toddler_detected"
        )
        setFilterIcon(eventFilters[4].isSelected, ivPetIcon, "pet_detected")
        setFilterIcon(eventFilters[5].isSelected, ivPoolPro, "pool_pro_selected")
        setFilterIcon(
            eventFilters[6].isSelected,
            ivDistressAlarmIcon,
            "drowning_detected"
        )
        // Shows Clear only if at least one icon starts selected.
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )

        // Only Done copies the icon tags into eventFilters. Closing the sheet any other way leaves
        // eventFilters as it was, so those taps are dropped.
        tvDone.setOnClickListener {
            applyEventFilters(
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }
        // Clear resets the seven icons and hides itself. eventFilters is untouched until Done.
        tvClearFilter.setOnClickListener {
            clearFilterSelection(
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }
        // Each row toggles its own icon and then recomputes the Clear button from all seven tags.
        dialogView.findViewById<ConstraintLayout>(R.id.clPerson).setOnClickListener {
            onPersonFilterClick(
                tvClearFilter,
                ivEventIcon,
                ivEventIconPro,
                ivToddlerIcon,
                ivToddlerIconPro,
                ivPetIcon,
                ivPoolPro,
                ivDistressAlarmIcon
            )
        }
        dialogView.findViewById<ConstraintLayout>(R.id.clPersonPro)
            .setOnClickListener {
                onPoolProFilterClick(
                    tvClearFilter,
                    ivEventIcon,
                    ivEventIconPro,
                    ivToddlerIcon,
                    ivToddlerIconPro,
                    ivPetIcon,
                    ivPoolPro,
                    ivDistressAlarmIcon
                )
            }
        dialogView.findViewById<ConstraintLayout>(R.id.clToddler)
            .setOnClickListener {
                onToddlerFilterClick(
                    tvClearFilter,
                    ivEventIcon,
                    ivEventIconPro,
                    ivToddlerIcon,
                    ivToddlerIconPro,
                    ivPetIcon,
                    ivPoolPro,
                    ivDistressAlarmIcon
                )
            }
        dialogView.findViewById<ConstraintLayout>(R.id.clToddlerPro)
            .setOnClickListener {
                onToddlerProFilterClick(
                    tvClearFilter,
                    ivEventIcon,
                    ivEventIconPro,
                    ivToddlerIcon,
                    ivToddlerIconPro,
                    ivPetIcon,
                    ivPoolPro,
                    ivDistressAlarmIcon
                )
            }
        dialogView.findViewById<ConstraintLayout>(R.id.clPet)
            .setOnClickListener {
                onPetFilterClick(
                    tvClearFilter,
                    ivEventIcon,
                    ivEventIconPro,
                    ivToddlerIcon,
                    ivToddlerIconPro,
                    ivPetIcon,
                    ivPoolPro,
                    ivDistressAlarmIcon
                )
            }
        dialogView.findViewById<ConstraintLayout>(R.id.clPoolPro)
            .setOnClickListener {
                onPoolProSelectedClick(
                    tvClearFilter,
                    ivEventIcon,
                    ivEventIconPro,
                    ivToddlerIcon,
                    ivToddlerIconPro,
                    ivPetIcon,
                    ivPoolPro,
                    ivDistressAlarmIcon
                )
            }
        dialogView.findViewById<ConstraintLayout>(R.id.clDistressAlarm)
            .setOnClickListener {
                onDrowningFilterClick(
                    tvClearFilter,
                    ivEventIcon,
                    ivEventIconPro,
                    ivToddlerIcon,
                    ivToddlerIconPro,
                    ivPetIcon,
                    ivPoolPro,
                    ivDistressAlarmIcon
                )
            }

        // The content view is set before show so the sheet opens already populated.
        eventFilterDiloag.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            setContentView(dialogView)
            show()
        }
    }

    /**
     * Example: with only the pet and drowning icons selected, the intent carries Days,
     * pet_detected, drowning_detected and multipleFilter, and detailLauncher opens the filtered
     * list. With nothing selected, the sheet just closes and nothing is launched.
     */
    private fun applyEventFilters(
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        // The sheet is dismissed first. The icon references passed in still hold their tags, so
        // they can be read afterwards.
        eventFilterDiloag.dismiss()
        // Copies the seven tags into eventFilters by index, using the mapping from
        // showEventFilterSheet.
        updateEventFilterSelection(ivEventIcon, 0)
        updateEventFilterSelection(ivEventIconPro, 1)
        updateEventFilterSelection(ivToddlerIcon, 2)
        updateEventFilterSelection(ivToddlerIconPro, 3)
        updateEventFilterSelection(ivPetIcon, 4)
        updateEventFilterSelection(ivPoolPro, 5)
        updateEventFilterSelection(ivDistressAlarmIcon, 6)

        val intent = Intent(activity, EventFilterActivity::class.java)

        // Carries the current range so the filtered list covers the same days as the home list.
        intent.putExtra(
            "Days",
            selectedDays
        )
        // Set by any selected type and checked before launching, so an empty selection never opens
        // the filter screen.
        var isAnyEvent = false
        if (eventFilters[0].isSelected) {
            intent.putExtra(
                "person_detected",
                EventCode.person_detected.nameValue
            )
            isAnyEvent = true
        }
        if (eventFilters[1].isSelected) {
            intent.putExtra(
                "pool_pro_detected",
                EventCode.pool_pro_detected.nameValue
            )
            isAnyEvent = true
        }
        if (eventFilters[2].isSelected) {
            intent.putExtra(
                "toddler_selected",
                EventCode.toddler_selected.nameValue
            )
            isAnyEvent = true
        }
        if (eventFilters[3].isSelected) {
            intent.putExtra(
                "toddler_detected",
                EventCode.toddler_detected.nameValue
            )
            isAnyEvent = true
        }
        if (eventFilters[4].isSelected) {
            intent.putExtra(
                "pet_detected",
                EventCode.pet_detected.nameValue
            )
            isAnyEvent = true
        }
        if (eventFilters[5].isSelected) {
            intent.putExtra(
                "pool_pro_selected",
                EventCode.pool_pro_selected.nameValue
            )
            isAnyEvent = true
        }
        if (eventFilters[6].isSelected) {
            intent.putExtra(
                "drowning_detected",
                EventCode.drowning_detected.nameValue
            )
            isAnyEvent = true
        }

        // The filtered list is opened only when at least one event type is chosen
        if (isAnyEvent) {
            // Logged only when the filtered screen is actually launched.
            PoolUtils.logAnalyticsEvent(
                "event_filter_changed", "User changed filters for event listing.",
                requireContext()
            )
            // multipleFilter carries the text of R.string.yes, read from resources at the time of
            // the call.
            intent.putExtra("multipleFilter", resources.getString(R.string.yes))
            detailLauncher.launch(intent)
        }
        // Runs whether or not anything was launched, so every filter entry is unselected
        // afterwards.
        eventFilters.map {
            it.isSelected = false
        }
    }

    private fun clearFilterSelection(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        // INVISIBLE keeps the Clear label's space in the layout, so the sheet does not shift when
        // it hides.
        tvClearFilter.visibility = View.INVISIBLE
        setFilterIcon(false, ivEventIcon, "person_detected")
        setFilterIcon(false, ivEventIconPro, "pool_pro_detected")
        setFilterIcon(false, ivToddlerIcon, "toddler_selected")
        setFilterIcon(false, ivToddlerIconPro, "toddler_detected")
        setFilterIcon(false, ivPetIcon, "pet_detected")
        setFilterIcon(false, ivPoolPro, "pool_pro_selected")
        setFilterIcon(false, ivDistressAlarmIcon, "drowning_detected")
    }

    /**
     * Shows a snackbar anchored on clHome. isError defaults to false and is passed through to
     * PoolUtils.
     */
    private fun showMessage(message: String, isError: Boolean = false) {
        PoolUtils.showSnackbar(fragmentHomeBinding.clHome, message, requireContext(), isError)
    }

    /**
     * This and the six handlers below share one pattern: toggle the one tapped icon, then
     * recompute the Clear button from all seven icons.
     */
    private fun onPersonFilterClick(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivEventIcon, "person_detected")
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onPoolProFilterClick(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivEventIconPro, "pool_pro_detected")
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onToddlerFilterClick(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivToddlerIcon, "toddler_selected")
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onToddlerProFilterClick(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivToddlerIconPro, "toddler_detected")
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onPetFilterClick(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivPetIcon, "pet_detected")
        updateClearButtonVisibility(
            tvClearFilter,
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
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivPoolPro, "pool_pro_selected")
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun onDrowningFilterClick(
        tvClearFilter: TextView,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        toggleFilterIcon(ivDistressAlarmIcon, "drowning_detected")
        updateClearButtonVisibility(
            tvClearFilter,
            ivEventIcon,
            ivEventIconPro,
            ivToddlerIcon,
            ivToddlerIconPro,
            ivPetIcon,
            ivPoolPro,
            ivDistressAlarmIcon
        )
    }

    private fun updateClearButtonVisibility(
        tvClearFilter: TextView?,
        ivEventIcon: ImageView,
        ivEventIconPro: ImageView,
        ivToddlerIcon: ImageView,
        ivToddlerIconPro: ImageView,
        ivPetIcon: ImageView,
        ivPoolPro: ImageView,
        ivDistressAlarmIcon: ImageView
    ) {
        // True when at least one of the seven tags equals the selected string. One selected icon
        // is enough to show Clear.
        val hasAnySelection =
            ivEventIcon.tag == getString(R.string.selected) ||
                    ivEventIconPro.tag == getString(R.string.selected) ||
                    ivToddlerIcon.tag == getString(R.string.selected) ||
                    ivToddlerIconPro.tag == getString(R.string.selected) ||
                    ivPetIcon.tag == getString(R.string.selected) ||
                    ivPoolPro.tag == getString(R.string.selected) ||
                    ivDistressAlarmIcon.tag == getString(R.string.selected)

        // A null label is skipped by ?. rather than failing.
        tvClearFilter?.visibility = if (hasAnySelection) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Colors the chip matching days white on aqua_dark and the other three black on
     * solitude_color. It then recomputes startDay and reloads. A value matching none of the four
     * codes leaves the chip colors as they were but still reloads.
     */
    private fun selectDateRange(days: Int, isUserTriggered: Boolean = true) {
        // Saved before the request so applyEventFilters sends the same range.
        selectedDays = days
        when (days) {
            ChipCode.Day2.code -> {
                fragmentHomeBinding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                fragmentHomeBinding.chipTwoDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
                fragmentHomeBinding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipSevenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipFifteenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipFifteenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipThirtyDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
            }

            ChipCode.Day7.code -> {
                fragmentHomeBinding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipTwoDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                fragmentHomeBinding.chipSevenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
                fragmentHomeBinding.chipFifteenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipFifteenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipThirtyDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
            }

            ChipCode.Day15.code -> {
                fragmentHomeBinding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipTwoDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipSevenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipFifteenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                fragmentHomeBinding.chipFifteenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
                fragmentHomeBinding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipThirtyDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
            }

            ChipCode.Day30.code -> {
                fragmentHomeBinding.chipTwoDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipTwoDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipSevenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipSevenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipFifteenDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                fragmentHomeBinding.chipFifteenDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.solitude_color))
                fragmentHomeBinding.chipThirtyDays.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                fragmentHomeBinding.chipThirtyDays.setChipBackgroundColor(ContextCompat.getColorStateList(requireContext(), R.color.aqua_dark))
            }
        }
        // Example: for days = 7, startDay is today's day number minus 6, six days before endDay
        // while endDay is still today.
        startDay = System.currentTimeMillis() / 86400000 - (days - 1)
        // The caller's isUserTriggered becomes loadEvents' isLoad. loadEvents' own isUserTriggered
        // stays false here. Only a swipe refresh passes that one as true.
        loadEvents(isLoad = isUserTriggered)
    }

    /**
     * Builds a new request from the current startDay and endDay and hands the two flags, plus this
     * fragment, to EventsResultCallback, which handles the result.
     */
    fun loadEvents(isLoad: Boolean = false, isUserTriggered: Boolean = false) {
        val request = EventRequest()
        request.startDay = startDay
        request.endDay = endDay
        eventViewModel.getEventList(request, EventsResultCallback(isUserTriggered, this, isLoad))
    }

    /**
     * Its callback receives InProgress, Success and Failure. isFromSwipeRefresh decides whether
     * the progress bar and content swap or the swipe spinner is managed.
     */
    fun loadProfile(isFromSwipeRefresh: Boolean = false) {
        accountViewModel.getHomeProfileApi { result ->
            when (result) {
                is APIResult.Success -> {
                    // Empty or null pet swims leave the pet card's previous numbers in place. The
                    // "no pet swims" label shows only on a premium plan, since other users see the
                    // blurred card instead.
                    if (!result.data.petSwim.isNullOrEmpty()) {
                        setPetSwims(result.data.petSwim)
                    } else {
                        if (preferenceManager.subscription == "com.synelin.monthlypremium" || preferenceManager.subscription == "com.synelin.premiumannual") {
                            fragmentHomeBinding.tvNoPetSwims.visibility = View.VISIBLE
                        } else {
                            fragmentHomeBinding.tvNoPetSwims.visibility = View.GONE
                        }
                    }
                    // The swims title is set on every success, whether or not there are person
                    // swims.
                    setSwimsTitle()
                    if (!result.data.personSwim.isNullOrEmpty()) {
                        setPersonSwims(result.data.personSwim!!)
                    } else {
                        // With no person swims, the chart is replaced by PoolUtils' empty chart
                        // before the label is decided.
                        PoolUtils.showEmptyChart(requireContext(), fragmentHomeBinding.lineChartSwims)
                        if (preferenceManager.subscription == "com.synelin.monthlypremium" || preferenceManager.subscription == "com.synelin.premiumannual") {
                            fragmentHomeBinding.tvNoPersonSwims.visibility = View.VISIBLE
                        } else {
                            fragmentHomeBinding.tvNoPersonSwims.visibility = View.GONE
                        }
                    }
                    // Called first so the title shows the current month. setCalendar may then
                    // overwrite it with the month of the first visit.
                    setPoolProVisitMonth()
                    // Receives the raw list, which may be null. setCalendar handles null, empty
                    // and parse errors itself.
                    setCalendar(result.data.poolProVisit)
                    if (result.data.poolProVisit.isNullOrEmpty()) {
                        if (preferenceManager.subscription == "com.synelin.monthlypremium" || preferenceManager.subscription == "com.synelin.premiumannual") {
                            fragmentHomeBinding.tvNoPoolProVisits.visibility = View.VISIBLE
                        } else {
                            fragmentHomeBinding.tvNoPoolProVisits.visibility = View.GONE
                        }
                    }
                    val cameras = result.data.cameras
                    // An empty camera list hides the settings menu item and shows a single
                    // placeholder row. A null list is handled the same way.
                    if (cameras.isNullOrEmpty()) {
                        // Only a side-menu host is touched. Without one, the placeholder row is
                        // still shown.
                        sideMenuActivity?.let { activity ->
                            activity.navigationView?.menu?.findItem(R.id.nav_settings)?.isVisible = false
                        }
                        // Replaces whatever cameraList held with the single add-camera placeholder
                        // row.
                        showAddCameraItem()
                    } else {
                        // Replaces the whole list and redraws every row, so positions from earlier
                        // taps no longer refer to the same cameras.
                        cameraList.clear()
                        cameraList.addAll(result.data.cameras!!)
                        // The callback icons and settings item are shown only on this branch. The
                        // empty branch hides settings but does not change these icons.
                        homeCameraListAdapter.notifyDataSetChanged()
                        fragmentHomeBinding.clCameras.visibility = View.VISIBLE
                        fragmentHomeBinding.clNoCamera.visibility = View.GONE
                        sideMenuActivity?.let { activity ->
                            activity.navigationView?.menu?.findItem(R.id.nav_settings)?.isVisible = true
                            activity.callIcon?.visibility = View.VISIBLE
                            activity.notificationIcon?.visibility = View.VISIBLE
                        }
                    }
                    // For smart hub users this shows clCameras and hides clNoCamera even after the
                    // placeholder path above.
                    updateSmartHubVisibility()
                    // The field now points at the response's list. The placeholder below is
                    // appended to that same list.
                    sirenList = result.data.sirens!!
                    // The view model gets the list before the placeholder row is appended.
                    sirenViewModel.setSirens(result.data.sirens!!)
                    if (!result.data.sirens.isNullOrEmpty()) {
                        // A trailing empty siren is the "add siren" item
                        if (result.data.sirens!![0].id != "") {
                            // Example: two real sirens produce three rows, the last being the add
                            // item built from an empty id.
                            sirenList.add(Siren("", 1))
                            sirenAdapter.updateSirens(sirenList)
                        } else {
                            // A first siren with an empty id is treated as no real sirens, and the
                            // list becomes a single placeholder.
                            showAddSirenItem()
                        }
                    } else {
                        showAddSirenItem()
                    }
                    // Hands the whole profile to the side-menu host. Without one, this does
                    // nothing.
                    sideMenuActivity?.updateProfile(result.data)
                    // First-load path: the content replaces the progress bar and the refresh flags
                    // are not touched.
                    if (!isFromSwipeRefresh) {
                        fragmentHomeBinding.progressBar.visibility = View.GONE
                        fragmentHomeBinding.clContent.visibility = View.VISIBLE
                        return@getHomeProfileApi
                    }
                    // A swipe refresh ends once both profile and events have loaded
                    isLoading = true
                    // isLoading stays true and the spinner keeps turning until isRefreshing is
                    // true when this check runs.
                    if (!isRefreshing) {
                        return@getHomeProfileApi
                    }
                    // Both halves are done: the flags are reset for the next pull and the spinner
                    // stops.
                    isLoading = false
                    isRefreshing = false
                    fragmentHomeBinding.swipeRefresh.isRefreshing = false
                }

                is APIResult.Failure -> {
                    // Every failure shows the error text, whether it came from the first load or a
                    // pull.
                    showMessage(result.message.toString())
                    // First-load failure: the empty labels and placeholders are shown so the
                    // screen is not blank.
                    if (!isFromSwipeRefresh) {
                        fragmentHomeBinding.progressBar.visibility = View.GONE
                        fragmentHomeBinding.clContent.visibility = View.VISIBLE
                        if (preferenceManager.subscription == "com.synelin.monthlypremium" || preferenceManager.subscription == "com.synelin.premiumannual") {
                            fragmentHomeBinding.tvNoPetSwims.visibility = View.VISIBLE
                        } else {
                            fragmentHomeBinding.tvNoPetSwims.visibility = View.GONE
                        }
                        // On failure these two labels show for every plan, while the success path
                        // shows them only on a premium plan.
                        fragmentHomeBinding.tvNoPersonSwims.visibility = View.VISIBLE
                        fragmentHomeBinding.tvNoPoolProVisits.visibility = View.VISIBLE
                        showAddSirenItem()
                        showAddCameraItem()
                        updateSmartHubVisibility()
                        return@getHomeProfileApi
                    }
                    // Unlike success, a failed refresh does not set isLoading. It stops the
                    // spinner only when isRefreshing is already true.
                    if (!isRefreshing) {
                        return@getHomeProfileApi
                    }
                    isLoading = false
                    isRefreshing = false
                    fragmentHomeBinding.swipeRefresh.isRefreshing = false
                }

                // Only the first load swaps the content for the progress bar. A pull relies on the
                // swipe spinner.
                APIResult.InProgress -> {
                    if (!isFromSwipeRefresh) {
                        fragmentHomeBinding.progressBar.visibility = View.VISIBLE
                        fragmentHomeBinding.clContent.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Acts only on a Success with a non-empty list, using the first user. A set isCameraNotFound
     * opens the pool-not-protected dialog.
     */
    fun observeCurrentUser() {
        accountViewModel.getUserDetails { result ->
            if (result is APIResult.Success) {
                if (result.data.isNotEmpty()) {
                    currentUser = result.data[0]
                    if (currentUser.isCameraNotFound) {
                        showPoolNotProtectedDialog()
                    }
                }
            }
        }
    }

    /**
     * Each overlay blurs the view under it: the swim chart, the pool pro visit calendar and the
     * pet swim card. The window background clears each frame. It runs before initialize and
     * dereferences sideMenuActivity with !!.
     */
    fun setupBlurViews() {
        val windowBackground = sideMenuActivity!!.window.decorView.background
        fragmentHomeBinding.blurPersonSwims
            .setupWith(fragmentHomeBinding.lineChartSwims, RenderScriptBlur(requireContext()))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.02f)
        fragmentHomeBinding.blurPoolProVisits
            .setupWith(fragmentHomeBinding.clPoolProVisits, RenderScriptBlur(requireContext()))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.02f)
        fragmentHomeBinding.blurPetSwims
            .setupWith(fragmentHomeBinding.clPetSwims, RenderScriptBlur(requireContext()))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.02f)
    }

    /**
     * Puts the current month's full name into the pool pro visit title as a default.
     */
    fun setPoolProVisitMonth() {
        fragmentHomeBinding.tvPoolProVisit.text = resources.getString(
            R.string.pool_pro_visit_value,
            PoolUtils.getCurrentDate("MMMM")
        )
    }

    /**
     * Fills each visit's miliSecond in place from its timestamp and titles the card with the first
     * visit's month. It then builds the calendar from PoolUtils.buildSwimList. Any exception along
     * the way falls back to an empty calendar.
     */
    fun setCalendar(poolProVisits: ArrayList<PoolProVisit>?) {
        try {
            poolProVisits?.forEach { visit ->
                visit.miliSecond = PoolUtils.parseTimestampToMillis(visit.timestamp)
            }
            // The title is changed only when visits exist. Otherwise the current-month title from
            // setPoolProVisitMonth stays.
            if (!poolProVisits.isNullOrEmpty()) {
                fragmentHomeBinding.tvPoolProVisit.text = resources.getString(
                    R.string.pool_pro_visit_value,
                    PoolUtils.getMonthName(poolProVisits[0].miliSecond)
                )
            }
            setupSwimCalendar(PoolUtils.buildSwimList(poolProVisits))
        } catch (e: Exception) {
            // An exception thrown after the title was set leaves that title, while the calendar is
            // reset to empty.
            setupSwimCalendar(ArrayList())
        }
    }

    /**
     * Builds the title from the current month's full name followed by " Swims".
     */
    fun setSwimsTitle() {
        val month = PoolUtils.getCurrentDate("MMMM")
        fragmentHomeBinding.tvSwimsTitle.text = "$month Swims"
    }

    /**
     * PoolUtils.buildPetPersonChartData turns the list into axis labels, points, marker texts and
     * totals. The chart and the count and hours label are built from them. loadProfile calls this
     * only with a non-empty list, so the else branch is reached only from other callers.
     */
    fun setPersonSwims(personSwims: ArrayList<PetPersonSwim>) {
        if (personSwims.isNotEmpty()) {
            val calculate = PoolUtils.buildPetPersonChartData(personSwims)
            setSwimChart(
                calculate.weekList,
                calculate.yAxisMaxValue,
                calculate.entries,
                calculate.markerList,
                calculate.entriesHibernation
            )
            fragmentHomeBinding.tvSwimHours.text = resources.getString(
                R.string.hour_display,
                calculate.totalSwimCount.toString(),
                PoolUtils.formatMinutesAsHours(calculate.totalSwimMinute)
            )
        } else {
            PoolUtils.showEmptyChart(requireContext(), fragmentHomeBinding.lineChartSwims)
            fragmentHomeBinding.tvNoPersonSwims.visibility = View.VISIBLE
        }
    }

    /**
     * Configures the swim line chart on every call: zoom and drag are off, values are shown
     * through a tap marker, and the hibernation fill is drawn as a second data set.
     */
    fun setSwimChart(
        weekList: ArrayList<String>,
        yAxisMaxValue: Int,
        entries: List<Entry>,
        markerList: ArrayList<String>,
        hibernationEntries: List<Entry>
    ) {
        fragmentHomeBinding.lineChartSwims.axisRight?.isEnabled = false
        fragmentHomeBinding.lineChartSwims.setDragEnabled(false)
        fragmentHomeBinding.lineChartSwims.setDoubleTapToZoomEnabled(false)
        fragmentHomeBinding.lineChartSwims.setPinchZoom(false)
        // Each call replays a 2,000 ms left-to-right animation.
        fragmentHomeBinding.lineChartSwims.animateX(2000)
        fragmentHomeBinding.lineChartSwims.legend?.isEnabled = false
        fragmentHomeBinding.lineChartSwims.description?.isEnabled = false
        fragmentHomeBinding.lineChartSwims.setHighlightPerTapEnabled(true)

        // The y axis is fixed to 0 to yAxisMaxValue, with exactly entries.size labels forced by
        // the true flag.
        val axisLeft = fragmentHomeBinding.lineChartSwims.axisLeft
        axisLeft?.setAxisMinimum(0.0f)
        axisLeft?.setAxisMaximum(yAxisMaxValue.toFloat())
        axisLeft?.setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.event_background))
        axisLeft?.setLabelCount(entries.size, true)
        axisLeft?.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.open_sans_regular))
        axisLeft?.setTextColor(ContextCompat.getColor(requireContext(), R.color.fence_divider))
        axisLeft?.setDrawAxisLine(false)

        val xAxis = fragmentHomeBinding.lineChartSwims.xAxis
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        // X values are week indexes. Example: 5 week labels give indexes 0 to 4, so the axis ends
        // at 4.
        xAxis?.setAxisMaximum((weekList.size - 1).toFloat())
        xAxis?.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.open_sans_regular))
        xAxis?.setLabelCount(weekList.size, true)
        xAxis?.setTextColor(ContextCompat.getColor(requireContext(), R.color.fence_divider))
        // IndexAxisValueFormatter shows weekList[x] at each integer x, so entry x values must be
        // those indexes.
        xAxis?.setValueFormatter(IndexAxisValueFormatter(weekList))

        // The marker gets markerList, which holds the text shown for a tapped point.
        val markerView = CustomMarkerView(requireContext(), R.layout.custom_marker_view, markerList)
        fragmentHomeBinding.lineChartSwims.setMarker(markerView)

        // The visible swim line: thin, straight segments and hollow circles, with no value labels.
        val swimDataSet = LineDataSet(entries, "")
        swimDataSet.setLineWidth(1.0f)
        swimDataSet.setColor(ContextCompat.getColor(requireContext(), R.color.aqua_dark))
        swimDataSet.setMode(LineDataSet.Mode.LINEAR)
        swimDataSet.setCircleRadius(3.0f)
        swimDataSet.setCircleHoleRadius(4.0f)
        swimDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.aqua_dark))
        swimDataSet.setCircleHoleColor(ContextCompat.getColor(requireContext(), R.color.white))
        swimDataSet.setDrawValues(false)

        // The hibernation set draws no line (width 0) and only a stepped fill from
        // img_graph_empty.
        val hibernationDataSet = LineDataSet(hibernationEntries, "")
        hibernationDataSet.setLineWidth(0.0f)
        hibernationDataSet.setDrawFilled(true)
        hibernationDataSet.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_graph_empty))
        hibernationDataSet.setMode(LineDataSet.Mode.STEPPED)
        hibernationDataSet.setColor(ContextCompat.getColor(requireContext(), R.color.aqua_dark_transparent))
        // A color of 0 is fully transparent ARGB, so this set's circles do not show.
        hibernationDataSet.setCircleColor(0)
        hibernationDataSet.setCircleHoleColor(0)
        hibernationDataSet.setDrawValues(false)

        // Data sets are drawn in list order, so the hibernation fill is painted after the swim
        // line.
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        dataSets.add(swimDataSet)
        dataSets.add(hibernationDataSet)
        val lineData = LineData(dataSets)
        fragmentHomeBinding.lineChartSwims.setData(lineData)
    }

    fun setPetSwims(petSwims: ArrayList<PetPersonSwim>?) {
        // Example: entries with 2, 0 and 1 swims give a count of 3 over 3 days. A null list gives
        // 0 swims.
        val totalSwims = petSwims?.sumOf { it.numSwims } ?: 0
        // days is the number of entries, not a calendar span.
        val days = petSwims?.size!!
        fragmentHomeBinding.tvPetSwimCount.text = totalSwims.toString()
        fragmentHomeBinding.tvLastPetSwim.text =
            resources.getString(R.string.last_pet_swim_data, days)
        // The pet card's date is always today, not the date of a swim.
        val today = PoolUtils.getCurrentDate("MMM dd yyyy")
        fragmentHomeBinding.tvPetSwimDate.text = today
    }

    /**
     * For smart hub users, shows the hub row together with the camera section and hides the
     * no-camera view. For others, only the hub row is hidden and the camera views are left as they
     * are.
     */
    fun updateSmartHubVisibility() {
        if (preferenceRepository.isSmartHubUser()) {
            fragmentHomeBinding.clSmartHub.visibility = View.VISIBLE
            fragmentHomeBinding.clCameras.visibility = View.VISIBLE
            fragmentHomeBinding.clNoCamera.visibility = View.GONE
        } else {
            fragmentHomeBinding.clSmartHub.visibility = View.GONE
        }
    }

    /**
     * Shows a non-cancelable dialog stretched to full width. Each of its three controls dismisses
     * it, and two of them also open a web page.
     */
    fun showPoolNotProtectedDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
            .setView(R.layout.dialog_pool_not_protected)
            .setCancelable(false)
            .show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The views are looked up after show(), because the dialog's content exists only once it
        // has been shown. A missing id gives null, and ?. then skips that listener.
        val btnScheduleHelp = dialog.findViewById<Button>(R.id.btnScheduleHelp)
        val btnFixMySelf = dialog.findViewById<Button>(R.id.btnFixMySelf)
        val tvRemindMeLater = dialog.findViewById<TextView>(R.id.tvRemindMeLater)
        btnScheduleHelp?.setOnClickListener {
            dialog.dismiss()
            // ACTION_VIEW hands the page to whatever app on the device handles web links.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://calendly.com/example-support/")
            startActivity(intent)
        }
        btnFixMySelf?.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://vendor.example/docs/firmware-update/")
            startActivity(intent)
        }
        // Only dismisses. The user's isCameraNotFound flag is not changed here, so the next
        // initialize can show the dialog again.
        tvRemindMeLater?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Clears the current sirenList in place, which may be the response's list, and leaves one
     * placeholder row.
     */
    fun showAddSirenItem() {
        sirenList.clear()
        sirenList.add(Siren("", 1))
        sirenAdapter.updateSirens(sirenList)
    }

    /**
     * Shows one month in the calendar: the month of the first swim entry, or the current month
     * when the list is empty. Week-day headers, the day binder and the visit count are built
     * around it.
     */
    fun setupSwimCalendar(swimsDateList: ArrayList<Swim>) {
        // With no argument, daysOfWeek() starts from the locale's first day, matching
        // firstDayOfWeek passed to setup below.
        val daysOfWeek = daysOfWeek()
        var month = YearMonth.now()
        if (swimsDateList.isNotEmpty()) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = swimsDateList[0].date.time
            // Calendar.MONTH counts from 0, so a March date reads 2, and the + 1 turns it into
            // YearMonth's 3.
            month = YearMonth.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1)
        }
        val firstDayOfWeek = firstDayOfWeekFromLocale()
        val childCount = fragmentHomeBinding.layoutWeekDays.llWeekDays.childCount
        // Each header TextView takes the narrow English name of daysOfWeek()[i]. Since
        // daysOfWeek() has seven entries, llWeekDays must not hold more than seven children.
        for (i in 0 until childCount) {
            (fragmentHomeBinding.layoutWeekDays.llWeekDays.getChildAt(i) as TextView).text =
                daysOfWeek[i].getDisplayName(TextStyle.NARROW, Locale.ENGLISH).toString()
        }
        // The binder gets the full list plus PoolUtils' count stats, along with a new adapter
        // built on an empty list.
        fragmentHomeBinding.calendarView.dayBinder = SwimDayBinder(swimsDateList,
            PoolUtils.getSwimCountStats(swimsDateList), SwimCalendarAdapter(requireContext(), ArrayList()))
        // The start and end month are the same, so the calendar holds exactly one month.
        fragmentHomeBinding.calendarView.setup(month, month, firstDayOfWeek)
        fragmentHomeBinding.calendarView.scrollToMonth(month)
        // An empty list uses R.string.total_visit, and one or more uses R.string.total_visits. The
        // count below is the list size.
        if (swimsDateList.size < 1) {
            fragmentHomeBinding.tvVisitLabel.text = resources.getString(R.string.total_visit)
        } else {
            fragmentHomeBinding.tvVisitLabel.text = resources.getString(R.string.total_visits)
        }
        fragmentHomeBinding.tvVisitCount.text = swimsDateList.size.toString()
    }

    /**
     * Replaces every camera with one row built from an empty id and a trailing 1. The adapter
     * renders it as the add-camera entry.
     */
    fun showAddCameraItem() {
        cameraList.clear()
        val camera = Camera(
            "", CameraSettings(), "", "", emptyList(), "", EzvizPayload(), "", "", "",
            false, "", "", "", EzvizPayload(), "", 1
        )
        cameraList.add(camera)
        homeCameraListAdapter.notifyDataSetChanged()
    }

    /**
     * Checks in order: a navigate_Subscription extra opens the subscription menu; a changed plan
     * reruns initialize; an isEventCodeUpdated extra reloads when true; otherwise the view model's
     * flag triggers a reload and is then cleared. Non-OK results are ignored.
     */
    private fun onSubscriptionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null && intent.hasExtra("navigate_Subscription")) {
                sideMenuActivity?.openSubscriptionMenu()
            } else {
                // A changed plan rebuilds the whole screen
                if (preferenceManager.subscription != currentPlan) {
                    // Rebuilds adapters, listeners and visibility and reloads, which also
                    // refreshes currentPlan for the next comparison.
                    initialize()
                } else if (intent != null && intent.hasExtra("isEventCodeUpdated")) {
                    // An extra that is present but false stops the chain here, so the view model's
                    // flag is not checked on this result.
                    if (intent.getBooleanExtra("isEventCodeUpdated", false)) {
                        loadEvents(isLoad = true)
                    }
                } else if (eventViewModel.isEventCodeUpdated()) {
                    loadEvents(isLoad = true)
                    // Cleared after the reload so the same change does not trigger a second reload
                    // on the next result.
                    eventViewModel.setEventCodeUpdated(false)
                }
            }
        }
    }

    /**
     * An OK result with a non-blank navigate_Subscription opens the subscription menu. Any other
     * OK result redraws the tapped camera row.
     */
    private fun onCameraSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null && intent.hasExtra("navigate_Subscription")) {
                if (intent.getStringExtra("navigate_Subscription").toString().isNotBlank()) {
                    sideMenuActivity?.openSubscriptionMenu()
                }
            } else {
                // cameraClickPosition is written only in onThumbnailClick. This refreshes exactly
                // the row whose live view produced the result.
                homeCameraListAdapter.notifyItemChanged(cameraClickPosition)
            }
        }
    }

    /**
     * Opens the smart fence grid for one camera. The string templates turn a null value into the
     * text "null". The whole Camera is also passed as dataList.
     */
    override fun onFenceClick(position: Int) {
        val intent = Intent(requireContext(), GridViewSmartFenceActivity::class.java)
        intent.putExtra("deviceSerial", "${cameraList[position].ezviz_payload.deviceSerial}")
        intent.putExtra("deviceName", "${cameraList[position].ezviz_payload.channelName}")
        intent.putExtra("chennelNo", "${cameraList[position].ezviz_payload.channelNo}")
        intent.putExtra("password", "${cameraList[position].password}")
        intent.putExtra("id", "${cameraList[position].id}")
        intent.putExtra("dataList", cameraList[position])
        startActivity(intent)
    }

    /**
     * Sends the same keys as onFenceClick plus the stored height, width and camera name.
     */
    override fun onSettingClick(position: Int) {
        val intent = Intent(requireContext(), CameraSettingActivity::class.java)
        intent.putExtra("deviceSerial", "${cameraList[position].ezviz_payload.deviceSerial}")
        intent.putExtra("deviceName", "${cameraList[position].ezviz_payload.channelName}")
        intent.putExtra("chennelNo", "${cameraList[position].ezviz_payload.channelNo}")
        intent.putExtra("password", "${cameraList[position].password}")
        intent.putExtra("id", "${cameraList[position].id}")
        intent.putExtra("height", "${cameraList[position].camera_settings.height}")
        intent.putExtra("width", "${cameraList[position].camera_settings.width}")
        intent.putExtra("dataList", cameraList[position])
        intent.putExtra("cameraName", cameraList[position].name)
        startActivity(intent)
    }

    override fun onThumbnailClick(position: Int) {
        // Saved before launching so onCameraSettingsResult knows which row to redraw.
        cameraClickPosition = position
        val intent = Intent(requireContext(), LiveViewActivity::class.java)
        intent.putExtra("deviceSerial", "${cameraList[position].ezviz_payload.deviceSerial}")
        // deviceName here is the position followed by "1". For example, position 2 gives "21".
        intent.putExtra("deviceName", "${position}1")
        intent.putExtra("cameraName", cameraList[position].name)
        intent.putExtra("chennelNo", "${cameraList[position].ezviz_payload.channelNo}")
        intent.putExtra("password", "${cameraList[position].password}")
        intent.putExtra("id", "${cameraList[position].id}")
        liveViewLauncher.launch(intent)
    }

    /**
     * Same START choice as onAddCameraButtonClick, but without the analytics event.
     */
    override fun onAddCameraClick() {
        var i:Intent? = null
        var startInt = ""
        if (preferenceRepository.isSmartHubUser()) {
            i = Intent(requireContext(), AddCameraActivity::class.java)
            startInt = "5"
        } else {
            i = Intent(requireContext(), AddCameraActivity::class.java)
            startInt = "1"
        }
        i.putExtra("START", startInt)
        startActivity(i)
    }

    /**
     * Opens AddCameraActivity straight into adding a siren, using the text of R.string.yes_pass as
     * the flag.
     */
    override fun onAddClick() {
        val intent = Intent(requireContext(), AddCameraActivity::class.java)
        intent.putExtra("directlyAddSiren", resources.getString(R.string.yes_pass))
        startActivity(intent)
    }

    /**
     * Opens siren settings with the tapped siren's name and id after logging the tap.
     */
    override fun onSirenSelected(id: String, name: String) {
        firebaseAnalytics.logEvent("siren_detail_click", null)
        val intent = Intent(requireContext(), SirenSettingActivity::class.java)
        intent.putExtra("sirenName", name)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    /**
     * Launched through detailLauncher so that an event code changed on the detail screen can
     * trigger a reload in onSubscriptionResult.
     */
    override fun onEventClick(position: Int, event: Event) {
        val intent = Intent(sideMenuActivity, EventDetailQuestionActivity::class.java)
        intent.putExtra("Event", event)
        detailLauncher.launch(intent)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by identity against the binding's views. A view with no branch
        // does nothing.
        when (view) {
            fragmentHomeBinding.ivFilter -> showEventFilterSheet()

            // Reachable only on a premium plan, since setClickListeners attaches this chip's
            // listener only then.
            fragmentHomeBinding.chipTwoDays -> {
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to ${ChipCode.Day2.code} Days",
                    requireContext()
                )
                // Uses selectDateRange's default isUserTriggered = true, so a chip tap loads with
                // isLoad = true.
                selectDateRange(ChipCode.Day2.code)
            }

            fragmentHomeBinding.chipSevenDays -> {
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to ${ChipCode.Day7.code} Days",
                    requireContext()
                )
                selectDateRange(ChipCode.Day7.code)
            }

            fragmentHomeBinding.chipFifteenDays -> {
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to ${ChipCode.Day15.code} Days",
                    requireContext()
                )
                selectDateRange(ChipCode.Day15.code)
            }

            fragmentHomeBinding.chipThirtyDays -> {
                PoolUtils.logAnalyticsEvent(
                    "event_date_range_changed",
                    "User changed date range for event listing to ${ChipCode.Day30.code} Days",
                    requireContext()
                )
                selectDateRange(ChipCode.Day30.code)
            }

            // Both upgrade prompts log one analytics event and open the subscription menu through
            // the side-menu host.
            fragmentHomeBinding.tvPremiumCta, fragmentHomeBinding.tvUpgrade -> {
                PoolUtils.logAnalyticsEvent(
                    "cta_pool_eye_q_home_screen",
                    "User tapped the CTA on home screen.",
                    requireContext()
                )
                sideMenuActivity?.openSubscriptionMenu()
            }
        }
    }

}
