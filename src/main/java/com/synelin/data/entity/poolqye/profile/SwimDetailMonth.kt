/*
 * Groups the swim records of one month and year, read by Gson and parcelable between components.
 */
package com.synelin.data.entity.poolqye.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SwimDetailMonth() : Parcelable {
    /**
     * The month comes from the JSON key "month_name" and the list from "pet_swims", while year is
     * matched by its own field name.
     */
    @SerializedName("month_name")
    var month: String = ""
    var year: String = ""
    @SerializedName("pet_swims")
    var petPersonSwims: ArrayList<PetPersonSwim> = arrayListOf()

    /**
     * Reads month, year, then the list, mirroring writeToParcel; a null string becomes "null" and
     * a null list becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        month = parcel.readString().toString()
        year = parcel.readString().toString()
        petPersonSwims = parcel.createTypedArrayList(PetPersonSwim.CREATOR) ?: arrayListOf()
    }

    /**
     * Stores the passed list itself, so later changes made through the caller's reference show
     * here.
     */
    constructor(
        month: String,
        year: String,
        petPersonSwims: ArrayList<PetPersonSwim>,
    ) : this() {
        this.month = month
        this.year = year
        this.petPersonSwims = petPersonSwims
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeTypedList(petPersonSwims)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwimDetailMonth> {
        override fun createFromParcel(parcel: Parcel): SwimDetailMonth {
            return SwimDetailMonth(parcel)
        }

        override fun newArray(size: Int): Array<SwimDetailMonth?> {
            return arrayOfNulls(size)
        }
    }
}
