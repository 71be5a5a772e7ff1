/*
 * Holds one nullable integer id that defaults to null.
 */
package com.synelin.data.entity.poolqye

data class DummyModel(
	val id: Int? = null
)
