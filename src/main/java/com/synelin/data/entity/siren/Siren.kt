/*
 * Parcelable holder for a siren's id, name and integer type, so it can pass between Android
 * components. The parcel constructor and writeToParcel must use the same field order.
 */
package com.synelin.data.entity.siren

import android.os.Parcel
import android.os.Parcelable

class Siren() : Parcelable {
    var id: String = ""
    var name: String = ""
    var type: Int = 0

    /**
     * Reads in the exact order writeToParcel writes: id, type, name. Reordering either side shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        this.id = parcel.readString().toString()
        this.type = parcel.readInt()
        this.name = parcel.readString().toString()
    }

    constructor(id: String, type: Int) : this() {
        this.id = id
        this.type = type
        this.name = name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(type)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Siren> {
        override fun createFromParcel(parcel: Parcel): Siren {
            return Siren(parcel)
        }

        override fun newArray(size: Int): Array<Siren?> = arrayOfNulls(size)
    }
}
