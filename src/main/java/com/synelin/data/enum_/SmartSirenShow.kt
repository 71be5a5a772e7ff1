package com.synelin.data.enum_

/**
 * Five states; the declaration order from NoShow to Showed fixes each ordinal.
 */
enum class SmartSirenShow{
    NoShow,
    TwoWeek,
    OneMonth,
    TwoMonth,
    Showed
}
