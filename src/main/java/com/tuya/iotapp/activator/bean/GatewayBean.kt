/*
 * Holds a gateway's ID, name, category and online state, all as strings; @Parcelize generates its
 * Parcelable code.
 */
package com.tuya.iotapp.activator.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GatewayBean(var id: String = "", var name: String = "", var category: String = "",var online:String ="") : Serializable,Parcelable
