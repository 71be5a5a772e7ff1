package math.rounding

/**
 * Utility class for common rounding operations.
 */
open class Rounding : NumberBase() {
    companion object {

        /**
         * Rounds the given double to the nearest int, safe on
         * over- and under-flow. Returns [java.lang.Integer.MAX_VALUE] and
         * [java.lang.Integer.MIN_VALUE] respectively,
         * as a result.
         *
         * @throws IllegalArgumentException if `value` is [Double.NaN]
         */
        @JvmStatic
        fun roundToInt(value: Double): Int = when {
            // NaN is rejected first because it fails both range checks and Math.round would turn
            // it into 0.
            value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
            // Clamping before toInt stops the Long from wrapping; infinities clamp too. Ties round
            // up: 2.5 gives 3, -2.5 gives -2.
            value > Integer.MAX_VALUE -> Integer.MAX_VALUE
            value < Integer.MIN_VALUE -> Integer.MIN_VALUE
            else -> Math.round(value).toInt()
        }
    }
}
