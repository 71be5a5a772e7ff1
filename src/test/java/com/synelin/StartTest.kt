package com.synelin

import android.app.Activity
import android.os.Looper
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.other.SplashActivity
import com.synelin.ui.screen.account.SelectAccountActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start's job: the splash routes a fresh install to account selection, a stored hub to home. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun nextAfterSplash(): String {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Three seconds of looper time let the splash's delayed routing run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // !! fails the test if the splash started nothing.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun freshInstallGoesToAccountSelection() {
        assertEquals(SelectAccountActivity::class.java.name, nextAfterSplash())
    }

    @Test
    fun storedHubGoesHome() {
        signIn()
        // Both the session from signIn and the stored id are in place before the splash is built,
        // because it decides the route when it runs.
        SettingsRepository(app).setBaseStationId("BS-1")
        assertEquals(SideMenuActivity::class.java.name, nextAfterSplash())
    }
}
