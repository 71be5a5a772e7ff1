/*
 * Holds a user's uid, access token, its expiry time and refresh token, defaulting to empty strings
 * and zero.
 */
package com.tuya.iotapp.network.interceptor.token.bean

data class TokenBean(
        /**
         * 用户uid
         */
        var uid: String = "",
        /**
         * 权限Token
         */
        var accessToken: String = "",
        /**
         * 权限Token过期时间
         */
        var expireTime: Long = 0,
        /**
         * 权限Token刷新时使用的Token
         */
        var refreshToken: String = ""
) {
    /**
     * Lists every field, one labelled line each.
     */
    override fun toString(): String {
        return "uid: $uid\naccess_token: $accessToken \nrefresh_token: $refreshToken\nexpire: $expireTime"
    }
}
