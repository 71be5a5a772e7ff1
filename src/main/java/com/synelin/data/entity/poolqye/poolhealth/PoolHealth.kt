/*
 * Carries one pool health reading: a score, a time string, a millisecond value, a hibernation flag
 * and a day number. Gson fills it from JSON, or code builds it directly, and it is copied across
 * Android components through Parcel.
 */
package com.synelin.data.entity.poolqye.poolhealth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PoolHealth() : Parcelable {

    /**
     * Gson reads this field and in_hibernation from snake_case keys, while the other fields use
     * their own names as JSON keys.
     */
    @SerializedName("health_score")
    var healthScore = 0.0
    var timestamp = ""
    var miliSecond: Long = 0

    @SerializedName("in_hibernation")
    var inHibernation = false
    var day = 0

    constructor(healthScore: Double, timestamp: String, miliSecond: Long,inHibernation:Boolean,day:Int) : this() {
        this.healthScore = healthScore
        this.timestamp = timestamp
        this.miliSecond = miliSecond
        this.inHibernation=inHibernation
        this.day=day
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: double, string, long, byte,
     * int.
     */
    constructor(parcel: Parcel) : this() {
        healthScore = parcel.readDouble()
        timestamp = parcel.readString().toString()
        miliSecond = parcel.readLong()
        inHibernation = parcel.readByte() != 0.toByte()
        day = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(healthScore)
        parcel.writeString(timestamp)
        parcel.writeLong(miliSecond)
        // The flag travels as a byte, 1 for true and 0 for false, and the parcel constructor reads
        // any non-zero byte back as true.
        parcel.writeByte(if (inHibernation) 1 else 0)
        parcel.writeInt(day)
    }

    companion object CREATOR : Parcelable.Creator<PoolHealth> {
        override fun createFromParcel(parcel: Parcel): PoolHealth {
            return PoolHealth(parcel)
        }

        override fun newArray(size: Int): Array<PoolHealth?> {
            return arrayOfNulls(size)
        }
    }


}
