/*
 * Holds a time zone's name and full description as nullable strings that can pass through Android
 * Parcels. writeToParcel writes name and then fullTimeZone, and the Parcel constructor, reached
 * through CREATOR, must read them back in that same order.
 */
package com.synelin.data.entity.camera

import android.os.Parcel
import android.os.Parcelable

data class TimeZone (
        var name: String? = "",
        var fullTimeZone: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(fullTimeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeZone> {
        override fun createFromParcel(parcel: Parcel): TimeZone {
            return TimeZone(parcel)
        }

        override fun newArray(size: Int): Array<TimeZone?> {
            return arrayOfNulls(size)
        }
    }
}
