/*
 * Pairs a month name with a total swim count for that month.
 */
package com.synelin.data.entity.poolqye

data class CalendarMonth(
    val monthName: String,
    val totalSwims: Int
)
