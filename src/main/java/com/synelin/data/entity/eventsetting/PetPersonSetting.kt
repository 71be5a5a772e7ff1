/*
 * Siren and push-notification snooze states for person or pet events. EventSettingResponse uses
 * this type twice. It is mapped from JSON by Gson and parcelled as two nested SnoozeStatus
 * objects.
 */
package com.synelin.data.entity.eventsetting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PetPersonSetting() : Parcelable {
    /**
     * Has no annotation, so Gson reads it from the "sirens" key.
     */
    var sirens: SnoozeStatus = SnoozeStatus()
    @SerializedName("push_notifications")
    var pushNotification: SnoozeStatus = SnoozeStatus()

    /**
     * Reads sirens then pushNotification, the order writeToParcel writes them; the parcel holds
     * nothing else for this object.
     */
    constructor(parcel: Parcel) : this() {
        sirens = parcel.readParcelable(SnoozeStatus::class.java.classLoader)!!
        pushNotification = parcel.readParcelable(SnoozeStatus::class.java.classLoader)!!
    }

    constructor(siren: SnoozeStatus, pushNotification: SnoozeStatus, phoneSms: PhoneSms) : this() {
        this.sirens = siren
        this.pushNotification = pushNotification
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sirens, flags)
        parcel.writeParcelable(pushNotification, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PetPersonSetting> {
        override fun createFromParcel(parcel: Parcel): PetPersonSetting {
            return PetPersonSetting(parcel)
        }

        override fun newArray(size: Int): Array<PetPersonSetting?> {
            return arrayOfNulls(size)
        }
    }

}
