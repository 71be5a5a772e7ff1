package com.synelin.data.enum_

/**
 * Event codes with display labels. The labels for pool_pro_detected and toddler_detected end in a
 * question mark.
 */
enum class EventCode(val nameValue: String) {
    person_detected("Person"),
    pool_pro_detected("Person: Pool Pro?"),
    toddler_selected("Toddler"),
    toddler_detected("Person: Toddler?"),
    pet_detected("Pets"),
    pool_pro_selected("Pool Pro"),
    drowning_detected("Distress Alarm")
}
