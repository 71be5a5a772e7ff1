/*
 * Groups pool pro visits under a month and year with a millisecond value. It parcels the group
 * with each visit nested through PoolProVisit's CREATOR.
 */
package com.synelin.data.entity.poolqye.poolhealth

import android.os.Parcel
import android.os.Parcelable
import com.synelin.data.entity.poolqye.profile.PoolProVisit

class PoolProMonth() : Parcelable {
    var month = ""
    var year = ""
    /**
     * Set only by the four-argument constructor or the parcel; otherwise it stays 0.
     */
    var miliSecond: Long = 0

    var poolProVisit: ArrayList<PoolProVisit>? = ArrayList()

    constructor(month: String, year: String, poolProVisit: ArrayList<PoolProVisit>,miliSecond:Long) : this() {
        this.month = month
        this.year = year
        this.poolProVisit = poolProVisit
        this.miliSecond=miliSecond
    }

    /**
     * The long is read after the list because writeToParcel writes it last. createTypedArrayList
     * consumes the whole list first, so moving this read earlier would take bytes from the list's
     * length marker instead.
     */
    constructor(parcel: Parcel) : this() {
        month = parcel.readString().toString()
        year = parcel.readString().toString()
        poolProVisit = parcel.createTypedArrayList(PoolProVisit) ?: arrayListOf()
        miliSecond = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeTypedList(poolProVisit)
        parcel.writeLong(miliSecond)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolProMonth> {
        override fun createFromParcel(parcel: Parcel): PoolProMonth {
            return PoolProMonth(parcel)
        }

        override fun newArray(size: Int): Array<PoolProMonth?> {
            return arrayOfNulls(size)
        }
    }

}
