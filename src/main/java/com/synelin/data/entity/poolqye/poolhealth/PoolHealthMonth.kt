/*
 * Groups PoolHealth readings under a month and year string and parcels the group, nesting each
 * reading through PoolHealth's own CREATOR.
 */
package com.synelin.data.entity.poolqye.poolhealth

import android.os.Parcel
import android.os.Parcelable

class PoolHealthMonth() : Parcelable {
    var month = ""
    var year = ""

    /**
     * Nullable but starts empty. writeTypedList stores a null list as a marker, and the parcel
     * constructor turns that marker back into an empty list, so a null never survives a round
     * trip.
     */
    var poolHealth: ArrayList<PoolHealth>? = ArrayList()

    constructor(month: String, year: String, poolHealth: ArrayList<PoolHealth>) : this() {
        this.month = month
        this.year = year
        this.poolHealth = poolHealth
    }

    /**
     * The read order of month, year and then the list must match writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        month = parcel.readString().toString()
        year = parcel.readString().toString()
        poolHealth = parcel.createTypedArrayList(PoolHealth) ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeTypedList(poolHealth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolHealthMonth> {
        override fun createFromParcel(parcel: Parcel): PoolHealthMonth {
            return PoolHealthMonth(parcel)
        }

        override fun newArray(size: Int): Array<PoolHealthMonth?> {
            return arrayOfNulls(size)
        }
    }

}
