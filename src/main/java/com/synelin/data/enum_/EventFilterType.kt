package com.synelin.data.enum_

/**
 * Event time ranges, each with a readable label, from today to 30 days.
 */
enum class EventFilterType(val type: String) {
    TODAY("Today"),
    LAST_2_DAYS("Last 2 Days"),
    LAST_7_DAYS("Last 7 Days"),
    LAST_15_DAYS("Last 15 Days"),
    LAST_30_DAYS("Last 30 Days")
}
