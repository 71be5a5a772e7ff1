package com.synelin.data.enum_

/**
 * Day filter choices with string labels, from "2days" up to "Filter".
 */
enum class DayFilter(val dayValue: String) {
    Day2("2days"),
    Day7("7days"),
    Day15("15days"),
    Day30("30days"),
    filter("Filter")
}
