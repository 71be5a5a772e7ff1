/*
 * Shows sirens as cards, where each entry's type decides which card appears: type 1 is an add tile
 * and type 0 is a named siren. Taps go to the SirenClickListener, either onAddClick for the tile
 * or onSirenSelected with the siren's id and name. updateSirens swaps the whole list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SirenItemBinding
import com.synelin.data.entity.siren.Siren

class SirenAdapter(
    private val context: Context,
    private var sirenList: ArrayList<Siren>,
    val sirenClick: SirenClickListener,
) : RecyclerView.Adapter<SirenAdapter.SirenViewHolder>() {

    interface SirenClickListener {
        fun onSirenSelected(id: String, name: String)
        fun onAddClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SirenViewHolder {
        val binding = SirenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SirenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SirenViewHolder, position: Int) {
        val siren = sirenList[position]
        holder.bind(siren)
    }

    /**
     * Replaces the list reference and rebinds every row against the new list.
     */
    fun updateSirens(
        sirenList: ArrayList<Siren>,
    ) {
        this.sirenList = sirenList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sirenList.size

    inner class SirenViewHolder(val binding: SirenItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(siren: Siren) {
            // Type 1 hides the siren images and label and shows the add icon and label. Using
            // INVISIBLE rather than GONE keeps the hidden views' space, so the card layout does
            // not shift between the two kinds.
            if (siren.type == 1) {
                binding.imageSiren5.visibility = View.INVISIBLE
                binding.sirenLabel.visibility = View.INVISIBLE
                binding.imageSiren6.visibility = View.INVISIBLE

                binding.addSirenIcon.visibility = View.VISIBLE
                binding.addSirenLabel.visibility = View.VISIBLE

                binding.cardSiren.setOnClickListener {
                    sirenClick.onAddClick()
                }
            } else if (siren.type == 0) {
                // The listener captures this siren's id and name at bind time, so the card reports
                // the entry it was last bound to.
                binding.cardSiren.setOnClickListener {
                    sirenClick.onSirenSelected(siren.id, siren.name)
                }

                // An empty name leaves the label's current text unchanged.
                if (siren.name.isNotEmpty()) {
                    binding.sirenLabel.text = siren.name
                }
                binding.imageSiren5.visibility = View.VISIBLE
                binding.sirenLabel.visibility = View.VISIBLE
                binding.imageSiren6.visibility = View.VISIBLE

                binding.addSirenIcon.visibility = View.INVISIBLE
                binding.addSirenLabel.visibility = View.INVISIBLE
            }
        }
    }
}
