package com.synelin.util

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.synelin.R

/** The chart's tap marker: shows markerList's text for the tapped point's index. */
class CustomMarkerView(
    context: Context,
    layoutResource: Int,
    private val markerList: ArrayList<String>
) : MarkerView(context, layoutResource) {

    private val markerText: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        markerText.text = e?.x?.toInt()?.let { markerList.getOrNull(it) } ?: ""
        super.refreshContent(e, highlight)
    }
}
