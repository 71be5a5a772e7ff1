/*
 * Holds alarm and alert preferences mapped to JSON keys by @SerializedName and passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in the order
 * writeToParcel writes them, which is also the primary constructor's parameter order. Booleans
 * travel as single bytes. The nullable Float and Boolean use writeValue/readValue, so a null
 * survives the round trip.
 */
package com.synelin.data.entity.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlarmSettings(
    @SerializedName("default_sound")
    var default: String? = "default",
    @SerializedName("default_high_priority_sound")
    var defaultHighPrioritySound: String? = "",
    @SerializedName("silence_audible_alarms")
    var silence_audible_alarms: Boolean = false,
    @SerializedName("critical_alerts_for_high_priority")
    var critical_alerts_for_high_priority: Boolean = false,
    @SerializedName("silence_distress_detection_alarms")
    var silence_distress_detection_alarms: Boolean = false,
    @SerializedName("critical_alerts_volume")
    var criticalAlertsVolume: Float? = 0f,
    @SerializedName("silence_human_detection_alerts")
    var silence_human_detection_alerts: Boolean = false,
    @SerializedName("snooze_settings")
    var snoozeSetting: SnoozeSetting = SnoozeSetting(),
    @SerializedName("smart_alarm_mode_enabled")
    var smartAlarmModeEnable: Boolean? = false
) : Parcelable {

    /**
     * Any nonzero byte reads back as true, and writeToParcel only writes 1 or 0. The !! on
     * snoozeSetting throws if the Parcel holds null there. writeToParcel does not produce that,
     * since the field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(SnoozeSetting::class.java.classLoader)!!,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(defaultHighPrioritySound)
        // Writes one byte per flag, 1 for true and 0 for false.
        parcel.writeByte(if (silence_audible_alarms) 1 else 0)
        parcel.writeByte(if (critical_alerts_for_high_priority) 1 else 0)
        parcel.writeByte(if (silence_distress_detection_alarms) 1 else 0)
        parcel.writeValue(criticalAlertsVolume)
        parcel.writeByte(if (silence_human_detection_alerts) 1 else 0)
        parcel.writeParcelable(snoozeSetting, flags)
        parcel.writeValue(smartAlarmModeEnable)
    }

    companion object CREATOR : Parcelable.Creator<AlarmSettings> {
        override fun createFromParcel(parcel: Parcel): AlarmSettings {
            return AlarmSettings(parcel)
        }

        override fun newArray(size: Int): Array<AlarmSettings?> {
            return arrayOfNulls(size)
        }
    }
}
