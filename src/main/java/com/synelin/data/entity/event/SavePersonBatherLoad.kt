/*
 * Carries one record for a bs_id and tracker_id, with start and end text, two smart-fence flags, a
 * frame count and a duration. Gson serializes it under snake_case names, and Android passes it
 * between components as a Parcelable. Every property has a non-null default, so the no-argument
 * constructor gives a complete object that the other two constructors then fill in.
 */
package com.synelin.data.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SavePersonBatherLoad() : Parcelable {
    @SerializedName("bs_id")
    var bsId : String = ""

    @SerializedName("tracker_id")
    var trackerId : String = ""

    @SerializedName("start")
    var start : String = ""

    @SerializedName("end")
    var end : String = ""

    /**
     * Defaults to true while outSmartFence defaults to false; the two flags are set independently
     * and nothing keeps them opposite.
     */
    @SerializedName("in_smart_fence")
    var inSmartFence : Boolean = true

    @SerializedName("out_of_smart_fence")
    var outSmartFence : Boolean = false

    @SerializedName("total_frames" )
    var totalFrames : Int = 0

    @SerializedName("duration")
    var duration : Int = 0

    /**
     * A null string in the parcel becomes the text "null" through toString, not an empty string.
     * Duration is read last, after the total frames.
     */
    constructor(parcel: Parcel) : this() {
        bsId = parcel.readString().toString()
        trackerId = parcel.readString().toString()
        start = parcel.readString().toString()
        end = parcel.readString().toString()
        inSmartFence = parcel.readByte() != 0.toByte()
        outSmartFence = parcel.readByte() != 0.toByte()
        totalFrames = parcel.readInt()
        duration = parcel.readInt()
    }

    /**
     * Takes duration before the flags and totalFrames, unlike the parcel order; for example (b, t,
     * s, e, 30, true, false, 900) sets duration 30 and totalFrames 900.
     */
    constructor(bsId : String, trackerId : String, start : String, end : String, duration : Int,
        inSmartFence : Boolean, outSmartFence : Boolean, totalFrames : Int): this(){
        this.bsId = bsId
        this.trackerId = trackerId
        this.start = start
        this.end = end
        this.duration = duration
        this.inSmartFence = inSmartFence
        this.outSmartFence = outSmartFence
        this.totalFrames = totalFrames

    }

    /**
     * Returns 0, declaring no file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Same order as read by the Parcel constructor
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bsId)
        parcel.writeString(trackerId)
        parcel.writeString(start)
        parcel.writeString(end)
        // Each flag is one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (inSmartFence) 1 else 0)
        parcel.writeByte(if (outSmartFence) 1 else 0)
        parcel.writeInt(totalFrames)
        parcel.writeInt(duration)
    }

    /**
     * Android finds this companion by the name CREATOR when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SavePersonBatherLoad> {
        override fun createFromParcel(parcel: Parcel): SavePersonBatherLoad {
            return SavePersonBatherLoad(parcel)
        }

        /**
         * Gives a null-filled array of the requested size for Android to fill when it unparcels a
         * typed array.
         */
        override fun newArray(size: Int): Array<SavePersonBatherLoad?> {
            return arrayOfNulls(size)
        }
    }
}
