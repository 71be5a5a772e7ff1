/*
 * Ties an Ezviz EZPlayer to a SurfaceView. The player is created in onCreate, starts real play
 * when the surface exists, stops when the surface goes away, and is released in onDestroy. Player
 * status reaches the UI through playerHandler on the main looper, which hides the progress
 * spinner. A single onClick dispatcher routes the toolbar, snapshot, record, history and
 * full-screen buttons. Recording state lives in isRecording, which the record button toggles and
 * surface teardown clears.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.LiveViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.synelin.data.entity.APIResult
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.video.VideoHistoryActivity
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EZPlayer
import util.PoolUtils
import java.io.File
import java.util.Calendar

/**
 * Live picture of one camera (Ezviz real play) with snapshot, local recording and the cloud
 * history. Started by HomeFragment with the extras deviceSerial, chennelNo and cameraName; it
 * answers RESULT_OK, with "navigate_Subscription" when an unpaid user chose to subscribe for the
 * history.
 */
class LiveViewActivity : BaseActivity(), View.OnClickListener, SurfaceHolder.Callback {

    private lateinit var liveViewBinding: LiveViewBinding
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var player: EZPlayer
    /**
     * deviceSerial and channelNo come from the starting intent and feed the player, the snapshot
     * request and the history screen.
     */
    private var deviceSerial = ""
    private var channelNo = ""
    /**
     * True between a successful startLocalRecordWithFile and stopRecording; it decides which of
     * the two the record button calls.
     */
    private var isRecording = false

    /**
     * Player messages, numbered as VideoHistoryActivity reads them: 102 playing, 103 failed.
     */
    private val playerHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            102 -> liveViewBinding.liveProgress.visibility = View.GONE
            103 -> {
                liveViewBinding.liveProgress.visibility = View.GONE
                // noDeviceText is nullable in the binding, so it is shown only where the layout
                // has it.
                liveViewBinding.noDeviceText?.visibility = View.VISIBLE
            }
        }
        // Returning true marks every message as handled, including numbers not listed here.
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveViewBinding = LiveViewBinding.inflate(layoutInflater)
        setContentView(liveViewBinding.root)
        deviceSerial = intent.getStringExtra("deviceSerial").toString()
        channelNo = intent.getStringExtra("chennelNo").toString()
        liveViewBinding.loginToolbar.tvTitle.text = intent.getStringExtra("cameraName").orEmpty()

        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        progressDialog = PoolUtils.showProgressDialogDefault(this)

        // A channel that is not a number, such as an empty string, falls back to channel 0.
        player = EZGlobalSDK.getInstance().createPlayer(deviceSerial, channelNo.toIntOrNull() ?: 0)
        player.setHandler(playerHandler)
        // Play does not start here; it waits for surfaceCreated, because the player needs a
        // surface holder first.
        liveViewBinding.surfaceView.holder.addCallback(this)

        liveViewBinding.loginToolbar.ivBack.setOnClickListener(this)
        liveViewBinding.captureCard.setOnClickListener(this)
        liveViewBinding.recordCard.setOnClickListener(this)
        liveViewBinding.historyCard?.setOnClickListener(this)
        liveViewBinding.fullScreenImage.setOnClickListener(this)
        liveViewBinding.fullBackImage.setOnClickListener(this)
    }

    override fun onResume() {
        PoolUtils.logScreenView("LiveView", this)
        super.onResume()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v) {
            liveViewBinding.loginToolbar.ivBack -> {
                // Back answers RESULT_OK with no data, unlike the subscription path in
                // openHistory.
                setResult(RESULT_OK)
                finish()
            }
            liveViewBinding.captureCard -> captureSnapshot()
            liveViewBinding.recordCard -> if (isRecording) stopRecording() else startRecording()
            liveViewBinding.historyCard -> openHistory()
            liveViewBinding.fullScreenImage -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            liveViewBinding.fullBackImage -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        liveViewBinding.liveProgress.visibility = View.VISIBLE
        // The holder must be set before startRealPlay, which draws onto it.
        player.setSurfaceHold(holder)
        player.startRealPlay()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // An active recording is stopped first, which also resets isRecording, the chronometer and
        // the timer layout.
        if (isRecording) stopRecording()
        player.stopRealPlay()
        player.setSurfaceHold(null)
    }

    /**
     * The camera takes the picture (Ezviz capture); it is fetched and saved to the gallery.
     */
    private fun captureSnapshot() {
        // The callback runs once per state: InProgress shows the dialog, then Success or Failure
        // dismisses it.
        cameraViewModel.captureImage(accountViewModel.deviceId, deviceSerial, channelNo) {
            when (it) {
                is APIResult.Success -> {
                    dismissDialog()
                    // Glide loads it.data as a bitmap, and the gallery insert happens only once
                    // the image has arrived.
                    Glide.with(this).asBitmap().load(it.data).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The title is image_ followed by the current date's text, so two
                            // snapshots taken in the same second share a title.
                            MediaStore.Images.Media.insertImage(contentResolver, resource, "image_" + Calendar.getInstance().time, null)
                            showSnackbar("Snapshot saved", true)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("" + it.message, false)
                }
                APIResult.InProgress -> showDialog()
            }
        }
    }

    private fun startRecording() {
        // Files go to the app's external Movies folder, or to internal files when external storage
        // is unavailable.
        val folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
        // For example, with serial ABC and time 123456 the file is named ABC_123456.mp4.
        val file = File(folder, "${deviceSerial}_${System.currentTimeMillis()}.mp4")
        // If the player refuses to record, the UI stays unchanged and isRecording stays false.
        if (!player.startLocalRecordWithFile(file.path)) return
        isRecording = true
        liveViewBinding.timerLayout.visibility = View.VISIBLE
        // The chronometer counts from now, so the timer shows the elapsed recording time.
        liveViewBinding.chronometer.base = SystemClock.elapsedRealtime()
        liveViewBinding.chronometer.start()
    }

    private fun stopRecording() {
        player.stopLocalRecord()
        isRecording = false
        liveViewBinding.chronometer.stop()
        liveViewBinding.timerLayout.visibility = View.GONE
    }

    /**
     * Cloud recordings are for the paid plans; anyone else is offered the subscription, which
     * HomeFragment opens from this screen's result.
     */
    private fun openHistory() {
        // Only these four plan ids open the history; any other value, including none, leads to the
        // subscribe dialog.
        when (SettingsRepository(this).getSubscriptionPlan()) {
            "com.synelin.monthlypremium", "com.synelin.basicmonthly", "com.synelin.basicannually", "com.synelin.premiumannual" -> {
                val intent = Intent(this, VideoHistoryActivity::class.java)
                intent.putExtra("Serial_number", deviceSerial)
                // VideoHistoryActivity takes the channel as an Int, with 0 used for a non-numeric
                // value.
                intent.putExtra("cameraNo", channelNo.toIntOrNull() ?: 0)
                startActivity(intent)
            }
            else -> PoolUtils.showSubscribeDialog(this) { navigateSubscription ->
                if (navigateSubscription) {
                    // The extra tells the caller to open the subscription screen once this
                    // activity closes.
                    setResult(RESULT_OK, Intent().putExtra("navigate_Subscription", "navigate"))
                    finish()
                }
            }
        }
    }

    private fun showSnackbar(message: String, isSuccess: Boolean) {
        PoolUtils.showSnackbar(liveViewBinding.container, message, this, isSuccess)
    }
}
