/*
 * Holds pool width and height mapped from JSON and passed between Android components as a
 * Parcelable. Both values are written with writeValue, so a null dimension comes back as null
 * rather than 0.
 */
package com.synelin.data.entity.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoolSettings(
    @SerializedName("width")
    var width: Int? = 0,
    @SerializedName("height")
    var height: Int? = 0
) : Parcelable {
    /**
     * Reads width then height, matching writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(width)
        parcel.writeValue(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolSettings> {
        override fun createFromParcel(parcel: Parcel): PoolSettings {
            return PoolSettings(parcel)
        }

        override fun newArray(size: Int): Array<PoolSettings?> {
            return arrayOfNulls(size)
        }
    }
}
