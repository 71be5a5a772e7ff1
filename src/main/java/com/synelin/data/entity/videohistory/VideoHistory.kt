/*
 * Parcelable data class for one recorded video clip: URLs, time strings, camera number, device
 * serial, encryption and file identifiers, and a selection flag. CREATOR rebuilds it through the
 * parcel constructor, which reads the fields in the same order writeToParcel writes them.
 */
package com.synelin.data.entity.videohistory

import android.os.Parcel
import android.os.Parcelable

data class VideoHistory(
    var videoUrl: String = "",
    var videoThumb: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var isSelected: Boolean = false,
    var cameraNo: Int = 0,
    var deviceSerial: String = "",
    var encryption: String = "",
    var fileId: String = "",
    var videoType: String = "",
    var diffTime: String = ""
) : Parcelable {
    /**
     * Arguments follow the primary constructor's positional order. A null string from the parcel
     * becomes an empty string, so every non-null property gets a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(videoThumb)
        dest.writeString(startTime)
        dest.writeString(endTime)
        // The flag is written as a single byte, 1 or 0. The reader treats any nonzero byte as
        // true.
        dest.writeByte(if (isSelected) 1 else 0)
        dest.writeInt(cameraNo)
        dest.writeString(deviceSerial)
        dest.writeString(encryption)
        dest.writeString(fileId)
        dest.writeString(videoType)
        dest.writeString(diffTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoHistory> {
        override fun createFromParcel(parcel: Parcel): VideoHistory {
            return VideoHistory(parcel)
        }

        override fun newArray(size: Int): Array<VideoHistory?> {
            return arrayOfNulls(size)
        }
    }
}
