/*
 * Wraps an AppPreferences built from the given context and exposes only its stored base station
 * id.
 */
package com.synelin.data.respository

import android.content.Context
import app.prefs.AppPreferences

/**
 * This device's stored base station link, as read by the event and swim repositories (not the
 * logger's DeviceInfo).
 */
class DeviceInfo(context: Context) {
    private val preferences = AppPreferences(context)

    fun getBaseStationId(): String = preferences.baseStationId
}
