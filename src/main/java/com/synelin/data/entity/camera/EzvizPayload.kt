/*
 * Holds one camera channel's details as nine nullable strings, with Gson mapping each JSON key
 * named in @SerializedName to its property. It implements Parcelable so instances can travel
 * between Android components: writeToParcel writes the strings in declaration order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that same order.
 */
package com.synelin.data.entity.camera

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EzvizPayload(
    @SerializedName("channelName") val channelName: String? = "",
    @SerializedName("channelNo") val channelNo: String? = "",
    @SerializedName("deviceSerial") val deviceSerial: String? = "",
    @SerializedName("isEncrypt") val isEncrypt: String? = "",
    @SerializedName("isShared") val isShared: String? = "",
    @SerializedName("permission") val permission: String? = "",
    @SerializedName("picUrl") var picUrl: String? = "",
    @SerializedName("status") val status: String? = "",
    @SerializedName("videoLevel") val videoLevel: String? = ""
) : Parcelable {
    /**
     * Reads must match the write order in writeToParcel exactly, or values land in the wrong
     * fields; a null written there comes back as null from readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        parcel.writeString(channelNo)
        parcel.writeString(deviceSerial)
        parcel.writeString(isEncrypt)
        parcel.writeString(isShared)
        parcel.writeString(permission)
        parcel.writeString(picUrl)
        parcel.writeString(status)
        parcel.writeString(videoLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcelable machinery looks the creator up by that name.
     */
    companion object CREATOR : Parcelable.Creator<EzvizPayload> {
        override fun createFromParcel(parcel: Parcel): EzvizPayload {
            return EzvizPayload(parcel)
        }

        override fun newArray(size: Int): Array<EzvizPayload?> {
            return arrayOfNulls(size)
        }
    }

}
