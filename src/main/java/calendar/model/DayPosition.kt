package calendar.model

/**
 * Denotes the position of [CalendarDay].
 */
enum class DayPosition {
    InDate,

    MonthDate,

    OutDate,

    ;

    /**
     * Returns a new array on each call, in declaration order.
     */
    companion object {
        /**
         * @return Array of all day positions.
         */
        @JvmStatic
        fun allPositions() = arrayOf(InDate, MonthDate, OutDate)
    }
}
