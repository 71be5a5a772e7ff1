package math.rounding

/**
 * Base of the number utility classes ([Rounding] extends it); it holds no state of its own.
 */
abstract class NumberBase
