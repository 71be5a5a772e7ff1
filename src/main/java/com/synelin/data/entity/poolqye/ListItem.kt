/*
 * Base class for list entries whose integer type marks date rows with 0 and general rows with 1.
 */
package com.synelin.data.entity.poolqye

open class ListItem(val type: Int) {
    companion object {
        const val TYPE_DATE = 0
        const val TYPE_GENERAL = 1
    }
}
