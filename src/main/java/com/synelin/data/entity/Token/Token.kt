package com.synelin.data.entity.Token

import com.google.gson.annotations.SerializedName

/**
 * Access token returned with its area domain and expiry time, mapped by Gson.
 */
data class Token(@SerializedName(value = "accessToken")val accessToken:String,
                 @SerializedName(value = "areaDomain")val areaDomain:String,
                 @SerializedName(value = "expireTime")val expireTime:Long)
