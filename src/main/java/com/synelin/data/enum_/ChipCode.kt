package com.synelin.data.enum_

/**
 * Day-count chips, each carrying its number of days: 2, 7, 15 or 30.
 */
enum class ChipCode(val code: Int) {
    Day2(2),
    Day7(7),
    Day15(15),
    Day30(30),
}
