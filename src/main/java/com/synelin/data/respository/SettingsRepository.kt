package com.synelin.data.respository

import android.content.Context

import com.synelin.data.entity.settings.User

import app.prefs.AppPreferences

/**
 * Thin wrapper over AppPreferences; each instance builds its own AppPreferences from the given
 * context.
 */
class SettingsRepository constructor(val context: Context) {

    val preferences = AppPreferences(context)

    fun setSupportApMode(value: Boolean) {
        preferences.setSupportApMode(value)
    }

    fun setSupportSmartMode(value: Boolean) {
        preferences.setSupportSmartMode(value)
    }

    fun setSupportSoundMode(value: Boolean) {
        preferences.setSupportSoundMode(value)
    }

    val isEligibleForFreeTrial: Boolean get() = preferences.isEligibleForFreeTrial()

    fun setBaseStation(value: Boolean) {
        preferences.setBaseStation(value)
    }


    /**
     * Stores into the session expired date, not the registration expiry written by
     * setRegistrationDate.
     */
    fun setDate(date: String) {
        preferences.setSessionExpiredDate(date)
    }

    /**
     * The user id is stored under the session id key, so sessionId returns it.
     */
    fun setUserId(id: String) {
        preferences.setSessionId(id)
    }

    fun setPurchasedOnDevice(purchasedOnDevice: String) {
        preferences.setPurchasedOnDevice(purchasedOnDevice)
    }


    fun setLastName(lastName: String) {
        preferences.setLastName(lastName)
    }

    fun setPoolHeight(value: Int) {
        preferences.setHeight(value)
    }

    fun setPoolWidth(value: Int) {
        preferences.setWidth(value)
    }

    fun setHighPrioritySound(highPrioritySound: String) {
        preferences.setHighPrioritySound(highPrioritySound)
    }

    fun setSilenceAudibleAlarms(value: Boolean) {
        preferences.setSilenceAudibleAlarms(value)
    }

    fun setCriticalAlertsForHighPriority(value: Boolean) {
        preferences.setCriticalAlertsForHighPriority(value)
    }

    fun setCriticalAlertsVolume(value: Float) {
        preferences.setCriticalAlertsVolume(value)
    }

    fun setSilenceHumanDetectionAlerts(value: Boolean) {
        preferences.setSilenceHumanDetectionAlerts(value)
    }

    fun setSilenceDistressDetectionAlarms(value: Boolean) {
        preferences.setSilenceDistressDetectionAlarms(value)
    }

    fun setNewsletterSubscribed(value: Boolean) {
        preferences.setNewsLetterSubscribed(value)
    }


    /**
     * The token is stored as the CSRF token, which hasBaseStationId also reads.
     */
    fun setToken(token: String) {
        preferences.setCsrfToken(token)
    }

    val csrfToken: String
        get() = preferences.getCsrfToken()

    val baseStationId: String
        get() = preferences.getBaseStationId()

    fun setBaseStationId(baseStationId: String) {
        preferences.setBaseStationId(baseStationId)
    }

    fun setEmail(email: String) {
        preferences.setEmail(email)
    }

    fun setFirstName(firstName: String) {
        preferences.setFirstName(firstName)
    }

    fun setEligibleForFreeTrial(isEligibleForFreeTrial: Boolean) {
        preferences.isEligibleForFreeTrial(isEligibleForFreeTrial)
    }


    fun setRegistrationDate(date: String) {
        preferences.setExpiredDate(date)
    }




    /**
     * Despite its name this checks the CSRF token, not baseStationId; it is true for any non-empty
     * token, including whitespace only.
     */
    fun hasBaseStationId(): Boolean {
        return preferences.getCsrfToken().isNotEmpty() || preferences.getCsrfToken().isNotBlank()
    }


    fun getFcmToken(): String {
        return preferences.getFcmToken()
    }

    fun setFcmToken(token: String) {
        preferences.setFcmToken(token)
    }


    val firstName: String
        get() = preferences.getFirstName()

    /**
     * The notification sound is the stored high priority sound, so setUserSettings decides which
     * sound alerts play.
     */
    val notificationSound: String
        get() = preferences.getHighPrioritySound()

    val lastName: String
        get() = preferences.getLastName()


    val purchasedOnDevice: String
        get() = preferences.getPurchasedOnDevice()

    val sessionExpiredDate: String
        get() = preferences.getSessionExpiredDate()

    val sessionId: String
        get() = preferences.getSessionId()

    val subscription: String
        get() = preferences.getSubscription()


    val expiredDate: String
        get() = preferences.getExpiredDate()

    val email: String
        get() = preferences.getEmail()

    val isBaseStation: Boolean get() = preferences.isBaseStation()

    /**
     * The notified flag shares storage with the event type preference, so isNotified reads the
     * same value.
     */
    fun setNotified(value: Boolean) {
        preferences.setEventType(value)
    }


    val isNotified: Boolean get() = preferences.getEventType()


    fun setChannelId(channelId: String) {
        preferences.setChannelId(channelId)
    }

    fun getChannelId(): String {
        return preferences.getChannelId()
    }




    /**
     * Resets every stored preference, including the tokens and base station data.
     */
    fun clear() {
        preferences.resetPreferences()
    }

    /**
     * Missing numeric and string settings are stored as 0, 0F or empty string; an empty sound
     * makes notifications fall back to sound5.
     */
    fun setUserSettings(user: User) {
        setPoolHeight(user.poolSettings.height ?: 0)
        setPoolWidth(user.poolSettings.width ?: 0)
        setHighPrioritySound(user.alarmSettings.defaultHighPrioritySound ?: "")
        setSilenceAudibleAlarms(user.alarmSettings.silence_audible_alarms)
        setCriticalAlertsForHighPriority(user.alarmSettings.critical_alerts_for_high_priority)
        setCriticalAlertsVolume(user.alarmSettings.criticalAlertsVolume ?: 0F)
        setSilenceHumanDetectionAlerts(user.alarmSettings.silence_human_detection_alerts)
        setSilenceDistressDetectionAlarms(user.alarmSettings.silence_distress_detection_alarms)
        setNewsletterSubscribed(user.isNewsletterSubscribed ?: false)

    }
}
