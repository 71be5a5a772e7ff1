/*
 * Holds the distress-event alert settings: siren and push-notification snooze states plus
 * phone/SMS settings. Gson fills it from JSON, and it moves between Android components as a
 * Parcelable. The nested objects are written and read in one fixed order, so the parcel
 * constructor and writeToParcel must change together.
 */
package com.synelin.data.entity.eventsetting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DistressSetting() : Parcelable {
    /**
     * Has no annotation, so Gson matches it to the JSON key "sirens" by field name.
     */
    var sirens: SnoozeStatus = SnoozeStatus()

    @SerializedName("push_notifications")
    var pushNotification: SnoozeStatus = SnoozeStatus()

    @SerializedName("phone_sms")
    var phoneSms: PhoneSms = PhoneSms()

    /**
     * Reads sirens, then pushNotification, then phoneSms, the order writeToParcel writes them; a
     * null entry makes the !! throw.
     */
    constructor(parcel: Parcel) : this() {
        sirens = parcel.readParcelable(SnoozeStatus::class.java.classLoader)!!
        pushNotification = parcel.readParcelable(SnoozeStatus::class.java.classLoader)!!
        phoneSms = parcel.readParcelable(PhoneSms::class.java.classLoader)!!
    }

    constructor(sirens: SnoozeStatus, pushNotification: SnoozeStatus, phoneSms: PhoneSms) : this() {
        this.sirens = sirens
        this.pushNotification = pushNotification
        this.phoneSms = phoneSms
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sirens, flags)
        parcel.writeParcelable(pushNotification, flags)
        parcel.writeParcelable(phoneSms, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistressSetting> {
        override fun createFromParcel(parcel: Parcel): DistressSetting {
            return DistressSetting(parcel)
        }

        override fun newArray(size: Int): Array<DistressSetting?> {
            return arrayOfNulls(size)
        }
    }


}
