/*
 * Records a swim count for a single java.util.Date.
 */
package com.synelin.data.entity.poolqye

import java.util.Date

data class Swim(
    val date: Date,
    val swimsCount: Int
)
