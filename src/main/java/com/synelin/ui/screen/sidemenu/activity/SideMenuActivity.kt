/*
 * Hosts the main drawer screen: onCreate inflates the binding, reads launch extras, links the
 * NavHostFragment to the drawer's NavigationView, and attaches handlers to the toolbar icons and
 * drawer menu items. Toolbar taps go through the single onClick. It opens the event filter or
 * distress-phone screen only for the plan IDs it lists, and otherwise shows a subscribe prompt
 * that navigates to the subscription destination. Logout, account deletion and the server switch
 * run through AccountViewModel callbacks that report InProgress, Success or Failure, show or hide
 * the progress dialog, and end with finishAffinity on success. Startup also runs loadToken, which
 * configures the video SDK token, and the storage-permission flow, which starts the app logger.
 */
package com.synelin.ui.screen.sidemenu.activity

import com.synelin.data.entity.poolqye.profile.ProfileResponse
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.SideMenuBinding
import coil.Coil
import coil.request.ImageRequest
import com.synelin.SyneLinApp
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.account.LoginActivity
import com.synelin.ui.screen.account.SelectAccountActivity
import com.synelin.ui.screen.camera.CameraViewModel
import com.synelin.ui.screen.camera.SirenViewModel
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.event.EventViewModel
import com.synelin.ui.screen.home.HomeViewModel
import com.synelin.ui.screen.setting.SettingDistressPhoneNewActivity
import com.synelin.ui.screen.sidemenu.fragment.HomeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.videogo.openapi.EZGlobalSDK
import config.ApiConfig
import device.DeviceUtils
import app.prefs.AppPreferences
import util.DialogUtils
import util.PoolUtils

class SideMenuActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned first in onCreate; every view lookup below goes through it, so it must be set
     * before initialize runs.
     */
    lateinit var sideMenuBinding: SideMenuBinding
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var toolbar: Toolbar

    /**
     * The toolbar header views below are filled by initToolbarAndHeader and stay null if a lookup
     * finds nothing, so every use goes through a safe call.
     */
    var notificationIcon: ImageView? = null
    var callIcon: ImageView? = null
    var restoreText: TextView? = null
    var headerLayout: ConstraintLayout? = null
    lateinit var accountViewModel: AccountViewModel
    /**
     * Found in initialize. setupNavigation later passes drawerLayout to AppBarConfiguration as the
     * openable layout, so initialize has to run first.
     */
    var navigationView: NavigationView? = null
    var drawerLayout: DrawerLayout? = null
    /**
     * Assigned in initialize; onClick reads the subscription plan ID from this instance.
     */
    lateinit var preferenceRepository: SettingsRepository

    lateinit var preferenceManager: AppPreferences

    var menuIcon: ImageView? = null

    /**
     * Set only when the launch intent carries an "eventType" extra; otherwise hasEventType stays
     * false and eventType stays empty.
     */
    var hasEventType = false
    var eventType = ""

    var navController: NavController? = null

    /**
     * Obtained from ViewModelProvider(this) in initialize, so each one is scoped to this activity
     * and survives configuration changes.
     */
    private lateinit var homeViewModel: HomeViewModel
    lateinit var eventViewModel: EventViewModel
    lateinit var cameraViewModel: CameraViewModel
    lateinit var sirenViewModel: SirenViewModel

    /**
     * Counts taps on the drawer header. Taps one and two raise it to 1 and 2, and the third tap
     * sees 2 and runs the test-email check. It returns to 0 only from the server-switch dialog
     * callback.
     */
    var tapCount = 0
    var isActive = true
    /**
     * Copies of the launch intent's string extras, each set only when its key is present.
     */
    var intentTitle = ""
    var intentBody = ""
    var intentId = ""
    var intentUri = ""

    val activityTag = "SideMenuActivity"

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. It reacts only to RESULT_OK when the isEventCodeUpdated preference
     * is set.
     */
    private val eventFilterLauncher =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (preferenceManager.isEventCodeUpdated) {
                    val navHostFragment =
                        supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                    // Takes the first child of the nav host's fragment manager as the destination
                    // currently shown.
                    val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
                    // The flag is cleared before the type check, so a result that arrives while
                    // another destination is shown still consumes it without reloading.
                    preferenceManager.isEventCodeUpdated = false
                    if (currentFragment is HomeFragment) {
                        (currentFragment as HomeFragment?)?.loadEvents(true)
                    }
                }
            }
        }

    /**
     * The order below matters. initialize sets drawerLayout, navigationView and accountViewModel,
     * which setupNavigation reads, and the click listeners attach to menu items and icons that
     * those two steps have already prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sideMenuBinding = SideMenuBinding.inflate(layoutInflater)
        setContentView(sideMenuBinding.root)
        preferenceManager = AppPreferences(this)
        initialize()
        setupNavigation()
        tintHeaderIcons()
        setupClickListeners()

        // Creates a separate SettingsRepository just to call refresh; this is not the instance
        // held in preferenceRepository.
        SettingsRepository(this).refresh()

        // On tablets the status bar is painted denim blue. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // flag is needed for statusBarColor to take effect.
        if (DeviceUtils.isTablet(this)) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@SideMenuActivity, R.color.denim_blue)
            }
        }
        // Runs last. Depending on API level and granted permissions, it either starts the logger
        // directly or asks for permissions and finishes in onRequestPermissionsResult.
        requestStoragePermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 is the code requestStoragePermission uses. The logger starts only when
        // both requested storage permissions come back granted; a denial leaves it unstarted.
        if (requestCode == 0) {
            if (grantResults.size == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (SyneLinApp.logConfig == null) {
                        SyneLinApp.initLogger()
                    }
                }
            }
        }
    }

    /**
     * Does not call super, so back never navigates within the nav graph here. It always asks to
     * exit, and confirming finishes every activity in the task via finishAffinity.
     */
    override fun onBackPressed() {
        val message = resources.getString(R.string.msg_exit_app)
        PoolUtils.showConfirmDialog(message, this) { yes: Boolean ->
            if (yes) {
                finishAffinity()
            }
        }
    }

    /**
     * Dispatches by reference identity against the stored header views and the status badge.
     */
    override fun onClick(view: View?) {
        if (view === menuIcon) {
            // The menu icon toggles the start drawer: closed opens it, open closes it.
            val isOpen = drawerLayout?.isDrawerOpen(GravityCompat.START)!!
            if (!isOpen) {
                drawerLayout?.openDrawer(GravityCompat.START)
            } else {
                drawerLayout?.closeDrawer(GravityCompat.START)
            }
        } else if (view === notificationIcon) {
            // The event filter opens for the four plan IDs listed. Any other value, including an
            // unrecognised one, gets the subscribe prompt, and a positive answer navigates to the
            // subscription destination.
            when (preferenceRepository.getSubscriptionPlan()) {
                "com.synelin.monthlypremium", "com.synelin.basicmonthly", "com.synelin.basicannually", "com.synelin.premiumannual" -> {
                    // Launched through eventFilterLauncher so its OK result can trigger a
                    // HomeFragment event reload.
                    eventFilterLauncher.launch(
                        Intent(
                            this,
                            EventFilterActivity::class.java
                        )
                    )
                }

                else -> {
                    PoolUtils.showSubscribeDialog(this) {
                        if (it) {
                            navController?.navigate(R.id.action_nav_home_to_nav_subscription)
                        }
                    }
                }
            }
        } else if (view === callIcon) {
            // The distress-phone screen opens only for the two premium plan IDs. The two basic
            // IDs, "noSubscription" and any other value all get the same subscribe prompt.
            when (preferenceRepository.getSubscriptionPlan()) {
                "com.synelin.basicmonthly", "com.synelin.basicannually" -> {
                    PoolUtils.showSubscribeDialog(this) {
                        if (it) {
                            navController?.navigate(R.id.action_nav_home_to_nav_subscription)
                        }
                    }
                }

                "com.synelin.monthlypremium", "com.synelin.premiumannual" -> {
                    startActivity(Intent(this, SettingDistressPhoneNewActivity::class.java))
                }

                "noSubscription" -> {
                    PoolUtils.showSubscribeDialog(this) {
                        if (it) {
                            navController?.navigate(R.id.action_nav_home_to_nav_subscription)
                        }
                    }
                }

                else -> {
                    PoolUtils.showSubscribeDialog(this) {
                        if (it) {
                            if (view != null) {
                                navController?.navigate(R.id.action_nav_home_to_nav_subscription)
                            }
                        }
                    }
                }
            }
        } else if (view == sideMenuBinding.appBar.tvStatus) {
            // The badge reacts only in the hibernation state, which is also the only state where
            // updateStatusView adds the info icon to it.
            if (accountViewModel.welcomeShowStatus == SwitchStatus.hibernation.value) {
                val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
                val dialogLayout: View = layoutInflater.inflate(
                    R.layout.layout_hibernation_info_bottom_sheet, null
                )
                val iv_close: ImageView = dialogLayout.findViewById(R.id.ivCloseHibernation)
                // Because the sheet is made non-cancelable, this close icon is the only way to
                // dismiss it.
                iv_close.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                // below method is used to set cancelable to avoid user cancelling
                bottomSheetDialog.setCancelable(false)

                // dialog method to display bottom sheet dialog
                bottomSheetDialog.setContentView(dialogLayout)

                // below method is used to display bottom sheet.
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Anchors the snackbar to the nav drawer root; isSuccess defaults to false, which callers use
     * for errors.
     */
    private fun showSnackbar(message: String, isSuccess: Boolean = false) {
        PoolUtils.showSnackbar(sideMenuBinding.navDrawer, message, this, isSuccess)
    }

    private fun setupClickListeners() {
        sideMenuBinding.versionLabel.setOnClickListener {
        }
        // Returning true consumes the click, so NavigationUI does not also try to navigate to a
        // nav_logout destination.
        navigationView?.menu?.findItem(R.id.nav_logout)?.setOnMenuItemClickListener {
            val title = resources.getString(R.string.logout_msg)
            PoolUtils.showConfirmDialog(title, this) {
                if (it) {
                    // Shows progress immediately; logout's InProgress callback may show it again.
                    showDialog()
                    logout(false)
                } else {
                    dismissDialog()
                }
            }
            true
        }
        // Hidden server switch: the first two header taps only count, and later taps check whether
        // the signed-in email appears in the test_email array.
        navigationView?.getHeaderView(0)?.let { headerView ->
            headerView.findViewById<ConstraintLayout>(R.id.constraintLayout)
                .setOnClickListener {
                    if (tapCount >= 2) {
                        headerView.resources.getStringArray(R.array.test_email)
                            .let { testEmailList ->
                                for (email in testEmailList) {
                                    if (email == accountViewModel.email) {
                                        drawerLayout?.closeDrawer(GravityCompat.START)

                                        val title: String
                                        // The dialog text depends on the current base URL: on the
                                        // production URL it offers switching to staging, and on
                                        // any other URL it offers switching to live.
                                        if (ApiConfig.getBaseUrl() == "https://prod-v1.api.example") {
                                            title =
                                                headerView.resources.getString(R.string.live_to_staging_text)
                                        } else {
                                            title =
                                                headerView.resources.getString(R.string.staging_to_live_text)
                                        }
                                        PoolUtils.showUrlChangeDialog(
                                            title,
                                            this
                                        ) {
                                            if (it) {
                                                // A confirmed switch logs out with isFromChangeUrl
                                                // true, and logout flips the base URL only after the
                                                // logout succeeds.
                                                logout(true)
                                            }
                                            // Reset whether the dialog is confirmed or declined.
                                            // If the email is not in the list, tapCount stays at 2
                                            // and every later tap repeats the check.
                                            tapCount = 0
                                        }
                                        break
                                    }
                                }
                            }
                    } else {
                        tapCount += 1
                    }
                }
        }
        // Deletion is refused while a siren is linked or a camera is linked or ready. The user
        // must unlink everything first and is told so in a snackbar.
        navigationView?.menu?.findItem(R.id.nav_delete_user)?.setOnMenuItemClickListener {
            val title = resources.getString(R.string.delete_account_title)
            val subtitle = resources.getString(R.string.delete_account_msg)
            PoolUtils.showSubtitleDialog(title, subtitle, this) {
                if (it) {
                    if (sirenViewModel.isLinked() || cameraViewModel.isCameraLinked() || cameraViewModel.isCameraReady()) {
                        val message = resources.getString(R.string.unlink_all_error)
                        showSnackbar(message, false)
                    } else {
                        deleteAccount()
                    }
                } else {
                    dismissDialog()
                }
            }
            true
        }
        menuIcon?.setOnClickListener(this)
        notificationIcon?.setOnClickListener(this)
        callIcon?.setOnClickListener(this)
        // The settings and developer-setting items are hidden, and subscription is shown, each
        // time the listeners are set up.
        navigationView?.menu?.findItem(R.id.nav_settings)?.isVisible = false

        navigationView?.menu?.findItem(R.id.nav_subscription)?.isVisible = true
        navigationView?.menu?.findItem(R.id.nav_developer_setting)?.isVisible = false
        sideMenuBinding.appBar.tvStatus.setOnClickListener(this)
    }

    /**
     * Must run after initToolbarAndHeader has found the views; on phones the layout colours are
     * left as they are.
     */
    fun tintHeaderIcons() {
        if (DeviceUtils.isTablet(this)) {
            notificationIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white))
            callIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white))
            menuIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white))
            restoreText?.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    private fun initialize() {
        preferenceRepository = SettingsRepository(this)

        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // Produces "versionName (versionCode)"; for example, name 1.4 and code 12 give "1.4
            // (12)". The label is cleared if the package lookup fails.
            val version = pInfo.versionName + " (" + pInfo.versionCode + ")"
            sideMenuBinding.versionLabel.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            sideMenuBinding.versionLabel.text = ""
        }

        // Toolbar views are found before the view models are created; loadToken and
        // updateStatusView at the end need accountViewModel and homeViewModel.
        initToolbarAndHeader()
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        eventViewModel = ViewModelProvider(this)[EventViewModel::class.java]
        cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        sirenViewModel = ViewModelProvider(this)[SirenViewModel::class.java]

        // Stores the default progress dialog in the inherited progressDialog field.
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        drawerLayout = findViewById<DrawerLayout>(R.id.navDrawer)
        navigationView = findViewById<NavigationView>(R.id.navView)
        // Notification extras pick the startup action. The title "toddler detected" and the id
        // "smart_siren_mode_trigger" both set isSirenDialogShow and open the settings menu after
        // 2000 ms. The title "pool pro detected" shows the pool dialog at once. The id is read
        // only when the title matches neither of the two.
        intent?.let {
            if (it.hasExtra("eventType")) {
                eventType = it.getStringExtra("eventType").toString()
                hasEventType = true
            }
            if (it.hasExtra("title")) {
                intentTitle = it.getStringExtra("title").toString()
                if (intentTitle == "toddler detected") {
                    preferenceManager.isSirenDialogShow = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        openSettingsMenu()
                    }, 2000)
                } else if (intentTitle == "pool pro detected") {
                    showPoolAreaDialog()
                } else if (it.hasExtra("id")) {
                    intentId = it.getStringExtra("id").toString()
                    if (intentId == "smart_siren_mode_trigger") {
                        preferenceManager.isSirenDialogShow = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            openSettingsMenu()
                        }, 2000)
                    }
                }
            }
            if (it.hasExtra("body")) {
                intentBody = it.getStringExtra("body").toString()
            }
            if (it.hasExtra("uri")) {
                intentUri = "${it.getStringExtra("uri")}"
            }
        }

        loadToken()
        // On the staging base URL, appends the staging suffix to whatever the label already holds:
        // the version text, or empty text if the version lookup failed.
        if (ApiConfig.getBaseUrl() == "http://staging.api.example:8080") {
            sideMenuBinding.versionLabel.text =
                sideMenuBinding.versionLabel.text.toString() + resources.getString(R.string.staging)
        }

        // Sets the badge from the stored status; updateProfile refreshes it later from a profile
        // response.
        updateStatusView(accountViewModel.welcomeShowStatus)
    }

    /**
     * The icons are looked up inside the toolbar's header layout, so they stay null when that
     * layout is missing.
     */
    fun initToolbarAndHeader() {
        toolbar = findViewById(R.id.toolbar)
        headerLayout = toolbar.findViewById(R.id.constraintLayout)
        notificationIcon = headerLayout?.findViewById(R.id.ivNotification)
        callIcon = headerLayout?.findViewById(R.id.ivCall)
        restoreText = headerLayout?.findViewById(R.id.tvRestore)
        menuIcon = headerLayout?.findViewById(R.id.ivMenu)
    }

    fun setupNavigation() {
        // The layout's FragmentContainerView has its NavHostFragment but no view yet in onCreate.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Listing these destinations as top level makes the up action open the drawer on them
        // instead of going back. When navigateUp cannot handle up, the fallback listener returns
        // false.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_home,
            R.id.nav_settings,
            R.id.nav_setup_guide,
            R.id.nav_subscription,
            R.id.nav_faqs,
            R.id.nav_terms,
            R.id.nav_privacy,
            R.id.nav_contact_support,
            R.id.nav_logout
        ).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener { false }
            .build()

        // navController is not null here because it was assigned just above from the
        // NavHostFragment.
        navigationView?.let { NavigationUI.setupWithNavController(it, navController!!) }
        navigationView?.getHeaderView(0)?.let { headerView ->
            val tvUserName = headerView.findViewById<TextView>(R.id.tvFirstLastName)
            // Joins the first and last names with a space, so two empty names show a single space.
            val name = accountViewModel.firstName + " " + accountViewModel.lastName
            tvUserName.text = name
            headerView.findViewById<TextView>(R.id.tvEmail).text =
                accountViewModel.email
            // The initial is written only for a non-blank name; for example, "Ana" gives "A".
            // Otherwise the layout's own text stays.
            if (accountViewModel.firstName.isNotEmpty() && !accountViewModel.firstName
                    .isBlank()
            ) {
                headerView.findViewById<TextView>(R.id.tvFirst).text =
                    "${accountViewModel.firstName[0]}"
            }
            if (accountViewModel.lastName
                    .isNotEmpty() && !accountViewModel.lastName.isBlank()
            ) {
                headerView.findViewById<TextView>(R.id.tvLast).text =
                    "${accountViewModel.lastName[0]}"
            }
        }

        // Clearing the tint list shows the menu icons in their own drawable colours instead of one
        // tint.
        navigationView?.itemIconTintList = null
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.label) {
                resources.getString(R.string.synelin_all_peace_of_mind) -> {
                }

                resources.getString(R.string.synelin_subscription) -> {
                }
            }
        }

        if (intent.hasExtra("navigate_Subscription")) {
            val navigateSubscription = intent.getStringExtra("navigate_Subscription").toString()
            if (!navigateSubscription.isBlank()) {
            }
        }
    }

    /**
     * show() is called before the lookups because the dialog inflates its custom view only when
     * shown; before that, findViewById returns null.
     */
    fun showPoolAreaDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setView(R.layout.dialog_pool_area_confirm)
            .setCancelable(false).show()
        val btnOn = dialog.findViewById<Button>(R.id.btnOn)
        val btnOff = dialog.findViewById<Button>(R.id.btnOff)
        dialog.findViewById<ImageView>(R.id.ivPoolImage)?.apply {
            // Coil loads the remote pool image into the ImageView and uses the camera thumbnail
            // both while loading and when the load fails.
            val imageLoader = Coil.imageLoader(this.context)
            val request = ImageRequest.Builder(this.context)
                .data("https://images.pexels.com/photos/261105/pexels-photo-261105.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1")
                .target(this)
            request.placeholder(R.drawable.img_camera_thumb)
                .error(R.drawable.img_camera_thumb)
            imageLoader.enqueue(request.build())
        }
        // Both buttons do the same thing: show the feedback dialog, then close this one. No choice
        // is recorded here.
        btnOn?.setOnClickListener {
            showFeedbackDialog()
            DialogUtils.dismissDialog(dialog)

        }
        btnOff?.setOnClickListener {
            showFeedbackDialog()
            DialogUtils.dismissDialog(dialog)
        }
    }

    /**
     * The dialog cannot be cancelled by the user; it closes itself after 2000 ms.
     */
    fun showFeedbackDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialog).setView(R.layout.dialog_feedback)
            .setCancelable(false).show()

        dialog.findViewById<TextView>(R.id.tvInfoText)?.apply {
            // The user's full name fills the thank-you string's format argument.
            val name = accountViewModel.firstName + " " + accountViewModel.lastName
            this.text =
                resources.getString(R.string.thank_you_for_the_feedback, name)
        }

        Handler(Looper.getMainLooper()).postDelayed({
            DialogUtils.dismissDialog(dialog)
        }, 2000)
    }

    /**
     * isFromChangeUrl is true only for the hidden server switch; the plain drawer logout passes
     * false.
     */
    fun logout(isFromChangeUrl: Boolean) {
        accountViewModel.logOut { result ->
            when (result) {
                is APIResult.Success -> {
                    if (isFromChangeUrl) {
                        // Switches between the live and the staging server
                        val message: Int = if (ApiConfig.getBaseUrl() == "https://prod-v1.api.example") {
                            ApiConfig.setBaseUrl("http://staging.api.example:8080")
                            R.string.you_are_in_staging
                        } else {
                            ApiConfig.setBaseUrl("https://prod-v1.api.example")
                            R.string.you_are_in_live
                        }
                        val msg = Toast.makeText(this, resources.getString(message), Toast.LENGTH_SHORT)
                        msg.show()
                    }
                    dismissDialog()
                    // Clearing logConfig lets requestStoragePermission or
                    // onRequestPermissionsResult start the logger again on the next launch.
                    SyneLinApp.logConfig = null
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                    // LoginActivity is started first, then finishAffinity removes every activity
                    // in the task, so back cannot return to this screen.
                    finishAffinity()
                }

                is APIResult.Failure -> {
                    // On failure the user stays on this screen; the error shows as a snackbar and
                    // progress is hidden.
                    val err = result.message.toString()
                    showSnackbar(err, false)
                    dismissDialog()
                }

                APIResult.InProgress -> {
                    showDialog()
                }
            }
        }
    }

    fun deleteAccount() {
        // Follows the same InProgress, Success, Failure handling as logout, but success leads to
        // SelectAccountActivity and no server setting changes.
        accountViewModel.deleteUserApi { result ->
            when (result) {
                is APIResult.Success -> {
                    val intent = Intent(this, SelectAccountActivity::class.java)
                    startActivity(intent)
                    finishAffinity()
                    dismissDialog()
                }

                is APIResult.Failure -> {
                    val err = result.message.toString()
                    showSnackbar(err)
                    dismissDialog()
                }

                APIResult.InProgress -> {
                    showDialog()
                }
            }
        }
    }

    /** Shows the hub status that came with the home profile. */
    fun updateProfile(profile: ProfileResponse) {
        updateStatusView(profile.status)
    }

    /**
     * Maps the three known status values to label, colours and background. Any other value leaves
     * the badge unchanged. Offline and online clear the compound drawables so an earlier
     * hibernation icon is removed.
     */
    fun updateStatusView(status: String) {
        if (status == SwitchStatus.offline.value) {
            sideMenuBinding.appBar.tvStatus.text = "offline"
            sideMenuBinding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
            sideMenuBinding.appBar.tvStatus.setBackgroundResource(R.drawable.draw_back_home_offline)
            sideMenuBinding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else if (status == SwitchStatus.online.value) {
            sideMenuBinding.appBar.tvStatus.text = "online"
            sideMenuBinding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
            sideMenuBinding.appBar.tvStatus.setBackgroundResource(R.drawable.draw_back_home_online)
            sideMenuBinding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else if (status == SwitchStatus.hibernation.value) {
            sideMenuBinding.appBar.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
            sideMenuBinding.appBar.tvStatus.text = "hibernation"
            sideMenuBinding.appBar.tvStatus.setBackgroundResource(R.drawable.draw_back_home_hibernation)
            // The end-side info icon marks the hibernation badge, and in that state onClick opens
            // the hibernation bottom sheet.
            sideMenuBinding.appBar.tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info), null)
        }
    }

    /**
     * True only when both legacy storage permissions are granted; one alone is not enough.
     */
    private fun hasStoragePermissions(): Boolean {
        val result: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result1: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission() {
        val sdkApi = Build.VERSION.SDK_INT
        // Below API 33 (TIRAMISU) the logger needs both storage permissions; from 33 on it starts
        // without asking. Below API 23 no runtime request is made.
        if (sdkApi < Build.VERSION_CODES.TIRAMISU) {
            if (hasStoragePermissions()) {
                if (SyneLinApp.logConfig == null) {
                    SyneLinApp.initLogger()
                }
            } else {
                if (sdkApi >= Build.VERSION_CODES.M) {
                    // Request code 0 is the one onRequestPermissionsResult checks. READ is listed
                    // first and WRITE second.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 0
                    )
                }
            }
        } else {
            if (SyneLinApp.logConfig == null) {
                SyneLinApp.initLogger()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Looks the controller up again from the nav host view before each up action.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        return NavigationUI.navigateUp(navController!!, appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    fun loadToken() {
        // The cached token is reused only when its expiry time is still ahead of
        // System.currentTimeMillis() and the token is non-empty. Otherwise a new token is fetched.
        if (accountViewModel.tokenExpireTime > System.currentTimeMillis()) {
            if (accountViewModel.accessToken.isNotEmpty()) {
                // The lapp base URL is built from the token's area domain: a domain D gives
                // "D/api/lapp/".
                ApiConfig.setLappBaseUrl("${accountViewModel.tokenAreaDomain}/api/lapp/")
                EZGlobalSDK.getInstance().setAccessToken(accountViewModel.accessToken)
                return
            }
        }
        // On success with a non-null token, the token, expiry and area domain are saved for the
        // next cached check, then the same URL and SDK setup as the cached path runs. A failure or
        // a null token leaves things as they are.
        homeViewModel.getToken { res ->
            when (res) {
                is APIResult.Success -> {
                    res.data.let {
                        if (it.token != null) {
                            accountViewModel.setAccessToken(res.data.token.accessToken)
                            accountViewModel.setTokenExpireTime(res.data.token.expireTime)
                            accountViewModel.setTokenAreaDomain(res.data.token.areaDomain)
                            ApiConfig.setLappBaseUrl("${it.token.areaDomain}/api/lapp/")
                            EZGlobalSDK.getInstance().setAccessToken(it.token.accessToken)
                        }
                    }
                }

                is APIResult.Failure -> {

                }

                APIResult.InProgress -> {
                }
            }
        }

    }

    /**
     * Triggers the settings item of the navigation menu.
     */
    fun openSettingsMenu() {
        // Used by the delayed siren-notification paths in initialize; does nothing when
        // navigationView is null.
        navigationView?.menu?.performIdentifierAction(R.id.nav_settings, 0)
    }

    fun openSubscriptionMenu() {
        // Same mechanism as openSettingsMenu, for the subscription item that setupClickListeners
        // makes visible.
        navigationView?.menu?.performIdentifierAction(R.id.nav_subscription, 0)
    }
}
