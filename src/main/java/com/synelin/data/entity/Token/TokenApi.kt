package com.synelin.data.entity.Token

import com.google.gson.annotations.SerializedName

/**
 * Gson envelope whose "data" field is parsed into a Token.
 */
data class TokenApi(@SerializedName(value = "code")val code:String,
                    @SerializedName(value = "data")val token:Token,
                    @SerializedName(value = "msg")val msg:String)
