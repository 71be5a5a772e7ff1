/*
 * Bundles a pool health payload and parcels it as one object. Gson reads a current score, raw
 * readings, swims and pool pro visits from annotated keys, and the class also holds per-month
 * grouped lists and a shared month-year list. Each list is written with writeTypedList and read
 * back with createTypedArrayList using the element type's CREATOR. Both methods must therefore
 * walk the ten fields in the same order and with the same element types. A list that is null when
 * written comes back empty.
 */
package com.synelin.data.entity.poolqye.poolhealth

import android.os.Parcel
import android.os.Parcelable
import com.synelin.data.entity.poolqye.profile.PetPersonSwim
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import com.synelin.data.entity.poolqye.profile.SwimDetailMonth
import com.google.gson.annotations.SerializedName

class PoolHealthResponse() : Parcelable {
    /**
     * Stays -1 when the JSON lacks current_pool_health, because Gson uses the no-argument
     * constructor and keeps field initializers.
     */
    @SerializedName("current_pool_health")
    var currentPoolHealth = -1

    /**
     * Has no SerializedName, like monthPoolHealth, poolProMonth and the last three lists. Gson
     * fills it only from a key spelled exactly monthSwimData; otherwise it keeps its empty initial
     * list.
     */
    var monthSwimData: ArrayList<SwimDetailMonth>? = ArrayList()

    @SerializedName("pool_health_info")
    var poolHealthInfo: ArrayList<PoolHealth>? = ArrayList()
    var monthPoolHealth: ArrayList<PoolHealthMonth>? = ArrayList()

    @SerializedName("swims")
    var swims: ArrayList<PetPersonSwim>? = ArrayList()


    var poolProMonth: ArrayList<PoolProMonth>? = ArrayList()


    @SerializedName("pool_pro_visits")
    var poolProVisit: ArrayList<PoolProVisit>? = ArrayList()


    var commonMonthYearList: ArrayList<MonthYear>? = ArrayList()
    var finalMonthPoolHealth: ArrayList<PoolHealthMonth>? = ArrayList()
    var finalMonthSwimData: ArrayList<SwimDetailMonth>? = ArrayList()

    constructor(currentPoolHealth: Int, monthSwimData: ArrayList<SwimDetailMonth>, poolHealthInfo: ArrayList<PoolHealth>, monthPoolHealth: ArrayList<PoolHealthMonth>, swims: ArrayList<PetPersonSwim>, poolProMonth: ArrayList<PoolProMonth>, poolProVisit: ArrayList<PoolProVisit>, commonMonthYearList: ArrayList<MonthYear>, finalMonthPoolHealth: ArrayList<PoolHealthMonth>, finalMonthSwimData: ArrayList<SwimDetailMonth>) : this() {
        this.currentPoolHealth = currentPoolHealth
        this.monthSwimData = monthSwimData
        this.poolHealthInfo = poolHealthInfo
        this.monthPoolHealth = monthPoolHealth
        this.swims = swims
        this.poolProMonth = poolProMonth
        this.poolProVisit = poolProVisit
        this.commonMonthYearList = commonMonthYearList
        this.finalMonthPoolHealth = finalMonthPoolHealth
        this.finalMonthSwimData = finalMonthSwimData
    }

    /**
     * Each read pairs with the write at the same position. monthPoolHealth and
     * finalMonthPoolHealth share a type, as do monthSwimData and finalMonthSwimData, so reordering
     * those would not fail but would silently swap their contents.
     */
    constructor(parcel: Parcel) : this() {
        currentPoolHealth = parcel.readInt()
        monthSwimData = parcel.createTypedArrayList(SwimDetailMonth) ?: arrayListOf()
        poolHealthInfo = parcel.createTypedArrayList(PoolHealth) ?: arrayListOf()
        monthPoolHealth = parcel.createTypedArrayList(PoolHealthMonth) ?: arrayListOf()
        swims = parcel.createTypedArrayList(PetPersonSwim) ?: arrayListOf()
        poolProMonth = parcel.createTypedArrayList(PoolProMonth) ?: arrayListOf()
        poolProVisit = parcel.createTypedArrayList(PoolProVisit) ?: arrayListOf()
        commonMonthYearList = parcel.createTypedArrayList(MonthYear) ?: arrayListOf()
        finalMonthPoolHealth = parcel.createTypedArrayList(PoolHealthMonth) ?: arrayListOf()
        finalMonthSwimData = parcel.createTypedArrayList(SwimDetailMonth) ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPoolHealth)
        parcel.writeTypedList(monthSwimData)
        parcel.writeTypedList(poolHealthInfo)
        parcel.writeTypedList(monthPoolHealth)
        parcel.writeTypedList(swims)
        parcel.writeTypedList(poolProMonth)
        parcel.writeTypedList(poolProVisit)
        parcel.writeTypedList(commonMonthYearList)
        parcel.writeTypedList(finalMonthPoolHealth)
        parcel.writeTypedList(finalMonthSwimData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolHealthResponse> {
        override fun createFromParcel(parcel: Parcel): PoolHealthResponse {
            return PoolHealthResponse(parcel)
        }

        override fun newArray(size: Int): Array<PoolHealthResponse?> {
            return arrayOfNulls(size)
        }
    }


}
