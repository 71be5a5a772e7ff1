/*
 * Carries a nullable id and nullable date, eventTitle, eventPro and eventTime strings, all null by
 * default.
 */
package com.synelin.data.entity.poolqye

data class DummyEventModel(
	val id: Int? = null,
	val date: String? = null,
	val eventTitle: String? = null,
	val eventPro: String? = null,
	val eventTime: String? = null,
)
