package com.synelin.data.entity

/**
 * Raw response envelope; content is untyped and may be null.
 */
data class APIResponse(
    val status: Int,
    val content: Any?,
    val message: String?,
    val code: Int
)
