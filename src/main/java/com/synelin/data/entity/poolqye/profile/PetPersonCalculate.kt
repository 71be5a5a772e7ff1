/*
 * Holds ready-made chart data set once through its val properties: week labels, a y-axis maximum,
 * chart Entry lists, marker label lists, and swim minute and count totals.
 */
package com.synelin.data.entity.poolqye.profile

import com.synelin.data.entity.poolqye.MarkerWithIndex
import com.github.mikephil.charting.data.Entry

import java.util.ArrayList

data class PetPersonCalculate(
    val weekList: ArrayList<String>,
    val yAxisMaxValue: Int,
    val entries: List<Entry>,
    val entriesHibernation: List<Entry>,
    val markerList: ArrayList<String>,
    val totalSwimMinute: Int,
    val totalSwimCount: Int,
    val entriesSwims: List<Entry>,
    val markerSwimsList: ArrayList<String>,
    val markerIndexValueList: ArrayList<MarkerWithIndex>,

    )
