package util.sorting

/**
 * A sort key with precedence information, allowing two keys with
 * the same value to be sorted such that some flagged as "primary"
 * sort ahead of those flagged as secondary.
 */
abstract class RankedItem : Comparable<RankedItem> {
    abstract fun sortKey(): SortKey

    /**
     * Whether this is designated a "primary" item.
     */
    abstract val isPrimary: Boolean

    override fun compareTo(other: RankedItem) =
        (sortKey().compareTo(other.sortKey())).let {
            // With equal keys, items of the same rank give 0, and a primary item against a secondary one gives -1.
            // Only a secondary item against a primary one gives 1.
            when {
                it != 0 -> it
                isPrimary == other.isPrimary -> it
                isPrimary -> -1
                else -> 1
            }
        }
}
