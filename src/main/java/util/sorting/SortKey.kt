package util.sorting

/**
 * The value a [RankedItem] sorts by; keys compare with each other.
 */
interface SortKey : Comparable<SortKey>
