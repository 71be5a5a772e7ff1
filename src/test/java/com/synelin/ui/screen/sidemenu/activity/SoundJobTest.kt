/*
 * Checks that choosing an alert sound on the sound screen plays a preview and returns the choice
 * as the result, and that a later alarm notification carries the same sound. Every MediaPlayer is
 * given 1000 ms of media info up front, so the preview can play under Robolectric. The
 * notification service is then built and asked to post, and the sound URI is read from the
 * notification's tap intent.
 */
package com.synelin.ui.screen.sidemenu.activity

import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import app.adapter.SoundAdapter
import app.binding.ActivitySoundBinding
import com.synelin.AppTest
import com.synelin.R
import com.synelin.data.remote.service.NotificationService
import com.synelin.ui.screen.viewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The alert sound is picked from the list, previewed, stored, and rung by alarm pushes. */
@RunWith(RobolectricTestRunner::class)
class SoundJobTest : AppTest() {
    @Test
    fun pickedSoundIsPreviewedStoredAndRungByAlarmPushes() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val screen = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        val b = screen.viewBinding<ActivitySoundBinding>()
        // Five sounds are listed. Position 2 is the third, which matches sound3 and "Sound 3"
        // below.
        assertEquals(5, b.recyclerView.adapter!!.itemCount)
        (b.recyclerView.findViewHolderForAdapterPosition(2) as SoundAdapter.SoundViewHolder).container.performClick()

        val sound3 = "android.resource://${app.packageName}/${R.raw.sound3}"
        // The preview player is taken from the screen under the name mp.
        val preview = screen.viewBinding<MediaPlayer>("mp")
        assertEquals(DataSource.toDataSource(sound3), shadowOf(preview).dataSource)
        assertTrue(preview.isPlaying)
        b.toolbar.tvDone.performClick()
        // Done returns the label of the picked sound as the sound extra.
        assertEquals("Sound 3", shadowOf(screen).resultIntent.getStringExtra("sound"))

        Robolectric.buildService(NotificationService::class.java).create().get()
            .sendNotification("e1", "alert", "Person detected", "At the pool")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        // The sound picked earlier must reach the alarm push's tap intent as the uri extra.
        assertEquals(sound3, tap.getStringExtra("uri"))
    }
}
