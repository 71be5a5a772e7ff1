/*
 * Keeps the app's persistent settings, session tokens, account fields and UI show-state in one
 * private SharedPreferences file, exposing each entry as a typed property or a setter method.
 * Reads go straight to the preferences object with a fixed default per key. Writes go through a
 * single shared Editor and are committed synchronously before the setter returns. Siren lists and
 * snooze settings are stored as Gson JSON strings. resetPreferences wipes the file but writes
 * three values back afterwards.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.synelin.data.entity.settings.SnoozeSetting
import com.synelin.data.entity.siren.Siren
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppPreferences(val context: Context) {
    /**
     * The file is opened by name in private mode; Android hands back the same cached preferences
     * object for that name within the process, so separate AppPreferences instances see each
     * other's writes.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(
            "Synelin",
            Context.MODE_PRIVATE
        )

    /**
     * One Editor is obtained once and reused by every setter; each setter puts its value and calls
     * commit(), which writes to disk synchronously and discards the returned success flag.
     */
    private val editor = prefs.edit()

    init {
        editor.apply()
    }

    var accessToken: String
        get() = prefs.getString("accessToken", "").toString()
        set(value) {
            editor.putString("accessToken", value)
            editor.commit()
        }
    var csrfToken: String
        get() = prefs.getString("csrfToken", "").toString()
        set(value) {
            editor.putString("csrfToken", value)
            editor.commit()
        }
    var sessionId: String
        get() = prefs.getString("sessionId", "").toString()
        set(value) {
            editor.putString("sessionId", value)
            editor.commit()
        }
    var sessionExpiredDate: String
        get() = prefs.getString("session_expired_date", "").toString()
        set(value) {
            editor.putString("session_expired_date", value)
            editor.commit()
        }
    var baseStationId: String
        get() = prefs.getString("baseStationId", "").toString()
        set(value) {
            editor.putString("baseStationId", value)
            editor.commit()
        }

    /**
     * The stored key is spelled "isBasestaion", not after the property name, so changing the
     * string would make earlier saved values unreadable.
     */
    var isBaseStation: Boolean
        get() = prefs.getBoolean("isBasestaion", false)
        set(value) {
            editor.putBoolean("isBasestaion", value)
            editor.commit()
        }

    /**
     * Generic string writer paired with getValue for keys that have no dedicated property.
     */
    fun putValue(key: String, value: String) {
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Defaults to true, so a fresh install reads as a new user until something sets it to false.
     */
    var isNewUser: Boolean
        get() = prefs.getBoolean("isNewUser", true)
        set(value) {
            editor.putBoolean("isNewUser", value)
            editor.commit()
        }

    var firstName: String
        get() = prefs.getString("firstName", "").toString()
        set(value) {
            editor.putString("firstName", value)
            editor.commit()
        }


    var lastName: String
        get() = prefs.getString("lastName", "").toString()
        set(value) {
            editor.putString("lastName", value)
            editor.commit()
        }


    var fcmToken: String
        get() = prefs.getString("fcmToken", "").toString()
        set(value) {
            editor.putString("fcmToken", value)
            editor.commit()
        }

    /**
     * Reads any key as a String with "" when absent; if that key was written with putBoolean,
     * putInt or a similar call, SharedPreferences throws ClassCastException instead of converting
     * it.
     */
    fun getValue(key:String):String{
        return  prefs.getString(key, "").toString()
    }

    /**
     * Like isNewUser, this defaults to true when the key has never been written.
     */
    var isPlanActive: Boolean
        get() = prefs.getBoolean("is_plan_active", true)
        set(value) {
            editor.putBoolean("is_plan_active", value)
            editor.commit()
        }

    var planExpireDate: String
        get() = prefs.getString("planExpireDate", "").toString()
        set(value) {
            editor.putString("planExpireDate", value)
            editor.commit()
        }
    /**
     * The list lives as one JSON string, so each get parses a fresh ArrayList; changing the
     * returned list persists nothing until the whole list is assigned back through the setter.
     */
    var sirenList: ArrayList<Siren>
        get() {
            var result = prefs.getString("sirenList", "") ?: ""
            val gson = Gson()
            // An absent key and an explicitly stored empty string both produce a new empty list
            // without calling Gson.
            return if (result.isEmpty()) {
                arrayListOf()
            }else{
                // SirenListType carries the full ArrayList<Siren> type so Gson builds Siren
                // objects rather than generic maps.
                gson.fromJson(result, SirenListType().type) as ArrayList<Siren>
            }
        }
        set(value) {
            val gson = Gson()
            // Serialises the entire list, replacing any previous JSON under "sirenList"; assigning
            // an empty list stores "[]", which the getter then parses back to an empty list.
            val json = gson.toJson(value)
            editor.putString("sirenList", json)
            editor.commit()
        }


    var firstCameraId: String
        get() = prefs.getString("firstCameraId", "").toString()
        set(value) {
            editor.putString("firstCameraId", value)
            editor.commit()
        }

    var isFirstTimePlanAdd: Boolean
        get() = prefs.getBoolean("isFirstTimePlanAdd", false)
        set(value) {
            editor.putBoolean("isFirstTimePlanAdd", value)
            editor.commit()
        }


    /**
     * Defaults to the string "NoShow" rather than "", and smartSirenShowStatus below uses the same
     * default.
     */
    var welcomeShowStatus: String
        get() = prefs.getString("welcomeShowStatus", "NoShow").toString()
        set(value) {
            editor.putString("welcomeShowStatus", value)
            editor.commit()
        }
    var countWelcomeShow: Int
        get() = prefs.getInt("countWelcomeShow", 0)
        set(value) {
            editor.putInt("countWelcomeShow", value)
            editor.commit()
        }

    var smartSirenShowStatus: String
        get() = prefs.getString("smartSirenShowStatus", "NoShow").toString()
        set(value) {
            editor.putString("smartSirenShowStatus", value)
            editor.commit()
        }
    /**
     * Stored under the key "smartShowTime", not the property name, and reads 0 when unset.
     */
    var smartSirenShowTime: Long
        get() = prefs.getLong("smartShowTime", 0)
        set(value) {
            editor.putLong("smartShowTime", value)
            editor.commit()
        }

    var email: String
        get() = prefs.getString("email", "").toString()
        set(value) {
            editor.putString("email", value)
            editor.commit()
        }
    var channelId: String
        get() = prefs.getString("channelId", "").toString()
        set(value) {
            editor.putString("channelId", value)
            editor.commit()
        }

    var eventSetting: String
        get() = prefs.getString("eventSetting", "").toString()
        set(value) {
            editor.putString("eventSetting", value)
            editor.commit()
        }

    var eventType: Boolean
        get() = prefs.getBoolean("event_type", true)
        set(value) {
            editor.putBoolean("event_type", value)
            editor.commit()
        }


    /**
     * Nothing in this class writes "isCamera" or "isSiren", so both read false unless that key is
     * written elsewhere in the same file.
     */
    val isCamera: Boolean
        get() = prefs.getBoolean("isCamera", false)

    val isSiren: Boolean
        get() = prefs.getBoolean("isSiren", false)

    var isSirenDialogShow: Boolean
        get() = prefs.getBoolean("isSirenDialogShow", false)
        set(value) {
            editor.putBoolean("isSirenDialogShow", value)
            editor.commit()
        }

    var highPrioritySound: String
        get() = prefs.getString("default_high_priority_sound", "").toString()
        set(value) {
            editor.putString("default_high_priority_sound", value)
            editor.commit()
        }

    /**
     * These setters write keys that have no matching getters here; the boolean ones cannot be read
     * back through getValue, since it reads strings only.
     */
    fun setSilenceHumanDetectionAlerts(value: Boolean) {
        editor.putBoolean("silenceHumanDetectionAlerts", value)
        editor.commit()
    }

    fun setSilenceAudibleAlarms(value: Boolean) {
        editor.putBoolean("silence_audible_alarms", value)
        editor.commit()
    }
    fun setSilenceDistressDetectionAlarms(value: Boolean) {
        editor.putBoolean("silence_distress_detection_alarms", value)
        editor.commit()
    }
    fun setCriticalAlertHighPriority(value: Boolean) {
        editor.putBoolean("critical_alerts_for_high_priority", value)
        editor.commit()
    }
    fun setCriticalAlertVolume(value: Float) {
        editor.putFloat("critical_alerts_volume", value)
        editor.commit()
    }
    fun setNewsLetterSubscribed(value: Boolean) {
        editor.putBoolean("news_letter_subscribed", value)
        editor.commit()
    }

    fun setSupportApMode(value: Boolean) {
        editor.putBoolean("supportApMode", value)
        editor.commit()
    }
    fun setSupportSmartMode(value: Boolean) {
        editor.putBoolean("supportSmartMode", value)
        editor.commit()
    }
    fun setSupportSoundMode(value: Boolean) {
        editor.putBoolean("supportSoundMode", value)
        editor.commit()
    }

    var muteUnMuteSiren: Boolean
        get() = prefs.getBoolean("muteUnMuteSiren", false)
        set(value) {
            editor.putBoolean("muteUnMuteSiren", value)
            editor.commit()
        }

    var isEventCodeUpdated: Boolean
        get() = prefs.getBoolean("isEventCodeUpdated", false)
        set(value) {
            editor.putBoolean("isEventCodeUpdated", value)
            editor.commit()
        }

    // Clears all preferences but keeps the FCM token, the high priority sound and the new-user flag.
    fun resetPreferences() {
        // The three values are read before the clear, because the getters would otherwise return
        // only their defaults.
        val value1 = fcmToken
        val value2 = highPrioritySound
        val value3 = isNewUser
        editor.clear()
        editor.commit()
        // Each assignment commits on its own, so a reset costs four disk writes; if isNewUser was
        // never stored, its getter gave true, so after the reset the key holds an explicit true.
        fcmToken = value1
        highPrioritySound = value2
        isNewUser = value3
    }

    var isEligibleForFreeTrial: Boolean
        get() = prefs.getBoolean("isEligibleForFreeTrial", false)
        set(value) {
            editor.putBoolean("isEligibleForFreeTrial", value)
            editor.commit()
        }

    var tokenExpireTime: Long
        get() = prefs.getLong("tokenExpireTime", 0)
        set(value) {
            editor.putLong("tokenExpireTime", value)
            editor.commit()
        }

    var tuyaAssetId: String
        get() = prefs.getString("tuyaAssetId", "").toString()
        set(value) {
            editor.putString("tuyaAssetId", value)
            editor.commit()
        }

    var tuyaUserName: String
        get() = prefs.getString("tuyaUserName", "").toString()
        set(value) {
            editor.putString("tuyaUserName", value)
            editor.commit()
        }

    var tuyaPassword: String
        get() = prefs.getString("tuyaPassword", "").toString()
        set(value) {
            editor.putString("tuyaPassword", value)
            editor.commit()
        }

    /**
     * A subclass of TypeToken keeps the generic ArrayList<Siren> type available at runtime for
     * Gson.
     */
    class SirenListType : TypeToken<ArrayList<Siren>>()

    /**
     * The elvis fallback gives the same empty-string result as the toString pattern used by the
     * other getters.
     */
    var purchasedOnDevice: String
        get() = prefs.getString("purchasedOnDevice", "") ?: ""
        set(value) {
            editor.putString("purchasedOnDevice", value)
            editor.commit()
        }

    /**
     * Reads "noSubscription" when nothing has been stored yet.
     */
    var subscription: String
        get() = prefs.getString("subscription", "noSubscription").toString()
        set(value) {
            editor.putString("subscription", value)
            editor.commit()
        }


    companion object

    var tokenAreaDomain: String
        get() = prefs.getString("tokenAreaDomain", "").toString()
        set(value) {
            editor.putString("tokenAreaDomain", value)
            editor.commit()
        }

    /**
     * Stores the snooze setting as Gson JSON under "snoozeSetting"; this class has no matching
     * reader, so getValue("snoozeSetting") returns the raw JSON string.
     */
    fun setSnoozeSetting(snoozeSetting: SnoozeSetting) {
        var gson = Gson()
        var json = gson.toJson(snoozeSetting)
        editor.putString("snoozeSetting", json)
        editor.commit()
    }

    /**
     * The property is stored under the short key "status", so any code calling getValue("status")
     * reads the same value.
     */
    var planStatus: String
        get() = prefs.getString("status", "").toString()
        set(value) {
            editor.putString("status", value)
            editor.commit()
        }
    var expiredDate: String
        get() = prefs.getString("expiredDate", "").toString()
        set(value) {
            editor.putString("expiredDate", value)
            editor.commit()
        }

    /**
     * Width and height are stored as ints and have no getters in this class.
     */
    fun setWidth(value: Int) {
        editor.putInt("width", value)
        editor.commit()
    }
    fun setHeight(value: Int) {
        editor.putInt("height", value)
        editor.commit()
    }

}
