/*
 * Carries the three alert snooze flags from the alarm settings JSON and passes them between
 * screens as a Parcelable, one byte per flag.
 */
package com.synelin.data.entity.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Whether each kind of alert is snoozed, as the user's alarm settings hold it.
 */
data class SnoozeSetting(
    @SerializedName("pet_alerts") var petAlerts: Boolean = false,
    @SerializedName("person_alerts") var personAlerts: Boolean = false,
    @SerializedName("distress_alarms") var distressAlarms: Boolean = false
) : Parcelable {
    /**
     * Reads in the write order pet, person, distress; any non-zero byte is true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag goes as 1 or 0. Adding a flag means adding a byte at the same position in both
        // methods.
        parcel.writeByte(if (petAlerts) 1 else 0)
        parcel.writeByte(if (personAlerts) 1 else 0)
        parcel.writeByte(if (distressAlarms) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SnoozeSetting> {
        override fun createFromParcel(parcel: Parcel): SnoozeSetting = SnoozeSetting(parcel)
        override fun newArray(size: Int): Array<SnoozeSetting?> = arrayOfNulls(size)
    }
}
