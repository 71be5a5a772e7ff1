package com.synelin.data.enum_

/**
 * Four states; the declaration order from NoShow to Showed fixes each ordinal.
 */
enum class WelcomeShow{
    NoShow,
    OneTime,
    AfterFiveTime,
    Showed
}
