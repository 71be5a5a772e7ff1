/*
 * Pairs a filter name with a mutable selection flag that can be changed in place.
 */
package com.synelin.data.entity.poolqye

data class EventFilterSelected(
    val name : String,
    var isSelected : Boolean,
)
