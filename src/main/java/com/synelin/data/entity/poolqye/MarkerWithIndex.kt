/*
 * Pairs a float index with a string value and writes them to a Parcel as a float followed by a
 * string. The Parcel constructor reads them back in that same order.
 */
package com.synelin.data.entity.poolqye

import android.os.Parcel
import android.os.Parcelable

class MarkerWithIndex() : Parcelable {
    var value = ""
    var index = 0f

    constructor(index: Float, value: String) : this() {
        this.index = index
        this.value = value
    }

    constructor(parcel: Parcel) : this() {
        index = parcel.readFloat()
        // Calling toString on a null read stores the text "null" instead of leaving value null.
        value = parcel.readString().toString()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(index)
        parcel.writeString(value)

    }

    companion object CREATOR : Parcelable.Creator<MarkerWithIndex> {
        override fun createFromParcel(parcel: Parcel): MarkerWithIndex {
            return MarkerWithIndex(parcel)
        }

        override fun newArray(size: Int): Array<MarkerWithIndex?> {
            return arrayOfNulls(size)
        }
    }
}
