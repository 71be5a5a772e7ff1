/*
 * Models the whole profile payload: person swims, pet swims, visits, cameras, sirens and a status
 * string, with each list starting empty. Gson fills it through the annotated keys. The Parcel form
 * writes the five lists and then the status, and the Parcel constructor reads them back in that
 * same order.
 */
package com.synelin.data.entity.poolqye.profile

import android.os.Parcel
import android.os.Parcelable

import com.synelin.data.entity.camera.Camera
import com.synelin.data.entity.siren.Siren
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProfileResponse() : Parcelable {
    /**
     * Person and pet swims share the PetPersonSwim type and differ only in their JSON key and
     * list.
     */
    @SerializedName("person_swims")
    var personSwim: ArrayList<PetPersonSwim> = arrayListOf()

    @SerializedName("pet_swims")
    var petSwim: ArrayList<PetPersonSwim> = arrayListOf()

    @SerializedName("pool_pro_visits")
    var poolProVisit: ArrayList<PoolProVisit> = arrayListOf()

    @SerializedName("cameras")
    var cameras: ArrayList<Camera> = arrayListOf()

    @SerializedName("sirens")
    var sirens: ArrayList<Siren> = arrayListOf()

    var status: String = ""

    /**
     * Each typed list is rebuilt with its element type's CREATOR; when the parcel holds a null
     * list, the elvis fallback puts an empty one in its place.
     */
    constructor(parcel: Parcel) : this() {
        personSwim = parcel.createTypedArrayList(PetPersonSwim.CREATOR) ?: arrayListOf()
        petSwim = parcel.createTypedArrayList(PetPersonSwim.CREATOR) ?: arrayListOf()
        poolProVisit = parcel.createTypedArrayList(PoolProVisit.CREATOR) ?: arrayListOf()
        cameras = parcel.createTypedArrayList(Camera.CREATOR) ?: arrayListOf()
        sirens = parcel.createTypedArrayList(Siren.CREATOR) ?: arrayListOf()
        status = parcel.readString().toString()
    }

    constructor(
        personSwim: ArrayList<PetPersonSwim>,
        petSwim: ArrayList<PetPersonSwim>,
        poolProVisit: ArrayList<PoolProVisit>,
        cameras: ArrayList<Camera>,
        sirens: ArrayList<Siren>,
        status: String
    ) : this() {
        this.personSwim = personSwim
        this.petSwim = petSwim
        this.poolProVisit = poolProVisit
        this.cameras = cameras
        this.sirens = sirens
        this.status = status
    }

    /**
     * Swapping any two writes here without the same swap in the Parcel constructor would hand
     * lists to the wrong CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(personSwim)
        parcel.writeTypedList(petSwim)
        parcel.writeTypedList(poolProVisit)
        parcel.writeTypedList(cameras)
        parcel.writeTypedList(sirens)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
