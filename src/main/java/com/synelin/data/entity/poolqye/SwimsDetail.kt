/*
 * Holds a month label and a total swim time, both as strings, and sends them through an Android
 * Parcel as two strings, month first and then time.
 */
package com.synelin.data.entity.poolqye

import android.os.Parcel
import android.os.Parcelable

class SwimsDetail() : Parcelable {
    var month = ""
    var totalSwimTime = ""


    constructor(month: String, totalSwimTime: String) : this() {
        this.month = month
        this.totalSwimTime = totalSwimTime
    }

    constructor(parcel: Parcel) : this() {
        // These reads must follow writeToParcel's order. A null string read back becomes the text
        // "null" through toString.
        month = parcel.readString().toString()
        totalSwimTime = parcel.readString().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(totalSwimTime)
    }

    companion object CREATOR : Parcelable.Creator<SwimsDetail> {
        override fun createFromParcel(parcel: Parcel): SwimsDetail {
            return SwimsDetail(parcel)
        }

        override fun newArray(size: Int): Array<SwimsDetail?> {
            return arrayOfNulls(size)
        }
    }
}
