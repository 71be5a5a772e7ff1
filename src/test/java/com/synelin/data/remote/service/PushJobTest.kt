package com.synelin.data.remote.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import com.synelin.AppTest
import com.synelin.R
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.other.SplashActivity
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PASSWORD
import com.synelin.ui.screen.account.LoginActivity
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.hubUser
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** An alarm push, its tap through the splash, and the device token that log-in sends. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest : AppTest() {
    /**
     * Builds and creates a new service for every call, so each push goes through its own instance.
     */
    private fun service() = Robolectric.buildService(NotificationService::class.java).create().get()

    /**
     * Delivers a data message as Firebase hands it over (a bundle of string extras) and returns the
     * posted notification. The service logs the message through Gson, which cannot reach into
     * Robolectric's sandbox class loader that a JVM Bundle carries, so the bundle gets none.
     */
    private fun push(vararg data: Pair<String, String>): Notification {
        // MediaInfo(3000, 0) means a 3000 ms duration and no preparation delay for any data source
        // the service plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) } // the bundled sounds play
        val bundle = Bundle().apply { classLoader = null; putString("from", "1234567890"); data.forEach { putString(it.first, it.second) } }
        service().onMessageReceived(RemoteMessage(bundle))
        // single() throws on zero or on several notifications, so each push() call expects exactly
        // one posted notification.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    private fun tapThroughSplash(notification: Notification): Intent {
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would deliver.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun alarmPushPostsTheNotificationWithItsSoundAndTheTapOpensTheEvent() {
        hubUser()
        SettingsRepository(app).setHighPrioritySound("Sound 2.mp3")
        val id = server.addEvent(EMAIL, "drowning_detected")
        val notification = push("id" to id, "type" to "alarm", "title" to "Distress Alarm", "body" to "Distress Alarm detected")
        assertEquals("Distress Alarm", notification.extras.getString(Notification.EXTRA_TITLE))
        // The stored name "Sound 2.mp3" must come out as the raw resource URI of R.raw.sound2 in
        // the intent's "uri" extra.
        assertEquals("android.resource://${app.packageName}/${R.raw.sound2}", shadowOf(notification.contentIntent).savedIntent.getStringExtra("uri"))

        val next = tapThroughSplash(notification)
        assertEquals(EventDetailQuestionActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(EventDetailQuestionActivity::class.java, next).setup()
        waitUntil { server.event(id)!!["status"].asString == "acknowledged" }
    }

    @Test
    fun alarmPushesShareOneNotificationChannel() {
        hubUser()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // Two alarms, with ids "e0" and "e1". One channel afterwards means the second call reused
        // the first call's channel.
        repeat(2) { service().sendNotification("e$it", "alarm", "Distress Alarm", "Distress Alarm detected"); Thread.sleep(5) }
        assertEquals(1, app.getSystemService(NotificationManager::class.java).notificationChannels.size)
    }

    @Test
    fun toddlerPushOpensTheAlertSettings() {
        hubUser()
        // Type "alert" with the title "toddler detected" must route to the side menu, not to an
        // event screen.
        val next = tapThroughSplash(push("id" to "e1", "type" to "alert", "title" to "toddler detected", "body" to "Toddler near the pool"))
        assertEquals(SideMenuActivity::class.java.name, next.component!!.className)
        val menu = Robolectric.buildActivity(SideMenuActivity::class.java, next).setup().get()
        // The side menu navigates after the looper runs, so the current destination is read only
        // after idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.nav_settings, menu.navController!!.currentDestination!!.id)
    }

    @Test
    fun logInSendsTheTokenFirebaseGaveTheApp() {
        verifiedUser()
        // The new token is handed over before the log-in screen exists. The screen must read it
        // from where the service stored it.
        service().onNewToken("fcm-token-2")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edtEmail).setText(EMAIL)
        login.findViewById<EditText>(R.id.edtPassword).setText(PASSWORD)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        waitUntil { server.users[EMAIL]!!.deviceTokens.contains("fcm-token-2") }
    }
}
