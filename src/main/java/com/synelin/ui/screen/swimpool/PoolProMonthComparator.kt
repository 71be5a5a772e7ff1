/*
 * Orders PoolProMonth values by miliSecond, largest first, for the calendar sort in
 * PetSwimFragment.
 */
package com.synelin.ui.screen.swimpool

import com.synelin.data.entity.poolqye.poolhealth.PoolProMonth
import java.util.Comparator

class PoolProMonthComparator : Comparator<PoolProMonth> {
    override fun compare(a1: PoolProMonth, a2: PoolProMonth): Int {
        return compareValues(a2.miliSecond, a1.miliSecond)
    }
}
