package com.synelin.data.enum_

/**
 * Notification kinds alert and alarm, each with a lowercase string.
 */
enum class NotificationType(val type: String) {
    ALERT("alert"),
    ALARM("alarm")
}
