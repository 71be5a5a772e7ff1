/*
 * Unit checks on the pure PoolUtils helpers, run with Robolectric but touching no screen. They
 * cover the day counts behind the year ranges, the per-day visit list and its total, the data of
 * the combined health and swims graph, and the pool-pro event check. Each check asserts exact
 * values from small hand-built inputs, so a change in ordering or scaling shows up here.
 */
package com.synelin.ui.screen.swimpool

import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.poolhealth.PoolHealth
import com.synelin.data.entity.poolqye.profile.PetPersonSwim
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.PoolUtils
import java.time.LocalDate

/** The statistics and date rules of the swims and pool-health screens (beyond util/PoolUtilsRulesTest). */
@RunWith(RobolectricTestRunner::class)
class SwimPoolRulesTest {

    /** "Year to date" reaches back to the 1st of January, "past year" to this day a year ago. */
    @Test
    fun swimRanges() {
        val today = LocalDate.now()
        // Going back that many days must land on 1 January, so the count is the day of the year
        // minus one, e.g. 0 on 1 January.
        assertEquals(today.withDayOfYear(1), today.minusDays(PoolUtils.getDayOfYear()))
        // Likewise, the count back to the same day a year ago must be 365 or 366, depending on a
        // leap day in between.
        assertEquals(today.minusYears(1), today.minusDays(PoolUtils.getDaysSinceLastYear()))
    }

    /**
     * The calendars count a day's visits from its entries' totals; the health graph puts scores on
     * the month's weeks, scales swims to its 0-100 axis and bands hibernation weeks; pool-pro events
     * are told apart from the rest.
     */
    @Test
    fun visitsAndHealthStatistics() {
        val perDay = arrayListOf(
            PoolProVisit("2024-03-05T00:00:00Z", 0L, 50).apply { totalVisit = 3 },
            PoolProVisit("2024-03-06T00:00:00Z", 0L, 20).apply { totalVisit = 1 }
        )
        // Each day's swimsCount comes from its totalVisit, 3 and 1, and the total is their sum, 4.
        assertEquals(listOf(3, 1), PoolUtils.buildSwimList(perDay).map { it.swimsCount })
        assertEquals(4, PoolUtils.getTotalVisits(perDay))

        val health = arrayListOf(PoolHealth(40.0, "", 0L, false, 1), PoolHealth(90.0, "", 0L, true, 15))
        val swims = arrayListOf(PetPersonSwim("3", "2024", 10, 2, 30, 0, 0, false), PetPersonSwim("3", "2024", 11, 4, 60, 0, 0, false))
        val graph = PoolUtils.buildDoubleGraphData(health, swims)
        assertEquals(listOf("Wk 10", "Wk 11", "Wk 3"), graph.weekList)
        // The axis top is fixed at 100, so scores and scaled swims share one axis.
        assertEquals(100, graph.yAxisMaxValue)
        // The health scores keep their values, 40 and 90, at x 0 and 2.
        assertEquals(listOf(0f to 40f, 2f to 90f), graph.entries.map { it.x to it.y })
        // Swims are scaled to that axis: the larger entry maps to 100, and one half its size maps
        // to 50.
        assertEquals(listOf(50f, 100f), graph.entriesSwims.map { it.y })
        // Only the third week carries the hibernation band, drawn at the top of the axis, 100.
        assertEquals(listOf(0f, 0f, 100f), graph.entriesHibernation.map { it.y })

        // One pool_pro code among other codes is enough to count as a pool-pro event.
        assertEquals(true, PoolUtils.hasPoolProEvent(arrayListOf(Event(code = "person_detected"), Event(code = "pool_pro_selected"))))
        assertEquals(false, PoolUtils.hasPoolProEvent(arrayListOf(Event(code = "person_detected"))))
    }
}
