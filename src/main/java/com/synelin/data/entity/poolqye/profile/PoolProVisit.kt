/*
 * Holds one visit record, read by Gson and parcelable between components. Only timestamp,
 * miliSecond and swimDurationMinute cross a Parcel, so totalVisit, day, month and year come back
 * as 0 and empty strings after a round trip.
 */
package com.synelin.data.entity.poolqye.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PoolProVisit() : Parcelable {
    var totalVisit: Int = 0
    var timestamp: String = ""
    var day: String = ""
    var month: String = ""
    var year: String = ""
    var miliSecond: Long = 0L

    /**
     * Filled from the JSON key "duration", the only renamed field here.
     */
    @SerializedName("duration")
    var swimDurationMinute: Int = 0

    /**
     * Reads in the order writeToParcel writes: string, long, int; any mismatch would misread every
     * value.
     */
    constructor(parcel: Parcel) : this() {
        timestamp = parcel.readString().toString()
        miliSecond = parcel.readLong()
        swimDurationMinute = parcel.readInt()
    }

    constructor(timestamp: String,  miliSecond: Long, swimDurationMinute: Int) : this() {
        this.timestamp = timestamp
        this.miliSecond = miliSecond
        this.swimDurationMinute = swimDurationMinute
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        parcel.writeLong(miliSecond)
        parcel.writeInt(swimDurationMinute)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolProVisit> {
        override fun createFromParcel(parcel: Parcel): PoolProVisit {
            return PoolProVisit(parcel)
        }

        override fun newArray(size: Int): Array<PoolProVisit?> {
            return arrayOfNulls(size)
        }
    }
}
