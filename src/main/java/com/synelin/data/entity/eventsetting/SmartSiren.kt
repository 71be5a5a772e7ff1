/*
 * Wraps the smart siren mode status string and parcels it as a single string.
 */
package com.synelin.data.entity.eventsetting

import android.os.Parcel
import android.os.Parcelable

class SmartSiren() : Parcelable {
    /**
     * Starts empty, so an object Gson builds without this key still holds a non-null value.
     */
    var status: String = ""
    constructor(parcel: Parcel) : this() {
        // status is a non-null String when written, so readString returns a string on a round
        // trip; toString keeps the field non-null.
        status = parcel.readString().toString()
    }
    constructor(
        status: String
    ): this() {
        this.status = status
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartSiren> {
        override fun createFromParcel(parcel: Parcel): SmartSiren {
            return SmartSiren(parcel)
        }

        override fun newArray(size: Int): Array<SmartSiren?> {
            return arrayOfNulls(size)
        }
    }

}
