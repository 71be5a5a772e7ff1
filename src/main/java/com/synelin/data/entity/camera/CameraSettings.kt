/*
 * Holds the camera area's height and width as nullable Ints, parceled as height then width.
 */
package com.synelin.data.entity.camera

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The pool area a camera watches, in the units the settings screens edit.
 */
data class CameraSettings(
    @SerializedName("height") var height: Int? = 0,
    @SerializedName("width") var width: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * writeValue and readValue keep a null as null, and the reader's as? Int turns any other type
     * into null. An absent size therefore stays absent instead of becoming 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(height)
        parcel.writeValue(width)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CameraSettings> {
        override fun createFromParcel(parcel: Parcel): CameraSettings = CameraSettings(parcel)
        override fun newArray(size: Int): Array<CameraSettings?> = arrayOfNulls(size)
    }
}
