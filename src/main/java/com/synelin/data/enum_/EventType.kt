package com.synelin.data.enum_

/**
 * Two event kinds, alert and alarm, named in lowercase.
 */
enum class EventType {
    alert, alarm
}
