/*
 * Robolectric tests cover the Smart Hub and siren settings screens, each starting from a hub user
 * created by hubUser(). Every action is clicked and then accepted through confirm(). After that,
 * waitUntil polls the fake server's stored JSON (server.user, server.sirens) or the screen's
 * texts, because the work finishes off the test thread. Both tests end by unlinking and expecting
 * SideMenuActivity to start. The steps run in sequence on one activity, so each later check sees
 * the state left by the earlier ones.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.synelin.data.respository.SirenRepository
import com.tuya.iotapp.activator.bean.SuccessDeviceBean
import kotlinx.coroutines.runBlocking
import android.widget.SeekBar
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.confirm
import com.synelin.ui.screen.hubUser
import com.synelin.ui.screen.snackbarTimedOut
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Smart Hub's and the siren's settings screens. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsJobsTest : AppTest() {
    @Test
    fun hubSettingsSavePoolSizeSilenceTestAndRemove() {
        hubUser()
        val activity = Robolectric.buildActivity(BaseStationSettingActivity::class.java).setup().get()
        val root = activity.window.decorView
        val length = activity.findViewById<SeekBar>(R.id.sbLength)
        length.progress = 20
        // Setting progress in code never calls onStopTrackingTouch, so the test fires it through
        // the shadow to trigger the save.
        shadowOf(length).onSeekBarChangeListener.onStopTrackingTouch(length)
        // The progress is not stored as it stands: a progress of 20 has to reach the server as a
        // pool height of 25.
        waitUntil { server.user(EMAIL)!!.getAsJsonObject("pool_settings")["height"].asInt == 25 }

        activity.findViewById<View>(R.id.switchAlarm).performClick()
        confirm()
        waitUntil { server.user(EMAIL)!!.getAsJsonObject("alarm_settings")["silence_audible_alarms"].asBoolean }
        // The snackbar text is awaited after the server flag, and snackbarTimedOut() then clears
        // it before the buzzer test's message is checked.
        waitUntil { root.texts().contains(app.getString(R.string.msg_base_alarm_on)) }
        snackbarTimedOut()

        activity.findViewById<View>(R.id.btnTestAlarm).performClick()
        confirm()
        waitUntil { root.texts().contains(app.getString(R.string.msg_payload_buzzer)) }

        activity.findViewById<View>(R.id.tvUnlink).performClick()
        confirm()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // After an unlink the user's bs_id remains on the server as an empty string rather than
        // being dropped.
        assertTrue(server.user(EMAIL)!!["bs_id"].asString.isEmpty())
        assertEquals(SideMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sirenSettingsRenameMuteTestAndUnlink() {
        hubUser()
        // The siren S1 is linked through the repository before the screen opens, so the server
        // already holds it for the rename.
        runBlocking { SirenRepository(app).linkedToSirenApi(SuccessDeviceBean("S1", "Siren")) {} }
        val siren = { server.sirens(EMAIL).firstOrNull() }
        val activity = Robolectric.buildActivity(SirenSettingActivity::class.java,
            Intent(app, SirenSettingActivity::class.java).putExtra("id", "S1").putExtra("sirenName", "Siren")).setup().get()
        activity.findViewById<EditText>(R.id.edtSirenName).setText("Gate")
        activity.findViewById<View>(R.id.tvUpdate).performClick()
        waitUntil { siren()!!["name"].asString == "Gate" }

        activity.findViewById<View>(R.id.switchAlarm).performClick()
        confirm()
        waitUntil { siren()!!["muted"].asBoolean }
        activity.findViewById<View>(R.id.btnTestAlarm).performClick()
        confirm()
        // One test press counts up to exactly 1 on a freshly linked siren.
        waitUntil { siren()!!["triggered"].asInt == 1 }

        activity.findViewById<View>(R.id.tvUnlink).performClick()
        confirm()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(siren() == null)
        assertEquals(SideMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
