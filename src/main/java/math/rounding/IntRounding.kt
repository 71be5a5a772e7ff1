package math.rounding

/**
 * Utility class for common rounding operations.
 * Ties are broken up, ie, to the more positive integer.
 */
object IntRounding : Rounding() {
    /**
     * Rounds the given double to the nearest int, safe on
     * over- and under-flow. Returns [java.lang.Integer.MAX_VALUE] and
     * [java.lang.Integer.MIN_VALUE] respectively, as a result.
     *
     * @throws IllegalArgumentException if `value` is [Double.NaN].
     */
    @JvmStatic
    fun roundToInt(value: Double) = Rounding.roundToInt(value)
}
