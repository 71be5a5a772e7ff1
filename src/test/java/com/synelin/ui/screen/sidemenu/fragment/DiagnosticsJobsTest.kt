/*
 * Covers the app's diagnostic screens. The developer settings fragment is reached by navigation
 * inside the side-menu activity and posts test events, swims and pool health to the test server.
 * The logs screen shows the log file the app wrote. The UDP screen listens on port 1900, and the
 * test harness screen opens with its buttons wired. Each test polls for a server or view state
 * rather than sleeping, because the screens work asynchronously.
 */
package com.synelin.ui.screen.sidemenu.fragment

import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import app.binding.DeveloperSettingBinding
import app.binding.LogsBinding
import app.prefs.AppPreferences
import backend.obj
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.SyneLinApp
import com.synelin.ui.screen.TempActivity
import com.synelin.ui.screen.camera.UDPActivity
import com.synelin.ui.screen.shownFragment
import com.synelin.ui.screen.sidemenu.activity.LogsActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.viewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The developer screen's actions, the logs screen, and the UDP and Tuya test screens. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsJobsTest : AppTest() {

    @Test
    fun developerScreenSendsItsTestDataToTheBackend() {
        signIn()
        val account = server.account(EMAIL)!!
        // A camera is added to the account and its id stored as the first camera before the screen
        // opens.
        account.cameras.add(obj("id" to "cam-1", "serial_number" to "S1"))
        AppPreferences(app).firstCameraId = "cam-1"
        val side = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()
        Navigation.findNavController(side, R.id.nav_host_fragment).navigate(R.id.nav_developer_setting)
        waitUntil { side.shownFragment() is DeveloperSettingFragment }
        val b = side.shownFragment()!!.viewBinding<DeveloperSettingBinding>()
        // Dates are typed in day-month-year form without leading zeros, e.g. 5-3-2024 for 5 March
        // 2024.
        val today = SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(Date())

        b.btnPostEvent.performClick()
        waitUntil { account.events.any { it["code"].asString == "person_detected" } }
        // A duration of 25 must come back as a 25-minute person swim; the start and end dates are
        // both today.
        b.edtBatherDuration.setText("25"); b.edtBatherTotalFrame.setText("300")
        b.edtStartDate.setText(today); b.edtEndDate.setText(today)
        b.btnSavePersonBather.performClick()
        waitUntil { account.swims.any { it.swimmer == "person" && it.minutes == 25 } }
        b.edtPetDate.setText(today)
        b.btnSavePetData.performClick()
        waitUntil { account.swims.any { it.swimmer == "pet" } }
        // The clean radio button must be stored as the health class Clean, together with the score
        // 80.
        b.rbClean.isChecked = true; b.edtHealthScore.setText("80"); b.edtPoolTime.setText(today)
        b.btnSavePoolTimeData.performClick()
        waitUntil { account.poolHealth.any { it["health_score"].asDouble == 80.0 && it["health_class"].asString == "Clean" } }
    }

    @Test
    fun logsScreenShowsTheLogFileTheAppStarted() {
        signIn()
        // The log is written while sign-in runs. The wait ends once the login call appears in it.
        waitUntil { SyneLinApp.logFile!!.readText().contains("/login") }
        val logs = Robolectric.buildActivity(LogsActivity::class.java).setup().get().viewBinding<LogsBinding>().logs
        // The screen must show the whole file unchanged.
        assertEquals(SyneLinApp.logFile!!.readText(), logs.text.toString())
        // The sign-up goes out before there is a token: its line is the request itself.
        assertTrue(logs.text.lines().first { it.startsWith("[Request]") }.startsWith("[Request] : {method=POST"))
    }

    @Test
    fun udpScreenShowsWhatArrivesOnPort1900() {
        val udp = Robolectric.buildActivity(UDPActivity::class.java).setup()
        val port = udp.get().findViewById<TextView>(R.id.tvPort)
        DatagramSocket().use { socket ->
            // A shorter datagram after a longer one shows only its own bytes.
            for (text in listOf("hub serial=BS-1", "hub BS-2")) {
                val data = text.toByteArray()
                // UDP does not confirm delivery, so the datagram is resent on every poll until the
                // label shows exactly this text.
                waitUntil {
                    socket.send(DatagramPacket(data, data.size, InetAddress.getLoopbackAddress(), 1900))
                    port.text.toString() == text
                }
            }
        }
        udp.destroy()
    }

    /** The Tuya harness only opens here: its buttons would call the Tuya cloud, which tests never do. */
    @Test
    fun tuyaTestScreenOpens() {
        val screen = Robolectric.buildActivity(TempActivity::class.java).setup().get()
        // Only the wiring is checked: each of the four buttons has a click listener.
        listOf(R.id.btnLoginTuya, R.id.btnTokenGenrate, R.id.btnStartDeviceParing, R.id.btnGetDeviceDetail).forEach {
            assertTrue(screen.findViewById<Button>(it).hasOnClickListeners())
        }
    }
}
