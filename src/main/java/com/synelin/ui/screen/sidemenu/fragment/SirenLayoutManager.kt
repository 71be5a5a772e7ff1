package com.synelin.ui.screen.sidemenu.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The home screen's siren row: a horizontal list in the order given, so the trailing "add siren"
 * tile comes last. Like the swim lists, each item is the list's width divided by 1.15, so part of
 * the next one shows.
 */
class SirenLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.width = (width / 1.15).toInt()
        return true
    }
}
