package calendar.model

/**
 * Denotes the position of [WeekDay].
 */
enum class WeekPosition {
    InDate,

    RangeDate,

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
        fun allPositions(): Array<WeekPosition> = arrayOf(InDate, RangeDate, OutDate)
    }
}
