/*
 * Holds a date together with its WeekPosition as a serializable value whose equality and hash
 * depend on both fields.
 */
package calendar.model

import java.io.Serializable
import java.time.LocalDate

/**
 * @param date The date.
 * @param position The week day position.
 */
class WeekDay(val date: LocalDate, val position: WeekPosition) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDay) return false

        if (date != other.date) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Combines both fields with the 31 multiplier, so objects equal under equals share a hash.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString() = "WeekDay(date=$date, position=$position)"
}
