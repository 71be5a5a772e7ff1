/*
 * Holds a swim summary that Gson fills through the @SerializedName keys and that Android passes
 * between components as a Parcelable. writeToParcel and the Parcel constructor must keep one field
 * order: four typed lists, two ints, then a string. dailySwimDataValueMerge is never parcelled or
 * set by a constructor, so an unparcelled copy holds it empty.
 */
package com.synelin.data.entity.poolqye.swim

import android.os.Parcel
import android.os.Parcelable
import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import com.synelin.data.entity.poolqye.profile.PetPersonSwim
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.google.gson.annotations.SerializedName

/**
 * The no-argument constructor leaves every list empty and both counts at 0. The other constructors
 * start from it and then overwrite fields.
 */
class SwimDetailResponse() : Parcelable {
    var monthSwimData = ArrayList<SwimDetailMonth>()

    @SerializedName("weekly_swims_data")
    var weeklySwimsData = ArrayList<PetPersonSwim>()

    @SerializedName("daily_swims_data")
    var dailySwimData = ArrayList<PoolProVisit>()
    var dailySwimDataValueMerge = ArrayList<PoolProVisit>()
    var swimDurationHourMinute: String = ""
    var monthlyCalData = ArrayList<PoolProMonth>()

    @SerializedName("total_swims")
    var totalSwims: Int = 0

    @SerializedName("total_swimming_duration_in_minutes")
    var totalSwimDurationMinute: Int = 0

    constructor(parcel: Parcel) : this() {
        // A null from createTypedArrayList becomes an empty list, so list fields are never null
        // after unparcelling.
        monthSwimData = parcel.createTypedArrayList(SwimDetailMonth) ?: ArrayList()
        weeklySwimsData = parcel.createTypedArrayList(PetPersonSwim) ?: ArrayList()
        dailySwimData = parcel.createTypedArrayList(PoolProVisit) ?: ArrayList()
        monthlyCalData = parcel.createTypedArrayList(PoolProMonth) ?: ArrayList()
        // Reading the ints before the lists would misalign every later value.
        totalSwims = parcel.readInt()
        totalSwimDurationMinute = parcel.readInt()
        swimDurationHourMinute = parcel.readString().toString()
    }

    constructor(
        monthSwimData: ArrayList<SwimDetailMonth>,
        weeklySwimsData: ArrayList<PetPersonSwim>,
        dailySwimData: ArrayList<PoolProVisit>,
        monthlyCalData: ArrayList<PoolProMonth>,
        totalSwims: Int,
        totalSwimDurationMinute: Int,
        swimDurationHourMinute: String
    ) : this() {
        this.monthSwimData = monthSwimData
        this.weeklySwimsData = weeklySwimsData
        this.dailySwimData = dailySwimData
        this.monthlyCalData = monthlyCalData
        this.totalSwims = totalSwims
        this.totalSwimDurationMinute = totalSwimDurationMinute
        this.swimDurationHourMinute = swimDurationHourMinute
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(monthSwimData)
        parcel.writeTypedList(weeklySwimsData)
        parcel.writeTypedList(dailySwimData)
        parcel.writeTypedList(monthlyCalData)
        parcel.writeInt(totalSwims)
        parcel.writeInt(totalSwimDurationMinute)
        parcel.writeString(swimDurationHourMinute)
    }

    /**
     * Named CREATOR so the framework finds it when rebuilding instances from a Parcel. newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SwimDetailResponse> {
        override fun createFromParcel(parcel: Parcel): SwimDetailResponse {
            return SwimDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<SwimDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
