/*
 * Models one week of swim data, filled by Gson from the keys in the annotations and passed between
 * Android components as a Parcelable. The Parcel constructor reads the fields in the exact order
 * writeToParcel writes them, so the two must change together.
 */
package com.synelin.data.entity.poolqye.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PetPersonSwim() : Parcelable {

    var month: String = ""
    var year: String = ""
    var week: Int = 0

    @SerializedName("num_swims")
    var numSwims: Int = 0

    @SerializedName("swimming_duration_in_minutes")
    var swimDurationInMinutes: Int = 0

    @SerializedName("bather_load")
    var batherLoad: Int = 0

    var batherLoadCalculated: Int = 0

    @SerializedName("in_hibernation")
    var inHibernation: Boolean = false

    /**
     * A null string in the parcel becomes the text "null" through toString(), not an empty string.
     */
    constructor(parcel: Parcel) : this() {
        month = parcel.readString().toString()
        year = parcel.readString().toString()
        week = parcel.readInt()
        numSwims = parcel.readInt()
        swimDurationInMinutes = parcel.readInt()
        batherLoad = parcel.readInt()
        batherLoadCalculated = parcel.readInt()
        inHibernation = parcel.readByte() != 0.toByte()
    }

    constructor(
        month: String,
        year: String,
        week: Int,
        numSwims: Int,
        swimDurationInMinutes: Int,
        batherLoad: Int,
        batherLoadCalculated: Int,
        inHibernation: Boolean
    ) : this() {
        this.month = month
        this.year = year
        this.week = week
        this.numSwims = numSwims
        this.swimDurationInMinutes = swimDurationInMinutes
        this.batherLoad = batherLoad
        this.batherLoadCalculated = batherLoadCalculated
        this.inHibernation = inHibernation
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeInt(week)
        parcel.writeInt(numSwims)
        parcel.writeInt(swimDurationInMinutes)
        parcel.writeInt(batherLoad)
        parcel.writeInt(batherLoadCalculated)
        // The Boolean travels as one byte, 1 or 0; on reading, any nonzero byte counts as true.
        parcel.writeByte(if (inHibernation) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the static CREATOR field it requires; newArray
     * returns an array of nulls for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<PetPersonSwim> {
        override fun createFromParcel(parcel: Parcel): PetPersonSwim {
            return PetPersonSwim(parcel)
        }

        override fun newArray(size: Int): Array<PetPersonSwim?> {
            return arrayOfNulls(size)
        }
    }
}
