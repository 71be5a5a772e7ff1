package calendar.model

import java.io.Serializable
import java.time.LocalDate

/**
 * Creates a new [CalendarDay].
 *
 * @param date The date.
 * @param position The calendar day position.
 */
class CalendarDay(
    /**
     * The [LocalDate] of this calendar day.
     */
    val date: LocalDate,
    /**
     * The [DayPosition] of this calendar day.
     */
    val position: DayPosition,
) : Serializable {
    /**
     * Days are equal only if date and position both match, so the same date as InDate and as
     * MonthDate is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDay) return false

        if (date != other.date) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Uses the same fields as equals, so equal days get equal hashes.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString() = "CalendarDay(date=$date, position=$position)"
}
