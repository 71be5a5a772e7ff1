/*
 * Feeds SpinnerData rows to a spinner, sending the closed view and every dropdown row through one
 * binder so both look the same. Each row shows the item's name and either its selected or its
 * normal icon, chosen by isSelected, and reuses a recycled view when the spinner supplies one.
 */
package com.synelin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.synelin.R
import com.synelin.data.entity.poolqye.SpinnerData

/**
 * Layout resource 0 is passed because bindItemView inflates spinner_event_item itself.
 */
class EventArrayAdapter_pq(context: Context, evenetList: MutableList<SpinnerData>) :
    ArrayAdapter<SpinnerData>(context, 0, evenetList) {

    private fun bindItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // Inflating with attachToRoot false leaves adding the view to the spinner.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.spinner_event_item, parent, false)

        val txtTemp: TextView = view.findViewById(R.id.tveventNameSpin)
        txtTemp.text = item?.name.toString()
        // Both branches set the icon, so a recycled view never keeps the previous row's image.
        if (item?.isSelected == true) {
            view.findViewById<ImageView>(R.id.iveventIconSpin)
                .setImageResource(item.selectedImage)
        } else {
            view.findViewById<ImageView>(R.id.iveventIconSpin)
                .setImageResource(item!!.image)
        }


        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(position, convertView, parent)
    }
}
