/*
 * Holds a minimum, a maximum and a total as three integers, compared by value.
 */
package com.synelin.data.entity.poolqye

data class CalMinMaxTotal(
    val min: Int,
    val max : Int,
    val total : Int,
)
