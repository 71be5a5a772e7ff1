/*
 * Shows one detected event in detail, with its date, duration, thumbnail or video, an event-type
 * spinner, a yes/no question for pool-pro and toddler candidates, and a feedback prompt. The event
 * arrives either as a parcel or as notification extras. With notification extras it is fetched by
 * id through EventViewModel, after an optional two-step alarm dialog. bindEventData drives the
 * display: it fills the spinner, loads the thumbnail, then calls setupQuestion, which starts the
 * video. A delayed hideRunnable later switches the view by subscription plan. Spinner changes and
 * feedback answers go to the view model, and the back action reports whether the type changed.
 */
package com.synelin.ui.screen.event

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.MediaController
import android.widget.Spinner

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.SpinnerData
import com.synelin.data.enum_.EventCode
import com.synelin.data.enum_.EventFeedBack
import com.synelin.data.enum_.EventStatus
import com.synelin.data.enum_.NotificationType
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.adapter.EventArrayAdapter_pq
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.setting.SettingDistressPhoneNewActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.subscription.SubscriptionActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import app.binding.ActivityEventDetailsBinding
import app.prefs.AppPreferences
import util.PoolUtils

import jp.wasabeef.blurry.Blurry

class EventDetailQuestionActivity : BaseActivity(),
    View.OnClickListener {
    private lateinit var binding: ActivityEventDetailsBinding
    lateinit var eventViewModel: EventViewModel
    private lateinit var preferenceManager: AppPreferences
    lateinit var accountViewModel: AccountViewModel
    /**
     * Overrides the base activity's handler and is assigned at the start of initialize, before
     * anything posts hideRunnable on it.
     */
    override lateinit var handler: Handler
    lateinit var mediaController: MediaController
    /**
     * True only when the screen was opened from notification extras; back then navigates to
     * SideMenuActivity instead of returning a result.
     */
    private var fromNotification = false
    lateinit var spinnerAdapter: EventArrayAdapter_pq
    /**
     * Set once a type change request starts. It hides the pool/toddler question in later layout
     * passes and is returned as "isEventCodeUpdated" on back.
     */
    private var codeUpdated: Boolean = false
    /**
     * Holds an empty Event until bindEventData runs, either from the parcel extra or from the
     * loadEvent response.
     */
    var event: Event = Event()
    var tag = "EventDetail"
    /**
     * Backs spinnerAdapter, and spinner positions index straight into it, so the order
     * PoolUtils.populateSpinnerData fills it in decides which type each index means.
     */
    var spinnerData = ArrayList<SpinnerData>()

    var notificationId = ""
    var eventType: String = ""
    /**
     * Title and body come from notification extras and appear only in the emergency dialogs.
     */
    var title: String = ""
    var body: String = ""
    var text: String = ""
    /**
     * Name of the type shown before the latest change, used only as the "from" part of the
     * analytics message.
     */
    var selectedEventType: String = ""


    /**
     * Runs on handler 5000 ms after the first video frame renders, or 5000 ms after setup when
     * there is no video. Premium plans hide the upsell texts and show either the question or the
     * spinner. Other plans swap the video for the still image, show the upsell and pause playback.
     */
    private val hideRunnable = Runnable {
        if (preferenceManager.subscription == "com.synelin.monthlypremium" || preferenceManager.subscription == "com.synelin.premiumannual") {
            binding.becomePremiumText.gone()
            binding.premiumMsgText.gone()
            // The question stays only for an unconfirmed pool-pro or toddler candidate that no
            // request in this session has changed yet.
            if ((event.code == "pool_pro_detected" || event.code == "toddler_detected") && !event.isCodeUpdatedByUser && !codeUpdated) {
                binding.poolQuestionLayout.visible()
                binding.eventSpinnerCard.gone()
            } else {
                binding.poolQuestionLayout.gone()
                binding.eventSpinnerCard.visible()
            }
        } else {
            binding.becomePremiumText.visible()
            binding.premiumMsgText.visible()
            binding.eventSpinnerCard.gone()
            binding.eventVideo.gone()
            binding.eventImage.visible()

            // Spinner's onDetachedFromWindow is not public, so it is invoked through reflection to
            // dismiss a dropdown the user may have open. Any failure is only printed and the rest
            // still runs.
            try {
                val method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                method.isAccessible = true
                method.invoke(binding.eventSpinner)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.eventVideo.pause()
        }

    }



    /**
     * Picks the spinner position or the question layout from event.code and isCodeUpdatedByUser,
     * then starts the video setup. spinnerAdapter must already exist, so this runs only from
     * bindEventData. Example: "pet_detected" selects index 2, marks that item selected, and
     * attaches the listener after 1000 ms.
     */
    private fun setupQuestion() {
        Log.d(tag, "setQuestionHideShow: event=" + Gson().toJson(event))
        // A drowning event appends a distress item, selects index 4 for it, and locks the spinner
        // by disabling it and removing its background.
        if (event.code == "drowning_detected") {
            spinnerData.add(
                SpinnerData(
                    R.drawable.ic_distress_alarm_event,
                    R.drawable.ic_white_distress,
                    "Distress Alarm",
                    "drowning_detected",
                    true
                )
            )
            spinnerAdapter.notifyDataSetChanged()
            // Index 4 is the slot this code expects the appended distress entry to take after the
            // populated items.
            binding.eventSpinner.setSelection(4, true)
            binding.eventSpinner.isEnabled = false
            binding.eventSpinner.background = null

        } else if (event.code == "toddler_detected" && !event.isCodeUpdatedByUser) {
            binding.poolQuestionLayout.visible()
            binding.eventSpinnerCard.gone()
            binding.questionText.text = resources.getString(R.string.toodler_question)
        } else if (event.code == "toddler_detected" && event.isCodeUpdatedByUser) {
            binding.eventSpinner.setSelection(3, true)
            (spinnerAdapter.getItem(3) as SpinnerData?)?.isSelected = true
            spinnerAdapter.notifyDataSetChanged()
        } else if (event.code == "pool_pro_detected" && !event.isCodeUpdatedByUser) {
            binding.poolQuestionLayout.visible()
            binding.eventSpinnerCard.gone()
            binding.questionText.text = resources.getString(R.string.pool_question)
        } else if (event.code == "pool_pro_detected" && event.isCodeUpdatedByUser) {
            binding.eventSpinner.setSelection(1, true)
            (spinnerAdapter.getItem(1) as SpinnerData?)?.isSelected = true
            spinnerAdapter.notifyDataSetChanged()
        } else if (event.code == "person_detected") {
            binding.eventSpinner.setSelection(0, true)
            (spinnerAdapter.getItem(0) as SpinnerData?)?.isSelected = true
            spinnerAdapter.notifyDataSetChanged()
        } else if (event.code == "pet_detected") {
            binding.eventSpinner.setSelection(2, true)
            (spinnerAdapter.getItem(2) as SpinnerData?)?.isSelected = true
            spinnerAdapter.notifyDataSetChanged()
        } else {
            binding.eventSpinner.setSelection(0, true)
            (spinnerAdapter.getItem(0) as SpinnerData?)?.isSelected = true
            spinnerAdapter.notifyDataSetChanged()
        }
        setupVideoPlayer()
        // The listener is attached 1000 ms later so the programmatic setSelection calls above are
        // not sent as user type changes. Unconfirmed pool/toddler candidates get no listener here,
        // because the Yes and No handlers attach it.
        if (!(event.code == "pool_pro_detected" || event.code == "toddler_detected") || event.isCodeUpdatedByUser) {
            Handler(Looper.getMainLooper()).postDelayed({ setupSpinnerListener() }, 1000)
        }
        // Codes that match no EventCode name hide the spinner card entirely, even after the
        // branches above have chosen a position.
        var flag = false
        for (type in EventCode.values()) {
            if (type.name == event.code) {
                flag = true
                break
            }
        }
        if (!flag) {
            binding.eventSpinnerCard.gone()
        }
    }

    /**
     * Styles the app-bar status chip from accountViewModel.welcomeShowStatus. Values other than
     * offline, online and hibernation leave the chip as it is.
     */
    private fun updateSwitchStatus() {
        binding.appBar.backButton.setImageResource(R.drawable.ic_arrow_back_white)
        val status = accountViewModel.welcomeShowStatus
        if (status == SwitchStatus.offline.value) {

            binding.appBar.statusText.text = "offline"
            binding.appBar.statusText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.appBar.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
            binding.appBar.statusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else if (status == SwitchStatus.online.value) {
            binding.appBar.statusText.text = "online"
            binding.appBar.statusText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.denim_dark
                )
            )
            binding.appBar.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
            binding.appBar.statusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )

        } else if (status == SwitchStatus.hibernation.value) {
            // Only hibernation gets a trailing info icon, and tapping the chip in that state opens
            // the hibernation bottom sheet in onClick.
            binding.appBar.statusText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.appBar.statusText.text = "hibernation"
            binding.appBar.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)
            binding.appBar.statusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info),
                null
            )
        }
    }


    /**
     * Shows a snackbar on the root view. success defaults to false, so callers pass true only for
     * positive outcomes.
     */
    private fun showMessage(
        errorMessage: String,
        success: Boolean = false
    ) {
        PoolUtils.showSnackbar(
            binding.cvRoot,
            errorMessage,
            this@EventDetailQuestionActivity,
            success
        )
    }

    /**
     * Applies only to notification type ALARM, and only when emergency alerts are enabled in
     * SettingsRepository. Otherwise nothing is shown.
     */
    private fun handleAlarmNotification(type: String) {
        if (type == NotificationType.ALARM.type) {
            val settingsRepo = SettingsRepository(this@EventDetailQuestionActivity)
            if (settingsRepo.isEmergencyAlertEnabled) {
                val des = resources.getString(R.string.active_emergency_service_description)
                // Two dialogs in a row: the first offers the emergency service, and the second
                // asks to trigger the phone call. The notified flag is cleared after the second
                // dialog whatever the answer, or straight away if the first is declined.
                PoolUtils.showEmergencyDialog(title, body, des, this) { isConfirmed ->
                    if (isConfirmed) {
                        val confirm = resources.getString(R.string.trigger_phone_call)
                        PoolUtils.showEmergencyDialog(
                            title,
                            body,
                            confirm,
                            this@EventDetailQuestionActivity
                        ) { isTriggered ->
                            SettingsRepository(this@EventDetailQuestionActivity).setNotified(false)
                            // The voice alert request is sent only when the second dialog is
                            // confirmed.
                            if (isTriggered)
                                observeEventUpdateState()
                        }


                    } else {
                        SettingsRepository(this@EventDetailQuestionActivity).setNotified(false)
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this sends the voice alert trigger request and shows its progress and
     * result message.
     */
    private fun observeEventUpdateState() {
        eventViewModel.voiceAlertTriggerApi() { result ->
            when (result) {
                is APIResult.Success -> {
                    binding.liveProgress.gone()
                    showMessage(result.message.toString())
                }

                is APIResult.Failure -> {
                    binding.liveProgress.gone()
                    showMessage(result.message.toString())
                }

                is APIResult.InProgress -> {
                    binding.liveProgress.visible()
                }
            }
        }

    }

    /**
     * Records the current selection as the "from" type, then routes every later selection through
     * changeEventType. It is called again by the Yes and No handlers, and each call replaces the
     * previous listener.
     */
    private fun setupSpinnerListener() {
        selectedEventType = spinnerData[binding.eventSpinner.selectedItemPosition].name
        binding.eventSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, i: Int, id: Long) {
                val item = parent.getItemAtPosition(i)
                Log.d(tag, "onItemSelected: item =" + item)
                val selectData = spinnerData[i]
                Log.d(
                    tag,
                    "onItemSelected: Selected Data =" + selectData.name + " Selected Data =" + selectData.image
                )
                // Logs the change from the previous type name to the new one before the request is
                // sent.
                PoolUtils.logAnalyticsEvent(
                    "event_type_changed",
                    "User changed the event type from $selectedEventType to ${selectData.name}",
                    this@EventDetailQuestionActivity
                )
                selectedEventType = selectData.name
                // event.id is asserted non-null here, so a selection on an event without an id
                // throws.
                changeEventType(selectData.code, event.id!!, i)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Sends the new code for event id through the view model. Spinner marks are moved only on
     * success, where all items are cleared and item i alone is marked.
     */
    fun changeEventType(
        code: String,
        id: String,
        i: Int
    ) {
        // The callback is invoked for each state. InProgress shows the progress bar, and Success
        // or Failure hides it and shows the server message, which is asserted non-null.
        eventViewModel.changeEventTypeApi(id, code) { result ->
            when (result) {
                is APIResult.Success -> {
                    clearSelections()
                    spinnerData[i].isSelected = true
                    spinnerAdapter.notifyDataSetChanged()
                    codeUpdated = true
                    // The view model is told about the change as well as the local codeUpdated
                    // flag.
                    eventViewModel.setEventCodeUpdated(true)
                    binding.liveProgress.gone()
                    showMessage(result.message!!, true)
                }

                is APIResult.Failure -> {
                    showMessage(result.message!!)
                    binding.liveProgress.gone()
                }

                is APIResult.InProgress -> {
                    // codeUpdated is raised as soon as the request starts, so it is true once any
                    // change request has begun.
                    codeUpdated = true
                    binding.liveProgress.visible()
                }
            }

        }
    }


    /**
     * Sets up the layout by plan and starts playback. It is also called again when the
     * subscription screen returns RESULT_OK, so it must tolerate repeated calls.
     */
    private fun setupVideoPlayer() {
        // A fresh MediaController is built on each call and attached to the video view.
        mediaController = MediaController(this)
        binding.eventVideo.setMediaController(mediaController)
        // Premium plans get the video view, with the image kept invisible rather than gone so it
        // still holds its space. Either the question or the spinner card is shown, using the same
        // rule as hideRunnable.
        if (preferenceManager.subscription == "com.synelin.monthlypremium"
            || preferenceManager.subscription == "com.synelin.premiumannual"
        ) {
            if ((event.code == "pool_pro_detected" || event.code == "toddler_detected") && !event.isCodeUpdatedByUser && !codeUpdated) {
                binding.poolQuestionLayout.visible()
                binding.eventSpinnerCard.gone()
            } else {
                binding.poolQuestionLayout.gone()
                binding.eventSpinnerCard.visible()
            }
            binding.eventImage.invisible()
            binding.eventVideo.visible()
        } else {
            // Non-premium plans show neither the question nor the spinner here. hideRunnable later
            // reveals the upsell texts.
            binding.poolQuestionLayout.gone()
            binding.eventSpinnerCard.gone()
        }
        // The upsell texts are hidden for every plan at this point, and only hideRunnable makes
        // them visible for non-premium users.
        binding.becomePremiumText.gone()
        binding.premiumMsgText.gone()

        // Both checks pass only for a non-null, non-empty link.
        if (event.videoLink.isNullOrEmpty().not() && event.videoLink!!.isNotEmpty()) {
            binding.eventVideo.setVideoURI(Uri.parse(event.videoLink!!))
            binding.eventVideo.start()
            // The render-start event marks the first visible frame. From then the 5000 ms
            // countdown to hideRunnable begins and the loading spinner is removed.
            binding.eventVideo.setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.videoProgress.gone()
                    handler.postDelayed(hideRunnable, 5000L)
                }
                // Returning false leaves the info event unhandled for any other listener.
                false
            }
        } else {
            // Without a video, the still image is shown and hideRunnable is still scheduled 5000
            // ms out, so both paths reach the plan-specific layout.
            binding.videoProgress.gone()
            binding.eventVideo.gone()
            binding.eventImage.visible()
            handler.postDelayed(hideRunnable, 5000L)
        }

    }

    /**
     * Sends an acknowledgment with a status and a feedback value. bindEventData passes the ACTIVE
     * status with empty feedback, and the confirm buttons pass an empty status with a YES or NO
     * feedback.
     */
    private fun submitFeedback(id: String, status: String, it: String) {
        eventViewModel.eventsAcknowledgment(id, status, it) { result ->
            when (result) {
                is APIResult.Success -> {
                    // The progress dialog shown during InProgress is dismissed on both Success and
                    // Failure.
                    dismissDialog()
                    // Inside this loop "it" is the returned event, not the feedback parameter.
                    result.data?.forEach {
                        if (id == it.id) {
                            it.status = it.status.toString()
                            it.feedback = it.feedback.toString()
                        }
                        // The card is hidden if any returned event, not only the matching one,
                        // carries non-empty feedback.
                        if (!it.feedback.isNullOrEmpty()) {
                            binding.feedbackCard.gone()
                        }
                    }
                }

                is APIResult.Failure -> {
                    dismissDialog()
                }

                is APIResult.InProgress -> {
                    // Shows a blocking progress dialog while the request runs.
                    showDialog()

                }

            }

        }
    }

    /**
     * The steps run in a set order. The handler and preferences are created before bindEventData,
     * because the video setup posts on the handler and the layout code reads the plan. The view
     * models are created before updateSwitchStatus reads accountViewModel.
     */
    private fun initialize() {
        handler = Handler(Looper.getMainLooper())
        // Initialize the ProgressDialog
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        // Gives access to the stored subscription plan, which later layout and click logic compare
        // against the plan strings.
        preferenceManager = AppPreferences(this)
        eventViewModel = ViewModelProvider(this)[EventViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        updateSwitchStatus()


        // A parcel "Event" extra is bound at once. The !! assertion throws if the extra is present
        // but cannot be read as an Event.
        if (intent.hasExtra("Event")) {
            event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed getParcelableExtra, and older versions fall back
                // to the untyped overload.
                intent.getParcelableExtra("Event", Event::class.java)!!
            } else {
                intent.getParcelableExtra("Event")!!
            }
            bindEventData()

        } else if (intent.hasExtra("id") && intent.hasExtra("eventType") && intent.hasExtra("title") && intent.hasExtra("body") && intent.hasExtra(
                "uri"
            )
        ) {
            // The notification path needs all five extras, although "uri" is never read. It
            // fetches the event by id instead of receiving it.
            fromNotification = true
            notificationId = intent.getStringExtra("id") ?: ""
            eventType = intent.getStringExtra("eventType") ?: ""
            title = intent.getStringExtra("title") ?: ""
            body = intent.getStringExtra("body") ?: ""
            Log.d(tag, "init: prference plan  = ${preferenceManager.subscription}")
            // Only the two premium plans run the alarm dialog. Basic plans, "noSubscription" and
            // any other value skip it, and all of them then load the event.
            when (preferenceManager.subscription) {
                "com.synelin.monthlypremium" -> {
                    handleAlarmNotification(eventType)
                }

                "com.synelin.premiumannual" -> {
                    handleAlarmNotification(eventType)
                }

                "com.synelin.basicmonthly",
                "com.synelin.basicannually",
                "noSubscription" -> {

                }
            }
            loadEvent(notificationId)
        } else {
            // With neither set of extras present, only the empty-state text is shown. Click
            // listeners are never attached in that case.
            showEmptyState()
        }
        Log.d(tag, "init: event Image=" + event.thumbnailLink)


    }

    /**
     * Fetches the event by id. InProgress hides the content and shows progress, Success replaces
     * event and binds it, and Failure shows the asserted message and the empty state.
     */
    private fun loadEvent(id: String) {
        eventViewModel.getEventDetail(id) { result ->
            when (result) {

                is APIResult.Success -> {
                    // This is the only place that replaces event after initialize, and it is
                    // followed by a full bindEventData pass.
                    event = result.data
                    bindEventData()
                    binding.liveProgress.gone()
                    binding.contentScroll.visible()
                }

                is APIResult.Failure -> {
                    showMessage(result.message!!)
                    binding.contentScroll.visible()
                    showEmptyState()

                }

                is APIResult.InProgress -> {
                    binding.liveProgress.visible()
                    binding.contentScroll.gone()
                }

            }
        }
    }

    /**
     * Clears the selected mark on every spinner item, so that changeEventType can then mark
     * exactly one.
     */
    fun clearSelections() {
        for (item in spinnerData) {
            item.isSelected = false
        }
    }

    /**
     * Captures whatever eventImage shows and writes a blurred copy back into it, for non-premium
     * users. isMain waits 1000 ms before capturing, and false captures at once.
     */
    fun updateBlurEffect(isMain: Boolean) {
        if (isMain) {
            // The 1000 ms delay gives the loaded thumbnail time to be drawn before it is captured.
            Handler(Looper.getMainLooper()).postDelayed({
                Blurry.with(this@EventDetailQuestionActivity)
                    .radius(25)
                    .sampling(1)
                    .color(Color.argb(66, 0, 0, 0)) // Dark overlay to enhance blur
                    .async()          // Runs in the background
                    .capture(binding.eventImage)
                    .into(binding.eventImage)
            }, 1000)

        } else {
            // Captures immediately, which after a failed load blurs the error placeholder.
            val blurView = Blurry.with(this)
                .radius(25)
                .sampling(1)
                .color(Color.argb(66, 0, 0, 0)) // Dark overlay to enhance blur
                .async()
                .capture(binding.eventImage)
            blurView.into(binding.eventImage)

        }

    }


    /**
     * Loads the thumbnail with Glide, using a camera placeholder while loading and on error. The
     * listener blurs the result only for non-premium plans.
     */
    private fun loadThumbnail() {
        Glide.with(this)
            .load(event.thumbnailLink)
            .placeholder(R.drawable.img_camera_thumb)  // Image to show while loading
            .centerCrop()
            .error(R.drawable.img_camera_thumb)        // Image if there's an error
            .listener(object : RequestListener<Drawable> {
                // A failed load blurs the placeholder. With a video link it blurs at once, and
                // without one it blurs after 4000 ms.
                override fun onLoadFailed(
                    e: com.bumptech.glide.load.engine.GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.d(tag, "onLoadFailed: exceptio=$e")
                    // Premium plans return early with no blur.
                    if (preferenceManager.subscription == "com.synelin.monthlypremium"
                        || preferenceManager.subscription == "com.synelin.premiumannual"
                    ) {
                        return false

                    } else if (event.videoLink.isNullOrEmpty().not() && event.videoLink!!.isNotEmpty()) {
                        // The non-premium video case blurs immediately, since hideRunnable will
                        // swap the video for this image.
                        updateBlurEffect(false)
                    } else {
                        // Without a video the blur waits 4000 ms, which keeps the image clear
                        // until about when hideRunnable shows the upsell 5000 ms after setup.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateBlurEffect(false)
                        }, 4000)

                    }

                    // Returning false lets Glide still place the error drawable into eventImage.
                    return false
                }

                // Example: non-premium with no video, the image loads, 4000 ms pass, then
                // updateBlurEffect(true) adds its own 1000 ms, so the blur appears about 5000 ms
                // after load.
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (preferenceManager.subscription == "com.synelin.monthlypremium"
                        || preferenceManager.subscription == "com.synelin.premiumannual"
                    ) {
                        return false

                    } else if (event.videoLink.isNullOrEmpty().not() && event.videoLink!!.isNotEmpty()) {
                        updateBlurEffect(true)
                    } else {
                        // Both listeners return false, so Glide still draws the resource and the
                        // blur captures that drawn image.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateBlurEffect(true)
                        }, 4000)
                    }

                    return false
                }
            })
            .into(binding.eventImage)
    }

    /**
     * Shows the "no event" text and removes both progress indicators. The content scroll is left
     * as the caller set it.
     */
    private fun showEmptyState() {
        binding.noEventDetailText.visible()
        binding.liveProgress.gone()
        binding.videoProgress.gone()
    }

    /**
     * Fills every view from event and then runs the chained setup. The spinner adapter must exist
     * before setupQuestion, and setupQuestion starts the video, which schedules hideRunnable.
     */
    private fun bindEventData() {
        Log.d(tag, "onCreate: event=" + Gson().toJson(event))
        // The date line is written only for a non-null, non-empty date. Otherwise the text keeps
        // its layout default.
        event.date?.let { rawDate ->
            if (rawDate.isNotEmpty()) {

                // The raw date is normalised first, and both parts are then reformatted from the
                // "MMM dd, yyyy hh:mm a" pattern.
                val formattedDate = PoolUtils.formatDateString(rawDate.toString())
                Log.d(tag, "setData: formatted Date =$formattedDate")

                // Apply the format function to the date string
                val localDate = PoolUtils.convertDateFormat(
                    formattedDate,
                    "MMM dd, yyyy hh:mm a",
                    "MMMM dd, yyyy"
                )
                // Extract the hour and period from the provided date
                val time =
                    PoolUtils.convertDateFormat(formattedDate, "MMM dd, yyyy hh:mm a", "hh:mm a")
                        ?.replace("am", "AM")
                        ?.replace("pm", "PM")
                // The time part has its lowercase am/pm uppercased, so "07:30 pm" is shown as
                // "07:30 PM" after the " | " separator.
                binding.dateTimeText.text = "$localDate | $time"
            }
        }
        // Converts event.duration from minutes into display text through PoolUtils.
        binding.timeDurationText.text = PoolUtils.formatMinuteToTime(event.duration)
        // Fills the shared list in place before the adapter is created over it.
        PoolUtils.populateSpinnerData(spinnerData)
        spinnerAdapter = EventArrayAdapter_pq(this, spinnerData)
        binding.eventSpinner.adapter = spinnerAdapter
        Log.d(tag, "init: Vedio Link = ${event.videoLink}")
        // The acknowledgment and the feedback card need a non-empty id. Without one the card keeps
        // its layout default.
        event.id?.takeIf { it.isNotEmpty() }?.let { id ->
            if (EventStatus.ACTIVE.status == event.status) {
                // Opening an ACTIVE event sends an acknowledgment with empty feedback.
                submitFeedback(event.id!!, event.status!!, "")
            }
            Log.d(tag, "Event id : ${event.id}")
            // Populate Event Feedback prompt
            val feedback = event.feedback
            // The card asks for feedback only when feedback is present but empty. A null value
            // hides it, as does any filled value.
            if (feedback != null && feedback.isEmpty()) {
                binding.feedbackCard.visible()
            } else {
                binding.feedbackCard.gone()
            }
        }
        // Listeners are attached only after the thumbnail and the question setup have run.
        loadThumbnail()
        setupQuestion()
        setupClickListeners()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. RESULT_OK from the subscription screen reruns the video
     * setup to pick up the new plan.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                setupVideoPlayer()
            }
        }

    /**
     * Every button except becomePremiumText sends its clicks to onClick, which tells them apart by
     * view identity.
     */
    private fun setupClickListeners() {
        binding.becomePremiumText.setOnClickListener {
            resultLauncher.launch(Intent(this, SubscriptionActivity::class.java))
        }
        //Clicks
        binding.noEventDetailText.setOnClickListener(this)
        binding.noText.setOnClickListener(this)
        binding.yesText.setOnClickListener(this)
        binding.appBar.backButton.setOnClickListener(this)
        binding.appBar.settingsButton.setOnClickListener(this)
        binding.appBar.filterButton.setOnClickListener(this)
        binding.appBar.statusText.setOnClickListener(this)
        binding.confirmYesText.setOnClickListener(this)
        binding.confirmNoText.setOnClickListener(this)
    }

    /**
     * Every exit path ends with finish.
     */
    override fun onBackPressed() {
        // Opened from a notification, there may be no previous screen, so the side menu is started
        // explicitly.
        if (fromNotification) {
            startActivity(Intent(this, SideMenuActivity::class.java))
        } else {
            // When the screen was opened normally, the caller gets RESULT_OK with codeUpdated
            // under "isEventCodeUpdated".
            val intent = Intent()
            intent.putExtra("isEventCodeUpdated", codeUpdated)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Dispatches by comparing the clicked view with each bound view. Views not listed fall through
     * to the empty else.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.appBar.backButton -> {
                onBackPressed()
            }

            binding.noEventDetailText -> {
            }

            // "No" logs the rejection, then selects person (index 0) as a real type change. If
            // person is already selected, the change is sent directly.
            binding.noText -> {

                if (event.code == "pool_pro_detected") {
                    PoolUtils.logAnalyticsEvent(
                        "candidate_pool_pro_event_suggestion_rejected",
                        "User confirmed that the candidate event pool pro is not a pool pro event.",
                        this@EventDetailQuestionActivity
                    )


                } else if (event.code == "toddler_detected") {
                    PoolUtils.logAnalyticsEvent(
                        "candidate_toddler_event_suggestion_rejected",
                        "User confirmed that the candidate event toddler is not a toddler event.",
                        this@EventDetailQuestionActivity
                    )
                }
                setupSpinnerListener()
                if (binding.eventSpinner.selectedItemPosition == 0) {
                    changeEventType(spinnerData[0].code, event.id!!, 0)
                } else {
                    binding.eventSpinner.setSelection(0, true)
                }
                binding.eventSpinnerCard.visible()
                binding.poolQuestionLayout.gone()
            }

            // Yes attaches the listener first, so the setSelection that follows goes through
            // onItemSelected and sends the type change. Pool pro maps to index 1 and toddler to
            // index 3.
            binding.yesText -> {
                setupSpinnerListener()
                // The accept event is logged after the selection for pool pro, and the same order
                // holds for toddler.
                if (event.code == "pool_pro_detected") {
                    binding.eventSpinner.setSelection(1, true)
                    PoolUtils.logAnalyticsEvent(
                        "candidate_pool_pro_event_suggestion_accepted",
                        "User confirmed that the candidate event pool pro is actually a pool pro event.",
                        this@EventDetailQuestionActivity
                    )

                } else if (event.code == "toddler_detected") {
                    binding.eventSpinner.setSelection(3, true)
                    PoolUtils.logAnalyticsEvent(
                        "candidate_toddler_event_suggestion_accepted",
                        "User confirmed that the candidate event toddler is actually a toddler event.",
                        this@EventDetailQuestionActivity
                    )
                }
                binding.eventSpinnerCard.visible()
                binding.poolQuestionLayout.gone()
            }

            // Distress phone settings open only for the two premium plans. Other plans get the
            // subscribe dialog, and proceeding opens the subscription screen through
            // resultLauncher.
            binding.appBar.settingsButton -> {

                if (preferenceManager.subscription == "com.synelin.monthlypremium"
                    || preferenceManager.subscription == "com.synelin.premiumannual"
                ) {
                    startActivity(Intent(this, SettingDistressPhoneNewActivity::class.java))
                } else {
                    PoolUtils.showSubscribeDialog(
                        this
                    ) { proceed: Boolean ->
                        if (proceed) {
                            resultLauncher.launch(
                                Intent(
                                    this,
                                    SubscriptionActivity::class.java
                                )
                            )
                        }
                    }
                }

            }

            // Filtering is allowed on any of the four paid plans. "noSubscription" and unknown
            // values get the subscribe prompt instead.
            binding.appBar.filterButton -> {

                // EventFilterActivity is started with request code 0.
                if (preferenceManager.subscription == "com.synelin.monthlypremium" || preferenceManager.subscription == "com.synelin.basicmonthly" || preferenceManager.subscription == "com.synelin.basicannually" || preferenceManager.subscription == "com.synelin.premiumannual") {
                    startActivityForResult(
                        Intent(this, EventFilterActivity::class.java),
                        0
                    )
                } else {
                    PoolUtils.showSubscribeDialog(
                        this
                    ) { proceed: Boolean ->
                        if (proceed) {
                            resultLauncher.launch(
                                Intent(
                                    this,
                                    SubscriptionActivity::class.java
                                )
                            )
                        }
                    }
                }

            }

            // The chip opens the info sheet only in hibernation. The sheet cannot be cancelled and
            // closes only from its close icon.
            binding.appBar.statusText -> {
                if (accountViewModel.welcomeShowStatus == SwitchStatus.hibernation.value) {
                    val bottomSheet = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
                    val view = layoutInflater
                        .inflate(R.layout.layout_hibernation_info_bottom_sheet, null)
                    val ivClose = view.findViewById<ImageView>(R.id.ivCloseHibernation)
                    ivClose.setOnClickListener {
                        bottomSheet.dismiss()
                    }
                    bottomSheet.setCancelable(false)
                    bottomSheet.setContentView(view)
                    bottomSheet.show()
                }
            }

            // The confirm buttons send feedback with an empty status. event.id is asserted
            // non-null.
            binding.confirmYesText -> {
                submitFeedback(event.id!!, "", EventFeedBack.YES.feedBack)
            }

            binding.confirmNoText -> {
                submitFeedback(event.id!!, "", EventFeedBack.NO.feedBack)
            }

            else -> {}
        }

    }


    /**
     * The binding must be inflated and set as content before initialize, since every later step
     * writes to its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    /**
     * Logs a screen view on every resume, not only on the first creation.
     */
    override fun onResume() {
        PoolUtils.logScreenView("EventDetails", this@EventDetailQuestionActivity)
        super.onResume()


    }
}
