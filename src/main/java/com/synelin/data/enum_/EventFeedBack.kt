package com.synelin.data.enum_

/**
 * Feedback answers: YES maps to "correct" and NO to "incorrect".
 */
enum class EventFeedBack(val feedBack: String){
    YES("correct"),
    NO("incorrect")
}
