/*
 * Checks PoolUtils' date parsing and formatting, the per-day visit counts behind the calendar
 * dots, the month grouping of swim and pool-health responses, and the filter and spinner lists it
 * fills. Each test builds small inputs with the visit and week helpers and compares them with
 * hand-worked values. The default time zone is set to UTC for each test, so clock times come out
 * fixed.
 */
package util

import com.synelin.data.entity.poolqye.EventFilterSelected
import com.synelin.data.entity.poolqye.SpinnerData
import com.synelin.data.entity.poolqye.poolhealth.PoolHealth
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthResponse
import com.synelin.data.entity.poolqye.profile.PetPersonSwim
import com.synelin.data.entity.poolqye.profile.PoolProVisit
import com.synelin.data.entity.poolqye.swim.SwimDetailResponse
import com.synelin.data.enum_.EventCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

/** The rules of the shared helpers that the event, swim and pool-health screens rest on. */
@RunWith(RobolectricTestRunner::class)
class PoolUtilsRulesTest {
    private lateinit var zone: TimeZone

    /**
     * Saves the JVM's default zone before replacing it; restore puts it back so later tests in the
     * same JVM see their usual default.
     */
    @Before
    fun utc() {
        zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restore() = TimeZone.setDefault(zone)

    private fun visit(ts: String) = PoolProVisit(ts, 0L, 30)

    private fun week(month: String, week: Int, swims: Int, minutes: Int, resting: Boolean = false) =
        PetPersonSwim(month, "2024", week, swims, minutes, 0, 0, resting)

    /** Event lists group by day, show the time of day, and the setting screens read typed dates back. */
    @Test
    fun dateConversions() {
        assertEquals("March 05, 2024", PoolUtils.convertDateFormat("2024-03-05T09:30:00.000", "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMMM dd, yyyy"))
        val shown = PoolUtils.formatDateString("2024-03-05T09:30:00.000Z")
        assertEquals("Mar 05, 2024 09:30 AM", shown)
        assertEquals("09:30 AM", PoolUtils.convertDateFormat(shown, "MMM dd, yyyy hh:mm a", "hh:mm a"))
        assertNull(PoolUtils.convertDateFormat("not a date", "yyyy-MM-dd", "MMMM dd, yyyy"))
        // With UTC as the default, a timestamp without a zone parses to the same instant as one
        // ending in Z.
        assertEquals(PoolUtils.parseTimestampToMillis("2024-03-05T00:00:00Z"), PoolUtils.parseTimestampToMillis("2024-03-05T00:00:00"))

        val dayFirst = Calendar.getInstance().also { PoolUtils.parseDayMonthYear("5-3-2024", it) }
        val monthFirst = Calendar.getInstance().also { PoolUtils.parseMonthDayYear("3-5-2024", it) }
        // Both parsers read March 5, 2024, from opposite field orders into a Calendar that starts
        // at the current time. formatMillis then shows midnight, so parsing also resets the time
        // of day.
        assertEquals(dayFirst.timeInMillis, monthFirst.timeInMillis)
        assertEquals("2024-03-05T00:00:00.000", PoolUtils.formatMillis(dayFirst.timeInMillis, "yyyy-MM-dd'T'HH:mm:ss.SSS"))
        // The month index is one-based: 3 gives March.
        assertEquals("March", PoolUtils.getMonthNameFromIndex("3"))
        assertEquals("1 hr 5 min", PoolUtils.formatMinuteToTime(65))
    }

    /** The visits calendar: one dot per day, sized between the month's smallest and largest day. */
    @Test
    fun visitStatistics() {
        val visits = arrayListOf(visit("2024-03-07T08:00:00Z"), visit("2024-03-05T10:00:00Z"), visit("2024-03-05T18:00:00Z"))
        // The visits arrive out of date order and two share March 5. The result is one entry per
        // day, earliest first, with counts 2 and 1.
        val swims = PoolUtils.buildSwimList(visits)
        assertEquals(listOf(2, 1), swims.map { it.swimsCount })
        val stats = PoolUtils.getSwimCountStats(swims)
        assertEquals(listOf(1, 2, 3), listOf(stats.min, stats.max, stats.total))
        assertEquals(3, PoolUtils.getTotalVisits(visits))
        assertEquals(2, PoolUtils.findSwimOnDate(LocalDate.of(2024, 3, 5), swims)?.swimsCount)
        assertNull(PoolUtils.findSwimOnDate(LocalDate.of(2024, 3, 6), swims))
        // A day at the month's minimum (1) gets the smallest dot, 6, and a day at the maximum (2)
        // gets the largest, 20.
        assertEquals(6, PoolUtils.getEventDotSize(1, stats.min, stats.max, true))
        assertEquals(20, PoolUtils.getEventDotSize(2, stats.min, stats.max, true))
    }

    /** Swim responses become month pages; the pool-health graph pairs swims and health month by month. */
    @Test
    fun swimStatistics() {
        val response = SwimDetailResponse().apply {
            weeklySwimsData = arrayListOf(week("2", 1, 2, 60), week("3", 1, 4, 90, resting = true), week("3", 2, 1, 15))
            dailySwimData = arrayListOf(visit("2024-02-20T10:00:00Z"), visit("2024-03-01T10:00:00Z"))
            totalSwimDurationMinute = 165
        }
        PoolUtils.setSwimDetailData(response)
        assertEquals(listOf("2" to 1, "3" to 2), response.monthSwimData.map { it.month to it.petPersonSwims.size })
        assertEquals(listOf("2", "3"), response.monthlyCalData.map { it.month })
        // 165 minutes is shown as hours:minutes, since 165 = 2 * 60 + 45.
        assertEquals("2:45", response.swimDurationHourMinute)

        val march = PoolUtils.buildPetPersonChartData(response.monthSwimData[1].petPersonSwims)
        // March's two weeks sum to 4 + 1 = 5 swims and 90 + 15 = 105 minutes; each week's swim
        // count becomes one chart entry.
        assertEquals(listOf(5, 105), listOf(march.totalSwimCount, march.totalSwimMinute))
        assertEquals(listOf(4f, 1f), march.entries.map { it.y })
        // The resting week's hibernation entry reaches the top of the y axis, while the active
        // week's stays at 0.
        assertEquals(listOf(march.yAxisMaxValue.toFloat(), 0f), march.entriesHibernation.map { it.y })

        val health = PoolHealthResponse().apply {
            swims = arrayListOf(week("2", 1, 2, 60))
            poolHealthInfo = arrayListOf(PoolHealth(40.0, "2024-04-02T00:00:00Z", 0L, false, 0))
        }
        PoolUtils.setDataPoolHealthResponse(health)
        // Swims exist only for February and health data only for April. Both lists end up with the
        // same months, 2 and 4, and no March. Each month is padded on the side that has no data,
        // as February has 0 health entries.
        assertEquals(listOf("2", "4"), health.finalMonthSwimData!!.map { it.month })
        assertEquals(listOf("2", "4"), health.finalMonthPoolHealth!!.map { it.month })
        assertEquals(listOf(0, 1), health.finalMonthPoolHealth!!.map { it.poolHealth!!.size })
    }

    /** Filter sheets index the list 0..6 by event code; the event-type spinner maps 0..3 to codes. */
    @Test
    fun filterLists() {
        val filters = arrayListOf(EventFilterSelected("old", true))
        // The selected old entry is removed, and one unselected filter per EventCode, in enum
        // order, takes its place.
        PoolUtils.populateEventFilters(filters)
        assertEquals(EventCode.values().map { it.nameValue }, filters.map { it.name })
        assertEquals(false, filters.any { it.isSelected })

        val spinner = ArrayList<SpinnerData>()
        PoolUtils.populateSpinnerData(spinner)
        assertEquals(listOf("person_detected", "pool_pro_selected", "pet_detected", "toddler_selected"), spinner.map { it.code })
    }
}
