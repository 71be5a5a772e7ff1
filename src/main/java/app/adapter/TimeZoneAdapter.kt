/*
 * Lists EzvizTimeZone entries, showing each one's tzValue and disPlayName, and reports a tapped
 * row's position, tzValue and tzCode to an OnTimeZoneSelectedListener. The list is held by
 * reference, and setTimeZones swaps it and rebinds all rows.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synelin.data.entity.ezvizresponse.EzvizTimeZone
import app.binding.TimeZoneItemBinding

class TimeZoneAdapter(
    val context: Context,
    private var timeZoneArrayList: ArrayList<EzvizTimeZone>,
    private val listener: OnTimeZoneSelectedListener
) :
    RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneHolder {
        val binding = TimeZoneItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TimeZoneHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: TimeZoneHolder, position: Int) {
        holder.bind()
    }

    fun setTimeZones(timeZoneArrayList: ArrayList<EzvizTimeZone>) {
        this.timeZoneArrayList = timeZoneArrayList
        notifyDataSetChanged()
    }

    override fun getItemCount() = timeZoneArrayList.size

    inner class TimeZoneHolder(binding: TimeZoneItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val textName: TextView = binding.tvName
        private val fullTimeZone: TextView = binding.tvFullTimeZone
        private val container = binding.clItemParent

        @SuppressLint("SetTextI18n")
        fun bind() {
            // bind ignores onBindViewHolder's position parameter and reads adapterPosition, which
            // matches it during a normal bind.
            textName.text = timeZoneArrayList[adapterPosition].tzValue
            fullTimeZone.text = timeZoneArrayList[adapterPosition].disPlayName
            // The listener is replaced on every bind and looks the position up again when tapped,
            // so a row moved since binding reports its current entry, and a tap on a row no longer
            // in the adapter is ignored.
            container.setOnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onTimeZoneSelected(
                    position,
                    timeZoneArrayList[position].tzValue,
                    timeZoneArrayList[position].tzCode
                )
            }
        }
    }

    interface OnTimeZoneSelectedListener {
        fun onTimeZoneSelected(position: Int, tzValue: String, tzCode: String)
    }
}
