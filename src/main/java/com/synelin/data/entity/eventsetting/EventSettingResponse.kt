/*
 * Top-level event settings model that Gson fills with smart siren mode, distress, person and pet
 * sections and a flag, and that travels between Android components as a Parcelable. The
 * no-argument constructor gives every field an empty default, so a key missing from the JSON keeps
 * its default. Parcelling is positional: the flag goes first as one byte, then the four nested
 * Parcelables, and reading follows the same sequence.
 */
package com.synelin.data.entity.eventsetting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EventSettingResponse() : Parcelable {
    @SerializedName("smart_siren_mode")
    var smartSirenMode: SmartSiren = SmartSiren()

    @SerializedName("distress")
    var distress: DistressSetting = DistressSetting()

    @SerializedName("person")
    var person: PetPersonSetting = PetPersonSetting()

    @SerializedName("pet")
    var pet: PetPersonSetting = PetPersonSetting()

    /**
     * Gson fills this field only from the exact key string in the annotation.
     */
    @SerializedName("updated_default_setttings")
    var updatedDefaultSetting: Boolean = false

    constructor(parcel: Parcel) : this() {
        // The flag travels as a byte: true is written as 1 and false as 0, and any non-zero byte
        // reads back as true.
        updatedDefaultSetting = parcel.readByte() != 0.toByte()
        smartSirenMode = parcel.readParcelable(SmartSiren::class.java.classLoader)!!
        distress = parcel.readParcelable(DistressSetting::class.java.classLoader)!!
        person = parcel.readParcelable(PetPersonSetting::class.java.classLoader)!!
        pet = parcel.readParcelable(PetPersonSetting::class.java.classLoader)!!
    }

    constructor(updatedDefaultSetting: Boolean, smartSirenMode: SmartSiren, distress: DistressSetting, person: PetPersonSetting, pet: PetPersonSetting): this(){
        this.updatedDefaultSetting = updatedDefaultSetting
        this.smartSirenMode = smartSirenMode
        this.distress = distress
        this.person = person
        this.pet = pet

    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (updatedDefaultSetting) 1 else 0)
        parcel.writeParcelable(smartSirenMode, flags)
        parcel.writeParcelable(distress, flags)
        parcel.writeParcelable(person, flags)
        parcel.writeParcelable(pet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventSettingResponse> {
        override fun createFromParcel(parcel: Parcel): EventSettingResponse {
            return EventSettingResponse(parcel)
        }

        override fun newArray(size: Int): Array<EventSettingResponse?> {
            return arrayOfNulls(size)
        }
    }

}
