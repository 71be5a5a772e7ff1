/*
 * Wraps AppPreferences so the app reads and writes user and device settings through one class.
 * Every getter reads its preference live, so a new instance sees another instance's writes at
 * once. Many members are aliases: several setters forward to other setters, the four subscription
 * getters return one value, and isNotified, isEventsEnabled and isEventEnabled all read the flag
 * that setNotified writes. setUserSettings copies a server User into separate preferences, and
 * clear resets them all.
 */
package com.synelin.data.respository

import android.content.Context

import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.synelin.data.entity.settings.User
import com.google.gson.Gson

import app.prefs.AppPreferences

class SettingsRepository constructor(val context: Context) {

    /**
     * Every property and setter below delegates to this object; the class keeps no state of its
     * own.
     */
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

    val isEligibleForFreeTrial: Boolean get() = preferences.isEligibleForFreeTrial

    fun setBaseStation(value: Boolean) {
        preferences.isBaseStation = value
    }

    /**
     * Same as setBaseStation. isBaseStation, isSmartHubUser and shouldSkipSmarthubScan all read
     * this value back.
     */
    fun setBaseStationLinked(value: Boolean) = setBaseStation(value)

    fun isSmartHubUser(): Boolean = isBaseStation

    /**
     * These three aliases forward to the setSupport… setters above.
     */
    fun setApSupported(value: Boolean) = setSupportApMode(value)

    fun setWifiSupported(value: Boolean) = setSupportSmartMode(value)

    fun setSoundWaveSupported(value: Boolean) = setSupportSoundMode(value)


    /**
     * Writes the session expiry, which sessionExpiredDate and getSessionExpiry read back.
     */
    fun setDate(date: String) {
        preferences.sessionExpiredDate = date
    }

    fun setUserId(id: String) {
        preferences.sessionId = id
    }

    fun setPurchasedOnDevice(purchasedOnDevice: String) {
        preferences.purchasedOnDevice = purchasedOnDevice
    }


    fun setLastName(lastName: String) {
        preferences.lastName = lastName
    }

    fun setPoolHeight(value: Int) {
        preferences.setHeight(value)
    }

    fun setPoolWidth(value: Int) {
        preferences.setWidth(value)
    }

    fun setHighPrioritySound(highPrioritySound: String) {
        preferences.highPrioritySound = highPrioritySound
    }

    fun setSilenceAudibleAlarms(value: Boolean) {
        preferences.setSilenceAudibleAlarms(value)
    }

    fun setCriticalAlertsForHighPriority(value: Boolean) {
        preferences.setCriticalAlertHighPriority(value)
    }

    fun setCriticalAlertsVolume(value: Float) {
        preferences.setCriticalAlertVolume(value)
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


    fun setToken(token: String) {
        preferences.csrfToken = token
    }

    val csrfToken: String
        get() = preferences.csrfToken

    val baseStationId: String
        get() = preferences.baseStationId

    fun setBaseStationId(baseStationId: String) {
        preferences.baseStationId = baseStationId
    }

    fun setEmail(email: String) {
        preferences.email = email
    }

    fun setFirstName(firstName: String) {
        preferences.firstName = firstName
    }

    fun setEligibleForFreeTrial(isEligibleForFreeTrial: Boolean) {
        preferences.isEligibleForFreeTrial = isEligibleForFreeTrial
    }


    /**
     * Writes expiredDate, which expiredDate and getCsrfExpiry read back.
     */
    fun setRegistrationDate(date: String) {
        preferences.expiredDate = date
    }




    /**
     * isNotBlank implies isNotEmpty, so this is true exactly when the stored CSRF token has at
     * least one character, even if that character is whitespace. isLogin and NotificationService's
     * intent choice both depend on it.
     */
    fun hasBaseStationId(): Boolean {
        return preferences.csrfToken.isNotEmpty() || preferences.csrfToken.isNotBlank()
    }


    fun getFcmToken(): String {
        return preferences.fcmToken
    }

    /** The FCM token, sent as device_token at login. */
    fun getDeviceToken(): String = getFcmToken()

    fun setFcmToken(token: String) {
        preferences.fcmToken = token
    }


    val firstName: String
        get() = preferences.firstName

    /**
     * Reads highPrioritySound, which setUserSettings fills. NotificationService maps this name to
     * a bundled sound, and an empty value selects its default sound.
     */
    val notificationSound: String
        get() = preferences.highPrioritySound

    val lastName: String
        get() = preferences.lastName


    val purchasedOnDevice: String
        get() = preferences.purchasedOnDevice

    val sessionExpiredDate: String
        get() = preferences.sessionExpiredDate

    /** Expiry of the session cookie (setDate). */
    fun getSessionExpiry(): String = sessionExpiredDate

    /** Expiry of the CSRF cookie (setRegistrationDate). */
    fun getCsrfExpiry(): String = expiredDate

    val sessionId: String
        get() = preferences.sessionId

    val subscription: String
        get() = preferences.subscription

    /**
     * These four getters all return the same subscription string.
     */
    fun getSubscriptionPlan(): String = subscription

    fun getSubscriptionType(): String = subscription

    fun getSubscriptionId(): String = subscription

    fun getCurrentSubscription(): String = subscription


    val expiredDate: String
        get() = preferences.expiredDate

    val email: String
        get() = preferences.email

    val isBaseStation: Boolean get() = preferences.isBaseStation

    /**
     * Stores the value into the eventType preference. isNotified, isEventsEnabled and
     * isEventEnabled all read this same flag, and NotificationService sets it to true for every
     * message.
     */
    fun setNotified(value: Boolean) {
        preferences.eventType = value
    }


    val isNotified: Boolean get() = preferences.eventType

    fun isEventsEnabled(): Boolean = preferences.eventType

    fun isEventEnabled(): Boolean = isEventsEnabled()

    /** True when the cached event setting has distress phone/SMS alerts switched on. */
    val isEmergencyAlertEnabled: Boolean
        get() = Gson().fromJson(preferences.eventSetting, EventSettingResponse::class.java)
            ?.distress?.phoneSms?.status == "on"

    /** Logged in while a CSRF token from login is stored; clear() empties it. */
    val isLogin: Boolean get() = hasBaseStationId()

    /** Set once the add-camera flow reaches step five. */
    fun setStepFiveReached(value: Boolean) = preferences.putValue("stepFiveReached", value.toString())

    /** Step four skips the smart hub search while a hub is linked (set by link, cleared by unlink). */
    fun shouldSkipSmarthubScan(): Boolean = isSmartHubUser()

    /** Preferences are read live on every access, so there is nothing cached to reload. */
    fun refresh() {}


    fun setChannelId(channelId: String) {
        preferences.channelId = channelId
    }

    /**
     * Read by NotificationService, which writes a new id only while this returns null or empty.
     */
    fun getChannelId(): String {
        return preferences.channelId
    }




    /**
     * Resets all preferences through AppPreferences.resetPreferences.
     */
    fun clear() {
        preferences.resetPreferences()
    }

    fun saveUser(user: User) = setUserSettings(user)

    /**
     * A null height or width becomes 0, a null sound becomes "" (which gives NotificationService's
     * default sound), a null volume becomes 0F and a null newsletter flag becomes false. The four
     * silence and critical flags are copied as they are.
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
