package com.synelin.ui.screen.swimpool

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This is a horizontal list with reverseLayout, so position 0 sits at the far end.
 */
class MonthlyCalendarLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, true) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Each item's width is the layout manager's width divided by 1.15
        val width = this.width / 1.15
        lp.width = width.toInt()
        return true
    }
}
