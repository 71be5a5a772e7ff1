/*
 * Holds a month and a year as strings and passes them between Android components as a Parcelable.
 * The parcel constructor reads back exactly the two strings that writeToParcel writes.
 */
package com.synelin.data.entity.poolqye.poolhealth

import android.os.Parcel
import android.os.Parcelable

class MonthYear() : Parcelable {
    var month = ""
    var year = ""
    constructor(month: String, year: String) : this() {
        this.month = month
        this.year = year
    }

    /**
     * Reads month, then year, in the same order writeToParcel writes them. Swapping either side
     * would swap the two values.
     */
    constructor(parcel: Parcel) : this() {
        month = parcel.readString().toString()
        year = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthYear> {
        override fun createFromParcel(parcel: Parcel): MonthYear {
            return MonthYear(parcel)
        }

        override fun newArray(size: Int): Array<MonthYear?> {
            return arrayOfNulls(size)
        }
    }
}
