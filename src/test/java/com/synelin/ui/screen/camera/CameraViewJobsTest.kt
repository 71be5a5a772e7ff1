/*
 * Robolectric tests drive the live view and the cloud recording history on top of the shared
 * AppTest setup. The first test signs in on a paid plan and checks what the history control hands
 * to VideoHistoryActivity. The second test seeds one 30 s cloud record into the SDK and opens the
 * history screen for it. It then moves the main looper's clock past that record's end, both before
 * and after switching to the previous day.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.PREMIUM
import com.synelin.ui.screen.video.VideoHistoryActivity
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.bean.EZCloudRecordFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** Live view (history) and the cloud recording history. */
@RunWith(RobolectricTestRunner::class)
class CameraViewJobsTest : AppTest() {
    @Test
    fun liveViewOpensTheHistoryOnAPaidPlan() {
        signIn(plan = PREMIUM)
        val intent = Intent(app, LiveViewActivity::class.java).putExtra("deviceSerial", "CAM24").putExtra("chennelNo", "1")
        val activity = Robolectric.buildActivity(LiveViewActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.cvHistory).performClick()
        // nextStartedActivity removes the started intent from the shadow's queue, so reading it
        // once is enough here.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoHistoryActivity::class.java.name, next.component!!.className)
        assertEquals("CAM24" to 1, next.getStringExtra("Serial_number") to next.getIntExtra("cameraNo", 0))
    }

    @Test
    fun historyPlaysTheDaysRecordsAndChangesDayWhilePlaying() {
        // Only the hour is set to 0, so minutes and seconds keep the current time before one
        // minute is added. Start therefore falls early today and never at midnight itself.
        val start = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); add(Calendar.MINUTE, 1) }
        val stop = (start.clone() as Calendar).apply { add(Calendar.SECOND, 30) }
        EZGlobalSDK.getInstance().addCloudRecord(EZCloudRecordFile("CAM25", 1, start, stop, "file-1"))
        val intent = Intent(app, VideoHistoryActivity::class.java).putExtra("Serial_number", "CAM25").putExtra("cameraNo", 1)
        val activity = Robolectric.buildActivity(VideoHistoryActivity::class.java, intent).setup().get()
        // Only today's records are listed, so the one seeded record gives a size of 1.
        assertEquals(1, activity.videoHistoryList.size)
        val list = activity.findViewById<RecyclerView>(R.id.rvVideoList)
        // A swipe before anything has played plays the middle record.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Thirty-one seconds outlast the 30 s record, so playback reaches its end and the finished
        // message shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(app.getString(R.string.all_videos_played), activity.findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())

        // The day changes while the record plays again: the day before has none, and its card goes.
        activity.onVideoClick(0)
        // Five seconds leave the record mid-play when the day is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        activity.findViewById<View>(R.id.ivPrevious).performClick()
        // The day's records are searched on a thread of their own.
        waitUntil { list.childCount == 0 }
        // Another 31 s passes the point where the interrupted record would have ended, and the
        // list must still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(0, list.childCount)
        assertEquals(app.getString(R.string.no_record_at_this_period), activity.findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
    }
}
