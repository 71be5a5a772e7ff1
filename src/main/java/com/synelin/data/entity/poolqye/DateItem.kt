/*
 * Wraps a date string as a list entry tagged with ListItem's TYPE_DATE.
 */
package com.synelin.data.entity.poolqye

class DateItem(val date: String) : ListItem(TYPE_DATE)
