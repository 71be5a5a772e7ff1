/*
 * Phone and SMS alert settings: a status, a snooze state, a snooze end time and a list of phone
 * numbers. Gson maps them from JSON, and they are parcelled field by field. The three strings go
 * first and the number list last, and the parcel constructor reads them back in that order.
 */
package com.synelin.data.entity.eventsetting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PhoneSms() : Parcelable {

    var status: String = ""
    var snooze: String = ""
    @SerializedName("snooze_till")
    var snoozeTill: String = ""
    @SerializedName("phone_numbers")
    var phoneNumber: ArrayList<String>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        status = parcel.readString().toString()
        snooze = parcel.readString().toString()
        snoozeTill = parcel.readString().toString()
        phoneNumber = parcel.createStringArrayList()
    }

    constructor(
        status: String,
        snooze: String,
        snoozeTill: String,
        phoneNumber: ArrayList<String>
    ): this() {
        this.status = status
        this.snooze = snooze
        this.snoozeTill = snoozeTill
        this.phoneNumber = phoneNumber
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(snooze)
        parcel.writeString(snoozeTill)
        parcel.writeStringList(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneSms> {
        override fun createFromParcel(parcel: Parcel): PhoneSms {
            return PhoneSms(parcel)
        }

        override fun newArray(size: Int): Array<PhoneSms?> {
            return arrayOfNulls(size)
        }
    }
}
