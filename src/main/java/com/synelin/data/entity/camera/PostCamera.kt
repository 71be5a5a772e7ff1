/*
 * Pairs a password with an EzvizPayload in one request object.
 */
package com.synelin.data.entity.camera

data class PostCamera(
    var password: String,
    var ezviz_payload: EzvizPayload
)
