/*
 * Models an API call's outcome as success with data, failure with an error code, or in progress.
 */
package com.synelin.data.entity

import com.synelin.data.enum_.APIErrorCode

sealed class APIResult<out T> {

    data class Success<out T : Any>(val data: T,val message: String?) : APIResult<T>()
    data class Failure(val code: APIErrorCode, val message: String? = null) : APIResult<Nothing>()
    object InProgress : APIResult<Nothing>()

}
