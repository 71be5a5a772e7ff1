/*
 * Plays one device channel's cloud recordings for a single day on a SurfaceView and shows them as
 * a horizontal list of cards. onCreate builds the views and the player, then loadRecordFiles
 * fetches the day's records off the main thread. startPlayback plays a record and starts a
 * CountDownTimer as long as that record; when the timer finishes, the next record plays, so
 * records run back to back. The record list, videoIndex, timer and player are shared by the
 * button, touch, timer and surface callbacks. surfaceDestroyed releases the player and
 * surfaceCreated recreates it and resumes at videoIndex.
 */
package com.synelin.ui.screen.video

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.synelin.R
import com.synelin.data.entity.videohistory.VideoHistory
import com.synelin.ui.customview.BaseActivity
import com.google.gson.Gson
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EZPlayer

import app.adapter.VideoHistoryAdapter
import app.binding.VideoHistoryBinding
import logging.AppLogger
import util.PoolUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VideoHistoryActivity : BaseActivity(), VideoHistoryAdapter.OnVideoClickListener,
    View.OnClickListener, SurfaceHolder.Callback {


    lateinit var videoHistoryBinding: VideoHistoryBinding


    /* Video history adapter */
    lateinit var videoHistoryAdapter: VideoHistoryAdapter
    /**
     * Owned by the activity and handed to the adapter through setVideoHistories; each card's
     * isSelected flag is toggled here and then redrawn with notifyItemChanged.
     */
    var videoHistoryList: ArrayList<VideoHistory> = arrayListOf()
    /**
     * Offset in days from today, where 0 is today; the previous and next buttons keep it between
     * -2 and 0.
     */
    private var dayCount: Int = 0
    /**
     * Position of the record that is playing or was last played; it must be deselected before
     * another record starts, because startCountdown overwrites it.
     */
    private var videoIndex: Int = 0
    private var surfaceHolder: SurfaceHolder? = null
    lateinit var player: EZPlayer
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Lateinit, so every cancel is guarded by isInitialized; the old timer is cancelled before a
     * new playback replaces it.
     */
    lateinit var timer: CountDownTimer
    private var isSurfaceReady = false
    /**
     * Set by surfaceDestroyed so that surfaceCreated builds a fresh player instead of reusing the
     * released one.
     */
    private var isPlayerReleased = false
    private var channelNo = 0
    private var serial = ""
    private val TAG = "VideoHistory"
    /**
     * Bound to the main looper and given to the player in startPlayback, so player messages reach
     * handleHideMessage on the UI thread; returning true marks each message as handled.
     */
    private val mUIHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        handleHideMessage(msg)
        true
    }

    private var surfaceView: SurfaceView? = null

    private fun setupListeners() {
        videoHistoryBinding.tbVideoHistory.ivBack.setOnClickListener(this)
        videoHistoryBinding.ivPrevious.setOnClickListener(this)
        videoHistoryBinding.ivNext.setOnClickListener(this)
        // The listener returns false so the RecyclerView still scrolls normally; only when the
        // finger lifts is the middle card chosen and played.
        videoHistoryBinding.rvVideoList.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                scrollToMiddle()
            }
            false
        }
    }

    /**
     * Stops the running countdown, deselects the current card and plays the card midway between
     * the first and last visible positions.
     */
    fun scrollToMiddle() {
        if (videoHistoryList.isEmpty()) return
        // Play the video in the middle of the visible items
        if (this::timer.isInitialized) timer.cancel()
        videoHistoryList[videoIndex].isSelected = false
        videoHistoryAdapter.notifyItemChanged(videoIndex)
        val total =
            linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.findLastVisibleItemPosition()
        AppLogger.log("total", total.toString())
        // Integer division rounds down: with positions 3 to 6 visible, total is 9 and mid is 4.
        val mid = total / 2

        videoIndex = mid
        videoHistoryBinding.rvVideoList.scrollToPosition(videoIndex)
        startPlayback(videoIndex)
        AppLogger.log("first", linearLayoutManager.findFirstVisibleItemPosition().toString())
        AppLogger.log("last", linearLayoutManager.findLastVisibleItemPosition().toString())
        AppLogger.log("mid", mid.toString())
    }


    /**
     * Any other message code leaves the views unchanged, and the result is true for every message.
     */
    fun handleHideMessage(msg: Message): Boolean {
        // Player messages: 102 hides the progress and the message text, 103 only the progress
        when (msg.what) {
            102 -> {
                val view: View = videoHistoryBinding.pbMedia
                view.visibility = View.GONE
                videoHistoryBinding.tvMessage.visibility = View.GONE
            }
            103 -> {
                val view: View = videoHistoryBinding.pbMedia
                view.visibility = View.GONE
            }
        }
        return true
    }

    /**
     * Reads the camera number and serial from the intent extras, defaulting to 0 and an empty
     * serial, then builds the list and the player from them.
     */
    private fun initContent() {
        intent
        if (intent.hasExtra("cameraNo")) {
            channelNo = intent.getIntExtra("cameraNo", 0)
        }
        if (intent.hasExtra("Serial_number")) {
            serial = intent.getStringExtra("Serial_number").orEmpty()
        }
        // The next button starts disabled because dayCount starts at 0, today, and no later day
        // can be chosen.
        videoHistoryBinding.ivNext.alpha = 0.5f
        videoHistoryBinding.ivNext.isEnabled = false
        // The label shows the start of the day, so its time part always reads 00:00:00.
        val textDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(getDateRange(dayCount).first.time)
        videoHistoryBinding.tvDateTime.text = textDate
        videoHistoryBinding.tbVideoHistory.actionView.visibility = View.GONE
        videoHistoryBinding.tbVideoHistory.tvTitle.text =
            resources.getString(R.string.video_history)


        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Set Recycler view's manager
        videoHistoryBinding.rvVideoList.layoutManager = linearLayoutManager
        // Set Video History Adapter
        videoHistoryAdapter =
            VideoHistoryAdapter(this, ArrayList(), this)

        videoHistoryBinding.rvVideoList.adapter = videoHistoryAdapter
        // The serial and channel read above must be set before this call, since the player is
        // bound to them.
        player = EZGlobalSDK.getInstance().createPlayer(serial, channelNo)
        surfaceView = videoHistoryBinding.surfaceView
        surfaceHolder = surfaceView?.holder
        // surfaceCreated fires later through this callback and starts playback if records have
        // already arrived.
        surfaceHolder?.addCallback(this)
    }

    /**
     * Builds the bounds of a whole calendar day offset from today: start at 00:00:00.000 and end
     * at 23:59:59.999. Both times are fixed before the shift is added, so both land on the same
     * day; day = -1 gives yesterday from midnight to its last millisecond.
     */
    fun getDateRange(day: Int): Pair<Calendar, Calendar> {
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        endTime[Calendar.HOUR_OF_DAY] = 23
        endTime[Calendar.MINUTE] = 59
        endTime[Calendar.SECOND] = 59
        endTime[Calendar.MILLISECOND] = 999

        // Set the start time to 00:00:00
        startTime[Calendar.HOUR_OF_DAY] = 0
        startTime[Calendar.MINUTE] = 0
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0
        startTime.add(Calendar.DATE, day)
        endTime.add(Calendar.DATE, day)
        // Format the dates as strings
        val startTimeFor = dateFormat.format(startTime.time)
        val endTimeFor = dateFormat.format(endTime.time)
        AppLogger.log("startDate ----->", startTime.toString())
        AppLogger.log("endDate ----->", endTime.toString())
        AppLogger.log("startTime", startTimeFor)
        AppLogger.log("endTime", endTimeFor)
        return Pair(startTime, endTime)
    }

    /**
     * Stops the running countdown and fetches the cloud records for the chosen day on a worker
     * thread; the list is replaced on the main thread unless the day changed meanwhile. When the
     * list is empty, the no-record message takes the place of the cards and playback.
     */
    fun loadRecordFiles() {
        if (this::timer.isInitialized) timer.cancel()
        val day = dayCount
        val getDateRange = getDateRange(dayCount)

        Thread {
            val ezCloudRecordFiles = EZGlobalSDK.getInstance()
                .searchRecordFileFromCloud(serial, channelNo, getDateRange.first, getDateRange.second)
            runOnUiThread {
                if (day != dayCount) return@runOnUiThread
                if (this::timer.isInitialized) timer.cancel()
                videoHistoryList.clear()
                // The first record is selected below, so the index returns to 0 with each new
                // list.
                videoIndex = 0
                ezCloudRecordFiles.forEach {
                    val videoHistory = VideoHistory()
                    // Times are kept as epoch milliseconds in strings; startPlayback and
                    // startCountdown parse them back with toLong.
                    videoHistory.startTime = it.startTime.timeInMillis.toString()
                    videoHistory.endTime = it.stopTime.timeInMillis.toString()
                    videoHistory.videoThumb = it.coverPic
                    videoHistory.cameraNo = it.cameraNo
                    videoHistory.deviceSerial = it.deviceSerial
                    videoHistory.videoUrl = it.downloadPath
                    videoHistory.encryption = it.encryption
                    videoHistory.fileId = it.fileId
                    videoHistory.videoType = it.videoType.toString()
                    videoHistoryList.add(videoHistory)
                }
                "getVideoHistory: ${Gson().toJson(videoHistoryList)}"
                if (videoHistoryList.isNotEmpty()) {
                    videoHistoryBinding.tvMessage.visibility = View.GONE
                    videoHistoryList[0].isSelected = true
                    videoHistoryAdapter.setVideoHistories(videoHistoryList)
                    // When the surface is not ready yet, surfaceCreated starts playback later from
                    // videoIndex, which is 0 here.
                    if (isSurfaceReady) {
                        startPlayback(0)
                    }
                } else {
                    if (isSurfaceReady) player.stopPlayback()
                    videoHistoryAdapter.setVideoHistories(videoHistoryList)
                    videoHistoryBinding.tvMessage.visibility = View.VISIBLE
                    videoHistoryBinding.tvMessage.text =
                        videoHistoryBinding.tvMessage.resources.getString(R.string.no_record_at_this_period)
                }
            }
        }.start()
    }

    /**
     * Records the position as current and runs a timer for the clip's length in whole seconds that
     * ticks once per second; a record from 10,000 to 105,400 ms runs 95 seconds.
     */
    fun startCountdown(position: Int) {
        videoIndex = position
        val scrollByValue = 150
        // Duration in seconds from the record's start and end times (epoch milliseconds)
        var totalSecond: Long =
            (videoHistoryList[position].endTime.toLong()
                .minus(videoHistoryList[position].startTime.toLong())) / 1000
        val time = totalSecond.toString()
        if (time.contains(":")) {
            val values = time.split(":")
            totalSecond = values[0].toLong() * 60 + values[1].toLong()
            AppLogger.log("totalSecond", totalSecond.toString())
        }
        // Integer division spreads 150 pixels over the clip's ticks: a 30 second clip gives 5
        // pixels per tick, and any clip longer than 150 seconds gives 0, so the list stops moving.
        // A total below one second is counted as one second.
        if (totalSecond < 1) totalSecond = 1
        val scrollBy = scrollByValue / totalSecond
        // Each tick posts the scroll to the list so that it runs on the list's own message queue.
        timer = object : CountDownTimer(totalSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                videoHistoryBinding.rvVideoList.post {
                    videoHistoryBinding.rvVideoList.smoothScrollBy(scrollBy.toInt(), 0)
                }
                AppLogger.verbose("millSecondRemaining", (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                // After the last record the all-played message appears and no further playback
                // starts; otherwise the card is deselected and the next record plays.
                if (videoHistoryList.size - 1 == position) {
                    videoHistoryBinding.tvMessage.visibility = View.VISIBLE
                    videoHistoryBinding.tvMessage.text =
                        videoHistoryBinding.tvMessage.resources.getString(R.string.all_videos_played)
                } else {
                    videoHistoryBinding.tvMessage.visibility = View.GONE
                    videoHistoryList[position].isSelected = false
                    videoHistoryAdapter.notifyItemChanged(position)
                    videoHistoryBinding.rvVideoList.scrollToPosition(position + 1)
                    timer.cancel()
                    startPlayback(position + 1)
                }
                AppLogger.verbose("millSecondRemaining", "Done")
            }
        }.start()
    }

    /**
     * The handler and surface are reattached on every call because surfaceCreated may have
     * replaced the player. The position must be inside the list. Every call marks the card
     * selected and starts a new countdown, so callers cancel the old timer first.
     */
    private fun startPlayback(position: Int) {
        videoHistoryBinding.pbMedia.visibility = View.GONE
        player.setHandler(mUIHandler)
        player.setSurfaceHold(surfaceHolder)
        val startTime = Calendar.getInstance().apply { timeInMillis = videoHistoryList[position].startTime.toLong() }
        val endTime = Calendar.getInstance().apply { timeInMillis = videoHistoryList[position].endTime.toLong() }
        player.startPlayback(startTime, endTime)
        videoHistoryList[position].isSelected = true
        videoHistoryAdapter.notifyItemChanged(position)
        startCountdown(position)
    }

    /**
     * The previously playing card is deselected here, before startPlayback moves videoIndex to the
     * tapped position.
     */
    override fun onVideoClick(position: Int) {
        if (this::timer.isInitialized) timer.cancel()
        videoHistoryBinding.rvVideoList.scrollToPosition(position)
        videoHistoryList[videoIndex].isSelected = false
        videoHistoryAdapter.notifyItemChanged(videoIndex)
        startPlayback(position)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Steps back one day, updates the date label and reloads; loadRecordFiles cancels the
            // running timer and discards results from a day that is no longer chosen.
            R.id.ivPrevious -> {
                dayCount -= 1
                val textDate =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(
                        getDateRange(dayCount).first.time
                    )
                videoHistoryBinding.tvDateTime.text = textDate
                loadRecordFiles()
                // Two days back is the oldest day offered, so the previous button is disabled
                // there.
                if (dayCount == -2) {
                    videoHistoryBinding.ivPrevious.alpha = 0.5f
                    videoHistoryBinding.ivPrevious.isEnabled = false
                } else {
                    videoHistoryBinding.ivNext.alpha = 0.9f
                    videoHistoryBinding.ivPrevious.isEnabled = true
                }
                videoHistoryBinding.ivNext.alpha = 0.9f
                videoHistoryBinding.ivNext.isEnabled = true
            }

            // Steps forward one day; reaching 0, today, disables the next button, and the previous
            // button is always enabled again.
            R.id.ivNext -> {
                dayCount += 1
                val textDate =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(
                        getDateRange(dayCount).first.time
                    )
                videoHistoryBinding.tvDateTime.text = textDate
                loadRecordFiles()
                if (dayCount == 0) {
                    videoHistoryBinding.ivNext.alpha = 0.5f
                    videoHistoryBinding.ivNext.isEnabled = false
                } else {
                    videoHistoryBinding.ivNext.alpha = 0.9f
                    videoHistoryBinding.ivNext.isEnabled = true
                }
                videoHistoryBinding.ivPrevious.alpha = 0.9f
                videoHistoryBinding.ivPrevious.isEnabled = true
            }

            // The player is stopped and released before leaving the screen.
            R.id.ivBack -> {
                player.stopPlayback()
                player.release()
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The binding must be inflated before initContent touches views, and initContent must create
     * the adapter and player before loadRecordFiles uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoHistoryBinding = VideoHistoryBinding.inflate(layoutInflater)
        setContentView(videoHistoryBinding.root)
        initContent()
        setupListeners()
        loadRecordFiles()
    }

    override fun onResume() {
        PoolUtils.logScreenView(TAG, this)
        super.onResume()
    }

    /**
     * Cancelling the timer keeps onTick and onFinish from touching views or starting playback
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        if (this::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }

    /**
     * Marks the surface usable, builds a new player if the old one was released, and resumes at
     * the current record when the list is not empty.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        isSurfaceReady = true
        if (isPlayerReleased) {
            player = EZGlobalSDK.getInstance().createPlayer(serial, channelNo)
            isPlayerReleased = false
        }
        if (videoHistoryList.isNotEmpty()) startPlayback(videoIndex)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * The timer is cancelled before the player is released, so onFinish cannot start the next
     * record on a released player.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (this::timer.isInitialized) timer.cancel()
        isSurfaceReady = false
        player.release()
        isPlayerReleased = true
    }
}
