/*
 * Holds one event record that Gson decodes from JSON by the serialized names, and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * all fifteen properties in the same order with matching calls, or every later field would read
 * the wrong bytes.
 */
package com.synelin.data.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.synelin.data.entity.poolqye.ListItem
import com.google.gson.annotations.SerializedName

/**
 * Only duration lacks a serialized name, so Gson matches it by its property name, while date, for
 * example, comes from "timestamp".
 */
data class Event(
    @SerializedName("subject")
    var subject : String?="",

    @SerializedName("code")
    var code :String?="",

    @SerializedName("event_type")
    var eventType: String? = "",

    @SerializedName("timestamp")
    var date : String? = "",

    @SerializedName("timestamp_copy")
    var date_copy : String? = "",

    @SerializedName("bs_id")
    var bsId : String? = "",

    @SerializedName("status")
    var status : String? = "",

    @SerializedName("feedback")
    var feedback : String? = "",

    @SerializedName("video_link")
    var videoLink : String? = "",

    @SerializedName("thumbnail_link")
    var thumbnailLink: String? = "",

    @SerializedName("size")
    var size : Int? = 0,

    @SerializedName("id")
    var id : String? = "",

    @SerializedName("body")
    var body : String? = "",

    @SerializedName("code_updated_by_user")
    var isCodeUpdatedByUser : Boolean = false,

    var duration : Int = 0

) : ListItem(1), Parcelable {

    /**
     * Reads fields in writeToParcel's order; readString may give null, and the nullable string
     * properties keep it as null.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeString(code)
        parcel.writeString(eventType)
        parcel.writeString(date)
        parcel.writeString(date_copy)
        parcel.writeString(bsId)
        parcel.writeString(status)
        parcel.writeString(feedback)
        parcel.writeString(videoLink)
        parcel.writeString(thumbnailLink)
        // writeValue tags the value with its type, so a null size survives and readValue returns
        // it as null; writeInt could not carry null.
        parcel.writeValue(size)
        parcel.writeString(id)
        parcel.writeString(body)
        // The flag goes out as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isCodeUpdatedByUser) 1 else 0)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild Events from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
