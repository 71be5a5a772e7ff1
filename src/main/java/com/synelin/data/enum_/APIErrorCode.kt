/*
 * Three failure categories for API calls: network error, invalid data, no response.
 */
package com.synelin.data.enum_

enum class APIErrorCode {
    NETWORK_ERROR, INVALID_DATA, NO_RESPONSE;
}
