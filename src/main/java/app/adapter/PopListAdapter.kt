/*
 * Lists plain strings as rows of a pop-up edit list. It reports the tapped row's text and position
 * through the PopEdtItemClick callback given at construction.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PopWindowEditBinding

class PopListAdapter(
    private val context: Context,
    private var popList: ArrayList<String>,
    val popEdtItemClick: PopEdtItemClick,
) : RecyclerView.Adapter<PopListAdapter.PopListViewHolder>() {

    /**
     * Receives both the string and its current adapter position, so a caller can act on either
     * one.
     */
    interface PopEdtItemClick {
        fun onItemSelected(value: String, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopListViewHolder {
        val binding =
            PopWindowEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PopListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopListViewHolder, position: Int) {
        val item = popList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = popList.size

    inner class PopListViewHolder(val binding: PopWindowEditBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvPopItem.text = item
            binding.container.setOnClickListener {
                // The position is read when the tap happens. A tap that finds NO_POSITION, such as
                // during a removal or before layout, is dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    popEdtItemClick.onItemSelected(item, bindingAdapterPosition)
                }
            }
        }
    }
}
