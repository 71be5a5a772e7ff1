/*
 * Holds one camera record from the backend, read by Gson through the SerializedName keys, and
 * carries it between screens as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. CREATOR is the companion Android uses to rebuild the object, so
 * the two field lists must change together.
 */
package com.synelin.data.entity.camera

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A camera linked to the user, as the backend lists it. isAddCamera 1 marks the blank
 * "add camera" row of the home list; cameras from the backend keep 0.
 */
data class Camera(
    @SerializedName("id") var id: String = "",
    @SerializedName("camera_settings") var camera_settings: CameraSettings = CameraSettings(),
    @SerializedName("name") var name: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("detection_area_coords") var detection_area_coords: List<String> = emptyList(),
    @SerializedName("detection_area_image") var detection_area_image: String = "",
    @SerializedName("ezviz_payload") var ezviz_payload: EzvizPayload = EzvizPayload(),
    @SerializedName("base_station") var base_station: String = "",
    @SerializedName("created_at") var created_at: String = "",
    @SerializedName("updated_at") var updated_at: String = "",
    @SerializedName("is_online") var is_online: Boolean = false,
    @SerializedName("serial_number") var serial_number: String = "",
    @SerializedName("verification_code") var verification_code: String = "",
    @SerializedName("device_type") var device_type: String = "",
    @SerializedName("ezviz_device_info") var ezviz_device_info: EzvizPayload = EzvizPayload(),
    @SerializedName("user") var user: String = "",
    var isAddCamera: Int = 0
) : Parcelable {
    /**
     * Every null read back falls to the property default (empty string, empty list or new nested
     * object), so a rebuilt Camera never holds nulls in these fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readParcelable(CameraSettings::class.java.classLoader) ?: CameraSettings(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString().orEmpty(),
        parcel.readParcelable(EzvizPayload::class.java.classLoader) ?: EzvizPayload(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readByte() != 0.toByte(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readParcelable(EzvizPayload::class.java.classLoader) ?: EzvizPayload(),
        parcel.readString().orEmpty(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(camera_settings, flags)
        parcel.writeString(name)
        parcel.writeString(password)
        // writeStringList pairs with createStringArrayList in the reader, so a list written here
        // comes back as an ArrayList.
        parcel.writeStringList(detection_area_coords)
        parcel.writeString(detection_area_image)
        parcel.writeParcelable(ezviz_payload, flags)
        parcel.writeString(base_station)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        // is_online goes as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (is_online) 1 else 0)
        parcel.writeString(serial_number)
        parcel.writeString(verification_code)
        parcel.writeString(device_type)
        parcel.writeParcelable(ezviz_device_info, flags)
        parcel.writeString(user)
        // isAddCamera has no SerializedName but is still parceled, so the add row's 1 survives
        // being passed between screens.
        parcel.writeInt(isAddCamera)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera = Camera(parcel)
        override fun newArray(size: Int): Array<Camera?> = arrayOfNulls(size)
    }
}
