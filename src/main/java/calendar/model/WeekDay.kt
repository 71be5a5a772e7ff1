package calendar.model

import java.io.Serializable
import java.time.LocalDate

class WeekDay : Serializable {
    /**
     * Both fields are lateinit and set only here. Calling equals, hashCode or toString before they
     * are set throws.
     */
    lateinit var date: LocalDate
        private set
    lateinit var position: WeekPosition
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDay) return false

        if (date != other.date) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString() = "WeekDay(date=$date, position=$position)"
}
