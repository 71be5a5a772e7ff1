package calendar.model

/**
 * The type of a calendar grid boundary.
 */
enum class GridBoundary {
    /**
     * Represents the end of a calendar row.
     */
    EndOfRow,

    /**
     * Represents the end of a calendar grid.
     */
    EndOfGrid,

    ;

    /**
     * Returns a new array on each call, with EndOfRow before EndOfGrid.
     */
    companion object {
        /**
         * @return Array of all boundaries.
         */
        @JvmStatic
        fun allBoundaries() = arrayOf(EndOfRow, EndOfGrid)
    }
}
