package com.synelin.data.enum_

/**
 * Three date layouts, each keeping its pattern as a plain string.
 */
enum class DateFormats(val format: String) {
    FORMAT1("YYYY-MM-DD"),
    FORMAT2("MM-DD-YYYY"),
    FORMAT3("DD-MM-YYYY")
}
