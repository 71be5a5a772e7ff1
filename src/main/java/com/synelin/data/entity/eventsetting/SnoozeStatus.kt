/*
 * Snooze state of one alert channel: status, snooze and snooze end time, all stored as strings.
 * DistressSetting and PetPersonSetting both use it. Gson reads it from JSON, and it is parcelled
 * as three strings in declaration order.
 */
package com.synelin.data.entity.eventsetting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SnoozeStatus() : Parcelable {
    var status: String = ""
    var snooze: String = ""
    /**
     * Gson reads this from the key snooze_till, while status and snooze use their field names.
     */
    @SerializedName("snooze_till")
    var snoozeTill: String = ""

    /**
     * Must read in the order writeToParcel writes, or the values shift between fields.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readString().toString()
        snooze = parcel.readString().toString()
        snoozeTill = parcel.readString().toString()
    }

    constructor(
        status: String,
        snooze: String,
        snoozeTill: String
    ): this() {
        this.status = status
        this.snooze = snooze
        this.snoozeTill = snoozeTill
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(snooze)
        parcel.writeString(snoozeTill)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnoozeStatus> {
        override fun createFromParcel(parcel: Parcel): SnoozeStatus {
            return SnoozeStatus(parcel)
        }

        override fun newArray(size: Int): Array<SnoozeStatus?> {
            return arrayOfNulls(size)
        }
    }

}
