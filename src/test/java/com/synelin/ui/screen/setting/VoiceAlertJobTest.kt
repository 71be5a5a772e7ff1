/*
 * Drives the distress-phone settings screen end to end under Robolectric. It fills five phone
 * fields, records and plays a voice clip, leaves the screen, then checks what the test server
 * stored and what a fresh screen shows. The order of steps matters: the audio file is written
 * between the two record taps, and the player's media info is registered before play.
 */
package com.synelin.ui.screen.setting

import android.Manifest
import android.view.View
import app.binding.SettingDistressPhoneBinding
import com.synelin.AppTest
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PREMIUM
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
import java.io.File
import java.net.URL

/** Up to five distress phones and a recorded voice alert, saved with save-voice-alert and shown again. */
@RunWith(RobolectricTestRunner::class)
class VoiceAlertJobTest : AppTest() {
    @Test
    fun fivePhonesAndARecordingAreSavedAsTheVoiceAlert() {
        // The account is on the premium plan, and RECORD_AUDIO is granted before the screen opens.
        signIn(plan = PREMIUM)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(SettingDistressPhoneNewActivity::class.java).setup().get()
        val b = screen.viewBinding<SettingDistressPhoneBinding>()
        // The four taps, with the field shown at the start, make five fields. At five the add
        // button must be gone.
        repeat(4) { b.cvAddNumber.performClick() }
        assertEquals(View.GONE, b.cvAddNumber.visibility)
        // The numbers end in 1 to 5, so every field holds a distinct value and the saved order can
        // be checked.
        val phones = (1..5).map { "+1555010$it" }
        listOf(b.edtPhone1, b.edtPhone2, b.edtPhone3, b.edtPhone4, b.edtPhone5).zip(phones) { field, phone -> field.setText(phone) }

        b.ivRecord.performClick()
        assertTrue(b.ivRecord.isSelected)
        // Robolectric's recorder writes nothing: these bytes stand for what the microphone gave.
        val audio = File(app.filesDir, "voice_alert.m4a").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        b.ivRecord.performClick()
        // The shadow player is told this path lasts 7000 ms, so playing it makes the total read
        // 00:07.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.absolutePath), ShadowMediaPlayer.MediaInfo(7000, 0))
        b.ivPlay.performClick()
        assertEquals("00:07", b.tvTotalDuration.text.toString())

        // The save happens on leaving the screen, so the server account is read only after the
        // activity is finishing.
        screen.onBackPressed()
        waitUntil { screen.isFinishing }
        val saved = server.account(EMAIL)!!
        assertEquals(phones, saved.voiceNumbers.map { it.asString })
        // The audio is fetched from the URL the server kept and compared byte for byte with the
        // file written above.
        assertTrue(URL(saved.voiceAudio).readBytes().contentEquals(audio.readBytes()))

        // A new screen must reload all five saved numbers in the same order.
        val again = Robolectric.buildActivity(SettingDistressPhoneNewActivity::class.java).setup().get().viewBinding<SettingDistressPhoneBinding>()
        assertEquals(phones, listOf(again.edtPhone1, again.edtPhone2, again.edtPhone3, again.edtPhone4, again.edtPhone5).map { it.text.toString() })
    }
}
