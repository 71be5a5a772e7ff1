package com.synelin.data.enum_

/**
 * Event states with lowercase string values: active or acknowledged.
 */
enum class EventStatus(val status: String){
    ACTIVE("active"),
    ACKNOWLEDGED("acknowledged")
}
