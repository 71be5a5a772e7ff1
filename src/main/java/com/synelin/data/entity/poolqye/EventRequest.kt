/*
 * Bundles a start day and an end day, both held as Long values, with a list of code strings so
 * they can pass through an Android Parcel. The Parcel constructor must read the fields in the same
 * order writeToParcel writes them: the two longs, then the string list.
 */
package com.synelin.data.entity.poolqye

import android.os.Parcel
import android.os.Parcelable

class EventRequest() : Parcelable {
    var startDay: Long = 0
    var endDay: Long = 0
    var code: ArrayList<String>? = ArrayList()

    constructor(
        startDay: Long,
        endDay: Long,
        code : ArrayList<String>
    ) : this() {
        this.startDay = startDay
        this.endDay = endDay
        this.code = code
    }

    constructor(parcel: Parcel) : this() {
        startDay = parcel.readLong()
        endDay = parcel.readLong()
        // createStringArrayList returns null when a null list was written, so code can come back
        // null after unparcelling.
        code = parcel.createStringArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startDay)
        parcel.writeLong(endDay)
        parcel.writeStringList(code)
    }

    companion object CREATOR : Parcelable.Creator<EventRequest> {
        override fun createFromParcel(parcel: Parcel): EventRequest {
            return EventRequest(parcel)
        }

        override fun newArray(size: Int): Array<EventRequest?> {
            return arrayOfNulls(size)
        }
    }

}
