/*
 * Stores a base station id, a token and an FCM token, and then calls clear(). It checks that the
 * base station id now reads back empty while the FCM token survives.
 */
package com.synelin

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.synelin.data.respository.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** An expired session calls clear(): the splash must then find no base station to route home to. */
    @Test
    fun clearDropsTheSessionButKeepsTheDeviceToken() {
        val settings = SettingsRepository(context)
        settings.setBaseStationId("BS-1")
        settings.setToken("csrf")
        settings.setFcmToken("fcm-token")
        assertTrue(settings.hasBaseStationId())

        settings.clear()

        // Fresh instances show that the cleared values stay cleared for any later reader, not just
        // for the instance that called clear(). A cleared id reads as "", not null.
        assertEquals("", SettingsRepository(context).baseStationId)
        assertFalse(SettingsRepository(context).hasBaseStationId())
        // The device token has to outlive clear(), since it comes from Firebase and not from the
        // session.
        assertEquals("fcm-token", SettingsRepository(context).getFcmToken())
    }
}
